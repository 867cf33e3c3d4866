/*
 * Declares the operations on options and on option types that callers depend on, with
 * OptionServiceBase supplying SQL-map-backed behaviour. Option methods cover insert, update,
 * reordering, deletion, lookups by number, name or value, and list queries. Type methods cover
 * listing, lookup, insert, update and deletion. Every method declares RemoteException and
 * SQLException, and the lookups and deletions also declare not-found exceptions.
 */
package kr.co.quadafen.mywork.option;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.option.exception.OptionNotFoundException;
import kr.co.quadafen.mywork.option.exception.TypeNotFoundException;
import kr.co.quadafen.mywork.option.model.Option;
import kr.co.quadafen.mywork.option.model.Type;

public interface OptionService {
	
	public String create(Option option) throws RemoteException, SQLException;
	
	public int update(Option option) throws RemoteException, SQLException;
	
	/**
	 * OptionServiceBase returns 0 when the option's index row is missing or the option already
	 * holds the highest index; otherwise it returns the row count of its final update.
	 */
	public int lowerOption(String optionNo, String typeNo) throws RemoteException, SQLException;
	
	public int deleteOption(String optionNo) throws RemoteException, OptionNotFoundException, SQLException;
	
	public Option findOptionByNo(String optionNo) throws RemoteException, SQLException, OptionNotFoundException;
	
	public String findOptionValue(String optionName) throws RemoteException, OptionNotFoundException, SQLException;

	public String findOptionName(String optionValue) throws RemoteException, OptionNotFoundException, SQLException;
	
	public List findOptionList(String select_name) throws RemoteException, SQLException;
	
	/**
	 * OptionServiceBase accepts five fixed group names here and returns null for any other name.
	 */
	public List findGroupOptionList(String select_name) throws RemoteException, SQLException;
	
	public List findOptionListByType(String typeNo) throws RemoteException, SQLException;
	
	/**
	 * Type <p>
	 * ================================================================
	 */
	/**
	 * @param currentPage
	 * @param countPerPage
	 * @return List<Type><p>
	 * @throws RemoteException
	 * @throws TypeNotFoundException
	 * @throws SQLException
	 */
	public List listType(int currentPage, int countPerPage) throws RemoteException, TypeNotFoundException, SQLException;

	/**
	 * @return List<Type><p>
	 * @throws RemoteException
	 * @throws TypeNotFoundException
	 * @throws SQLException
	 */
	public List listType() throws RemoteException, TypeNotFoundException, SQLException;
	
	/**
	 * @param typeNo
	 * @return Type<p>
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public Type findType(String typeNo) throws RemoteException, SQLException;

	public String create(Type type) throws RemoteException, SQLException;

	public int updateType(Type type) throws RemoteException, TypeNotFoundException, SQLException;
	
	public int deleteType(String typeNo) throws RemoteException, TypeNotFoundException, SQLException;

}
