/*
 * Each job scans a whole table and updates rows one at a time: the password jobs over every user,
 * setIsLastLunar over the solar/lunar day list.
 */
package kr.co.quadafen.mywork.batch;

import java.rmi.RemoteException;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;

/**
 * Batch jobs run by the standalone programs.
 */
public interface BatchService {

	/**
	 * BatchServiceBase skips only null or empty passwords, so a second run hashes the stored
	 * hashes again.
	 */
	public void renewUserPasswordForHashedOne() throws RemoteException, SQLException, NoSuchAlgorithmException;

	public void resetUserPasswordForPaddedHashedOne(String newPassword) throws RemoteException, SQLException, NoSuchAlgorithmException;

	public void setIsLastLunar() throws RemoteException, SQLException;
}
