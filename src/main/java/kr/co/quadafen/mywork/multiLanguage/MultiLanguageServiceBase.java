/*
 * Implements MultiLanguageService over named statements in the "MultiLanguage" namespace of an
 * iBATIS SqlMapClient obtained from SqlMapConfig. The three paged listings share one sequence: a
 * count query fills a MyWorkList, the requested page is pulled back to the list's page number if
 * it lies beyond it, and only then does the row query run with that same parameter object. The
 * single lookups turn a missing row into MultiLanguageNotFoundException. Inserts return the
 * generated key cast to String, so these statements must yield string keys.
 */
package kr.co.quadafen.mywork.multiLanguage;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.multiLanguage.exception.MultiLanguageNotFoundException;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguage;
import kr.co.quadafen.mywork.multiLanguage.model.MultiLanguageSearchParameter;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MultiLanguageServiceBase implements MultiLanguageService {

    private Log log = LogFactory.getLog(getClass());

    private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
    public SqlMapClient getSqlMap(){
        return this.sqlMap;
    }
    /**
     * Returns a new service object on each call, each taking its client from SqlMapConfig.
     */
    public static MultiLanguageServiceBase instance()
    {
        return new MultiLanguageServiceBase();
    }

    /**
     * 멀티 랭귀지 리스트를 가져온다.
     */
    public MyWorkList getMultiLanguageList( MultiLanguageSearchParameter multiLanguageSearchParameter ) throws SQLException {
        MyWorkList resultList = new MyWorkList(); 
        // Page size and total count are set before getPageNum is read on the next line.
        resultList.setPerPage( multiLanguageSearchParameter.getRowsPerPage() );
        resultList.setTotalRows((Integer) sqlMap.queryForObject("MultiLanguage.getMultiLanguageListNumRows",multiLanguageSearchParameter));
        // The clamp changes the caller's parameter object. Example: if getPageNum gives 3 and page
        // 5 was asked for, currentPage becomes 3 and page 3 is fetched.
        if( resultList.getPageNum() < multiLanguageSearchParameter.getCurrentPage()) multiLanguageSearchParameter.setCurrentPage(resultList.getPageNum());
        // Runs after the clamp, so the list query sees the adjusted current page.
        resultList.setList(sqlMap.queryForList("MultiLanguage.getMultiLanguageList",multiLanguageSearchParameter));
        return resultList;
    }
    
    /**
     * 멀티 랭귀지를 가져온다.
     */
    public MultiLanguage getMultiLanguage(String multiLanguageNo) throws SQLException
    ,MultiLanguageNotFoundException{
		MultiLanguage multiLanguage =(MultiLanguage)sqlMap.queryForObject("MultiLanguage.getMultiLanguageByNo",multiLanguageNo);
		// queryForObject yields null when no row matches, and that case is reported as
		// MultiLanguageNotFoundException rather than returned.
		if(multiLanguage==null)
			throw new MultiLanguageNotFoundException("multiLanguage does not exist.");
		return multiLanguage;
     }
    
    /**
     * 멀티 랭귀지 Lang 추가한다.
     */
    public String addMultiLanguageLang(MultiLanguage multiLanguageLang) throws SQLException
    {
    	// The generated key is cast to String, so a non-string key from the statement would throw
    	// ClassCastException.
    	return (String)sqlMap.insert("MultiLanguage.addMultiLanguageLang",multiLanguageLang);
    }
    
    /**
     * 멀티 랭귀지 Lang 삭제한다.
     */
    public int deleteMultiLanguageLang(String multiLanguageLangNo) throws SQLException{
    	return sqlMap.delete("MultiLanguage.deleteMultiLanguageLangByNo",multiLanguageLangNo);
    }
    
    /**
     * 멀티 랭귀지 Lang 가져온다..
     */
    public MultiLanguage getMultiLanguageLang(String multiLanguageLangNo) throws SQLException,MultiLanguageNotFoundException{
    	MultiLanguage multiLanguage =(MultiLanguage) sqlMap.queryForObject("MultiLanguage.getMultiLanguageLangByNo",multiLanguageLangNo);
    	// A missing language record is reported with MultiLanguageNotFoundException, as in
    	// getMultiLanguage.
    	if(multiLanguage==null)
    		throw new MultiLanguageNotFoundException("multi Language Lang does not exist.");
    	return multiLanguage;
    }
    
    /**
     * 멀티 랭귀지 Lang 리스트를 가져온다.
     */
    public MyWorkList getMultiLanguageLangList( MultiLanguageSearchParameter multiLanguageSearchParameter ) throws SQLException {
        MyWorkList resultList = new MyWorkList(); 
        resultList.setPerPage( multiLanguageSearchParameter.getRowsPerPage() );
        resultList.setTotalRows((Integer) sqlMap.queryForObject("MultiLanguage.getMultiLanguageLangListNumRows",multiLanguageSearchParameter));
        // Same count-then-clamp-then-query sequence as getMultiLanguageList, using the Lang count
        // and list statements.
        if( resultList.getPageNum() < multiLanguageSearchParameter.getCurrentPage()) multiLanguageSearchParameter.setCurrentPage(resultList.getPageNum());
        resultList.setList(sqlMap.queryForList("MultiLanguage.getMultiLanguageLangList",multiLanguageSearchParameter));
        return resultList;
    }
    
    /**
     * 멀티 랭귀지 Code를 추가한다. 
     */
    public String addMultiLanguageCode(MultiLanguage multiLanguageCode) throws SQLException
    {
    	return (String) sqlMap.insert("MultiLanguage.addMultiLanguageCode",multiLanguageCode);
    }
       
    /**
     * 멀티 랭귀지 Code를 삭제한다.
     */
    public int deleteMultiLanguageCode(String multiLanguageCodeNo) throws SQLException
    {
    	return sqlMap.delete("MultiLanguage.deleteMultiLanguageCodeByNo",multiLanguageCodeNo);
    }
    
    /**
     * 멀티 랭귀지 Code를 가져온다.
     */
    public MultiLanguage getMultiLanguageCode(String multiLanguageCodeNo) throws SQLException
    ,MultiLanguageNotFoundException{
    	MultiLanguage multiLanguage =(MultiLanguage) sqlMap.queryForObject("MultiLanguage.getMultiLanguageCodeByNo",multiLanguageCodeNo);
    	// A missing code record is reported with MultiLanguageNotFoundException, as in
    	// getMultiLanguage.
    	if(multiLanguage ==null)
    		throw new MultiLanguageNotFoundException("multi Language Code does not exist.");
    	return multiLanguage;
    }
    
    /**
     * 멀티 랭귀지 Code 리스트를 가져온다.
     */
    public MyWorkList getMultiLanguageCodeList( MultiLanguageSearchParameter multiLanguageSearchParameter ) throws SQLException {
        MyWorkList resultList = new MyWorkList(); 
        resultList.setPerPage( multiLanguageSearchParameter.getRowsPerPage() );
        resultList.setTotalRows((Integer) sqlMap.queryForObject("MultiLanguage.getMultiLanguageCodeListNumRows",multiLanguageSearchParameter));
        // Same sequence again for codes; the count and list statements must apply the same
        // filters, or the clamp would use a different total than the rows returned.
        if( resultList.getPageNum() < multiLanguageSearchParameter.getCurrentPage()) multiLanguageSearchParameter.setCurrentPage(resultList.getPageNum());
        resultList.setList(sqlMap.queryForList("MultiLanguage.getMultiLanguageCodeList",multiLanguageSearchParameter));
        return resultList;
    }
    
    /**
     * 멀티 랭귀지를 추가한다.
     */
    public String addMultiLanguage(MultiLanguage multiLanguage) throws SQLException {
        // Like the Lang and Code inserts, returns the generated key as a String.
        return (String) sqlMap.insert("MultiLanguage.addMultiLanguage",multiLanguage);
    }
    
    /**
     * 멀티 랭귀지를 삭제한다.
     */
    public int deleteMultiLanguage(String multiLanguageNo) throws SQLException {
        // Returns the affected-row count and does not throw when nothing matched.
        return sqlMap.delete("MultiLanguage.deleteMultiLanguageByNo",multiLanguageNo);
    }
    
    public List getMultiLanguageCodeListForOption() throws SQLException{
    	// Both option lists run without parameters and are not paged.
    	return sqlMap.queryForList("MultiLanguage.getMultiLanguageCodeListForOption");
    }
    
    public List getMultiLanguageLangListForOption() throws SQLException{
    	return sqlMap.queryForList("MultiLanguage.getMultiLanguageLangListForOption");
    }
    
    public String getLocaledName(String codeNo, String language) throws SQLException{
    	// The statement takes a single parameter object, so both values go into a map under the
    	// keys "codeNo" and "language" that the statement reads.
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("codeNo", codeNo);
    	map.put("language", language);
    	// Returns null when no row matches, since queryForObject yields null for an empty result.
    	return (String) sqlMap.queryForObject("MultiLanguage.getLocaledName", map);
    }
    
}
