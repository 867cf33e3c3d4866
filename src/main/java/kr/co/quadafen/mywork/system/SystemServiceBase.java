/*
 * Implements SystemService by querying the NLS_DATE_FORMAT parameter through an iBATIS
 * SqlMapClient obtained from SqlMapConfig.
 */
package kr.co.quadafen.mywork.system;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.sql.SQLException;

import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SystemServiceBase implements SystemService {

 
  /** The log */
  private Log log = LogFactory.getLog(getClass());

  /**
   * 서비스 리턴다.
   * 
   * @return SystemServiceBase
   */
  public static SystemServiceBase instance() {
      // Builds a new service object on every call.
      return new SystemServiceBase();
  }

  private SqlMapClient sqlMap = SqlMapConfig.getSqlMapInstance();
  
  public SqlMapClient getSqlMap() {
      return sqlMap;
  }
  
  public String getNlsDateFormat() throws SQLException {
	  
	  // The parameter name is passed as the statement's argument. The result is cast to String and
	  // is null when the query yields no row.
	  return (String)sqlMap.queryForObject("System.getNlsParameter", "NLS_DATE_FORMAT");
  }
}
