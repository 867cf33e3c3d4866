/*
 * Contract with one operation, which reads the database's NLS date format setting.
 */
package kr.co.quadafen.mywork.system;

import java.rmi.RemoteException;
import java.sql.SQLException;

public interface SystemService {

    public String getNlsDateFormat() throws RemoteException, SQLException;
}
