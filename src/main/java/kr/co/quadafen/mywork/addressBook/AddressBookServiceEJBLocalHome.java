/*
 * Local home for the address book bean, found by ServiceCaller through naming convention.
 */
package kr.co.quadafen.mywork.addressBook;

import javax.ejb.CreateException;

public interface AddressBookServiceEJBLocalHome
		extends javax.ejb.EJBLocalHome {
	public static final String COMP_NAME = "java:comp/env/ejb/AddressBookServiceEJBLocal";
	/**
	 * Mirrors ServiceCaller's local lookup name: simple name plus "Local".
	 */
	public static final String JNDI_NAME = "ejb/AddressBookServiceLocal";
	public AddressBookServiceEJBLocal create()throws CreateException;

}
