/*
 * Implements the extended-attribute service by running named iBATIS statements in the ExtAttr
 * namespace against a SqlMapClient taken from SqlMapConfig when the object is built. A paged list
 * first counts the matching rows, moves the requested page back to the last page if it lies beyond
 * it, and then fetches that page with the same parameter object. A single lookup turns a null row
 * into a not-found exception, and adding an attribute first checks for one with the same type
 * name. An insert returns the key its statement yields, cast to String, and an update or delete
 * returns the number of affected rows.
 */
package kr.co.quadafen.mywork.extAttr;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.common.model.MyWorkList;
import kr.co.quadafen.mywork.extAttr.exception.ExistedExtAttrException;
import kr.co.quadafen.mywork.extAttr.exception.ExtAttrNotFoundException;
import kr.co.quadafen.mywork.extAttr.exception.ExtAttrTypeNotFoundException;
import kr.co.quadafen.mywork.extAttr.model.ExtAttr;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrReferenced;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrSearchParameter;
import kr.co.quadafen.mywork.extAttr.model.ExtAttrType;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExtAttrServiceBase implements ExtAttrService{
    private Log log = LogFactory.getLog(this.getClass());
    
    /**
     * This class declares no setSqlMap method, so InServiceCaller's injection step finds no setter
     * here and this initial value stays in use.
     */
    private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
    
    /**
     * @return sqlMap
     */
    public SqlMapClient getSqlMap() {
        return sqlMap;
    }    
    
    /**
     * ExtAttrServiceBase 클래스의 instance를 반환한다.
     * @return ExtAttrServiceBase 클래스의 instance
     */
    public static ExtAttrServiceBase instance() {
        // Each call builds a new instance, and no instance is cached.
        return new ExtAttrServiceBase();
    }    
    
    public MyWorkList getExtAttrList(ExtAttrSearchParameter extAttrSearchParameter) throws SQLException {
        MyWorkList resultList = new MyWorkList();
        resultList.setPerPage(extAttrSearchParameter.getRowsPerPage());
        
        // The count statement must return an Integer, because its result is cast here.
        resultList.setTotalRows((Integer) sqlMap.queryForObject("ExtAttr.getExtAttrListNumRows", extAttrSearchParameter));
        
        // If the requested page lies past the last page reported by MyWorkList, the caller's
        // parameter object is moved to that page before the fetch, so its offset and limit point
        // at existing rows.
        if(resultList.getPageNum() < extAttrSearchParameter.getCurrentPage()){
            extAttrSearchParameter.setCurrentPage(resultList.getPageNum());
        }
        resultList.setList(sqlMap.queryForList("ExtAttr.getExtAttrList", extAttrSearchParameter));
        
        return resultList;
    }
    
    public ExtAttr getExtAttr(String extAttrNo) throws SQLException, ExtAttrNotFoundException {
        // Any non-null row is returned as it is, and a missing row becomes
        // ExtAttrNotFoundException.
        ExtAttr resultExtAttr = (ExtAttr) sqlMap.queryForObject("ExtAttr.getExtAttrByNo", extAttrNo);
        
        if(resultExtAttr == null){
            throw new ExtAttrNotFoundException("ext attr does not exist.");
        }
        
        return resultExtAttr;
    }
    
    public String addExtAttr(ExtAttr extAttr) throws SQLException, ExistedExtAttrException {

        // Duplicates are judged by attrTypeName alone, and any non-null row found counts as an
        // existing attribute.
        if(sqlMap.queryForObject("ExtAttr.getExtAttrByAttrTypeName", extAttr.getAttrTypeName()) != null){
            throw new ExistedExtAttrException(extAttr.getAttrTypeName() + "ext attr already exist.");
        }
        
        // Returns whatever the insert statement yields, cast to String, so the mapped statement
        // must produce a String key or null.
        return (String) sqlMap.insert("ExtAttr.addExtAttr", extAttr);
    }
    
    public int deleteExtAttr(String extAttrNo) throws SQLException {
        // Returns the number of affected rows, and 0 means no attribute had that key; no exception
        // is raised in that case.
        return sqlMap.delete("ExtAttr.deleteExtAttrByNo", extAttrNo);
    }
    
    public MyWorkList getExtAttrTypeList(ExtAttrSearchParameter extAttrSearchParameter) throws SQLException {
        MyWorkList resultList = new MyWorkList();
        resultList.setPerPage(extAttrSearchParameter.getRowsPerPage());
        
        resultList.setTotalRows((Integer) sqlMap.queryForObject("ExtAttr.getExtAttrTypeListNumRows", extAttrSearchParameter));
        
        // This uses the same clamping as getExtAttrList, driven by the count from
        // getExtAttrTypeListNumRows.
        if(resultList.getPageNum() < extAttrSearchParameter.getCurrentPage()){
            extAttrSearchParameter.setCurrentPage(resultList.getPageNum());
        }
        resultList.setList(sqlMap.queryForList("ExtAttr.getExtAttrTypeList", extAttrSearchParameter));
        
        return resultList;
    }
    
    public ExtAttrType getExtAttrType(String extAttrTypeNo) throws SQLException, ExtAttrTypeNotFoundException {
        ExtAttrType extAttrType = (ExtAttrType) sqlMap.queryForObject("ExtAttr.getExtAttrTypeByNo", extAttrTypeNo);
        
        if(extAttrType == null){
            throw new ExtAttrTypeNotFoundException("ext attr type does not exist.");
        }
        
        return extAttrType;
    }
    
    public String addExtAttrType(ExtAttrType extAttrType) throws SQLException, ExistedExtAttrException {
        // Unlike addExtAttr, this method runs no duplicate check before the insert, so it does not
        // raise ExistedExtAttrException itself.
        return (String) sqlMap.insert("ExtAttr.addExtAttrType", extAttrType);
    }    
    
    public int deleteExtAttrType(String extAttrTypeNo) throws SQLException {
        return sqlMap.delete("ExtAttr.deleteExtAttrTypeByNo", extAttrTypeNo);
    }    
    
    public List getExtAttrTypeListForOption() throws SQLException {
        // Runs with no parameter object and returns the whole list for option choices, without
        // paging.
        return  sqlMap.queryForList("ExtAttr.getExtAttrTypeListForOption");
    }
    
    public List getExtAttrListForOption() throws SQLException {
        return  sqlMap.queryForList("ExtAttr.getExtAttrListForOption");
    }
    
    
    //ExtAttr Update
    public int updateExtAttr(ExtAttr extAttr) throws SQLException {
        // Returns the number of rows updated, which is 0 when no row matched.
        return  sqlMap.update("ExtAttr.updateExtAttr", extAttr);
    }
    
    //ExtAttrType Update
    public int updateExtAttrType(ExtAttrType extAttrType) throws SQLException {
        return  sqlMap.update("ExtAttr.updateExtAttrType", extAttrType);
    }

    public String addReferencedExtAttr(ExtAttrReferenced extAttrReferenced) throws SQLException {
        // Inserts one referenced attribute value and returns the key yielded by the statement,
        // cast to String, as addExtAttr does.
        return (String)sqlMap.insert("ExtAttr.addReferencedExtAttr", extAttrReferenced);
    }
    
}
