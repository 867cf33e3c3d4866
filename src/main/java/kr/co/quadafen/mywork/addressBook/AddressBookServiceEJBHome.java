/*
 * Remote home for the address book bean; create() returns its remote view.
 */
package kr.co.quadafen.mywork.addressBook;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public interface AddressBookServiceEJBHome extends javax.ejb.EJBHome {
	public static final String COMP_NAME = "java:comp/env/ejb/AddressBookServiceEJB";
	/**
	 * Equals the JNDI name ServiceCaller derives for remote mode: "ejb/" plus the simple name.
	 */
	public static final String JNDI_NAME = "ejb/AddressBookService";
	public  AddressBookServiceEJB create() throws CreateException,RemoteException;
	
}
