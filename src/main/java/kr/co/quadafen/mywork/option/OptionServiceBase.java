/*
 * Implements OptionService by passing each call to a named statement in the Option SQL map, using
 * a SqlMapClient taken from SqlMapConfig when the object is built. Most methods pass straight
 * through and return the statement's result. Lookups and deletions first run an existence query
 * and throw a not-found exception on null, and lowerOption combines a read with two ordered
 * updates. instance() builds a new object on each call rather than returning a shared one.
 */
package kr.co.quadafen.mywork.option;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.option.exception.OptionNotFoundException;
import kr.co.quadafen.mywork.option.exception.TypeNotFoundException;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.option.model.OptionIdxMaxIdx;
import kr.co.quadafen.mywork.option.model.Type;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OptionServiceBase implements OptionService {
	
	private Log log = LogFactory.getLog(getClass());
	private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();

	public SqlMapClient getSqlMap() {
		return sqlMap;
	}
	
	public static OptionServiceBase instance() {
		return new OptionServiceBase();
	}
	
	// Insert Option
	public String create(Option option) throws SQLException {
		// The insert's return value is cast to String, so a non-string key from Option.addOption
		// throws ClassCastException.
		return (String)sqlMap.insert("Option.addOption", option);
	}
	
	// Update Option
	public int update(Option option) throws SQLException{
		return sqlMap.update("Option.updateOption", option);
	}
	
	// Lower Option
	public int lowerOption(String optionNo, String typeNo) throws SQLException{
		
		Option option = new Option();
		int rvalue = 0;
		
		option.setNo(optionNo);
		option.setTypeNo(typeNo);
		
		// Reads the option's current idx and the highest idx for its type in one row; a null row
		// means there is nothing to move, and 0 is returned.
		OptionIdxMaxIdx optionIdxMaxIdx = (OptionIdxMaxIdx)sqlMap.queryForObject("Option.getIdxMaxIdxByNo" , option);
		if (optionIdxMaxIdx == null) {
			return rvalue;
		}
		int curIdx = optionIdxMaxIdx.getIdx();
		int maxIdx = optionIdxMaxIdx.getMaxIdx();
		
		option.setIdx(curIdx);
		// Only an option below the top position moves. With idx 2 and maxIdx 5 both updates run.
		// With idx 5 and maxIdx 5 nothing changes and 0 is returned.
		if(maxIdx > curIdx) {
			
			// The statement on the other options runs before the one on this option, and only the
			// second statement's row count reaches the caller.
			sqlMap.update("Option.upperOtherOption" , option);
			rvalue = sqlMap.update("Option.lowerMyOption" , option);
		}
		
		return rvalue;
	}
	
	// Delete Option
	public int deleteOption(String optionNo) throws SQLException, OptionNotFoundException {
		
		Object existingOption = sqlMap.queryForObject("Option.getOptionByNo", optionNo);

		if (existingOption == null) {
			throw new OptionNotFoundException("option does not exist.");
		}
		
		return sqlMap.delete("Option.deleteOptionByNo", optionNo);
	}

	// Find Option
	public Option findOptionByNo(String optionNo) throws SQLException, OptionNotFoundException {
		
		// The first query only checks existence; the result is then fetched again with the same
		// statement and cast to Option.
		Object existingOption = sqlMap.queryForObject("Option.getOptionByNo", optionNo);

		if (existingOption == null) {
			throw new OptionNotFoundException("option does not exist.");
		}
		
		return (Option)sqlMap.queryForObject("Option.getOptionByNo", optionNo);
	}
	
	public String findOptionValue(String optionName) throws SQLException, OptionNotFoundException {
		
		Object existingOption = sqlMap.queryForObject("Option.getOptionByName", optionName);

		if (existingOption == null) {
			throw new OptionNotFoundException("option does not exist.");
		}
		
		// The existence check uses the getOptionByName statement, while the returned value comes
		// from a separate statement whose result is cast to String.
		return (String)sqlMap.queryForObject("Option.getOptionValueByName", optionName);

	}
	
	public String findOptionName(String optionValue) throws SQLException, OptionNotFoundException {
		
		Object existingOption = sqlMap.queryForObject("Option.getOptionByValue", optionValue);
		
		if (existingOption == null) {
			throw new OptionNotFoundException("option does not exist.");
		}
		
		return (String)sqlMap.queryForObject("Option.getOptionNameByValue", optionValue);

	}
	
	// List Option
	public List findOptionList(String select_name) throws SQLException {
		return sqlMap.queryForList("Option.getOptionList",select_name);
	}
	
	public List findGroupOptionList(String select_name) throws SQLException {
		// A null select_name throws NullPointerException from equals. Each known name maps to its
		// own list statement, which runs without a parameter.
		if (select_name.equals("menu_group")) return sqlMap.queryForList("Option.getOptionListForMenuGroup");
		else if (select_name.equals("user_group")) return sqlMap.queryForList("Option.getOptionListForUserGroup");
		else if (select_name.equals("access_group")) return sqlMap.queryForList("Option.getOptionListForAccessGroup");
		else if (select_name.equals("action_group")) return sqlMap.queryForList("Option.getOptionListForActionGroup");
		else if (select_name.equals("menu")) return sqlMap.queryForList("Option.getOptionListForMenu");
		else return null;
	}
	
	// List Option
	public List findOptionListByType(String typeNo) throws SQLException {
		return sqlMap.queryForList("Option.getOptionListByType",typeNo);
	}
	
	/**
	 * Type <p>
	 * ================================================================
	 */
	
	// List Option Type
	public List listType(int currentPage, int countPerPage) throws SQLException {

		return sqlMap.queryForList("Option.getTypeList");
	}
	
	// List Option Type
	public List listType() throws SQLException {

		return sqlMap.queryForList("Option.getTypeList");
	}

	public Type findType(String typeNo) throws SQLException {
		return (Type)sqlMap.queryForObject("Option.getTypeByNo", typeNo);
	}

	public String create(Type type) throws SQLException {
		return (String)sqlMap.insert("Option.addType", type);
	}

	public int updateType(Type type) throws SQLException {
		return sqlMap.update("Option.updateType", type);
	}

	public int deleteType(String typeNo) throws SQLException, TypeNotFoundException {

		// Existence is checked first, so a missing type raises TypeNotFoundException instead of a
		// delete that reports 0 rows.
		Object existingType = sqlMap.queryForObject("Option.getTypeByNo", typeNo);
		
		if (existingType == null) {
			throw new TypeNotFoundException("type does not exist.");
		}
		
		return  sqlMap.delete("Option.deleteTypeByNo",typeNo);
		
	}

}
