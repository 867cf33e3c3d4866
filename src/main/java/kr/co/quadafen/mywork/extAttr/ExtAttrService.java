/*
 * Declares the operations on extended attributes, on their types and on referenced attribute
 * values: paged listing, lookup by key, insert, update, delete, and unpaged lists for options.
 * Every method can fail with RemoteException or SQLException. A lookup by key throws a not-found
 * exception instead of returning null. By its naming rule, InServiceCaller resolves this interface
 * to ExtAttrServiceBase.
 */
package kr.co.quadafen.mywork.extAttr;

import java.rmi.RemoteException;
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

public interface ExtAttrService {
    /**
     * Returns one page of attributes together with the paging totals, and the implementation may
     * lower the current page held in the parameter.
     */
    public MyWorkList getExtAttrList(ExtAttrSearchParameter extAttrSearchParameter) throws RemoteException, SQLException;
    public ExtAttr getExtAttr(String extAttrNo) throws RemoteException, SQLException, ExtAttrNotFoundException;
    /**
     * Returns the key produced by the insert, and throws ExistedExtAttrException when an attribute
     * with the same type name already exists.
     */
    public String addExtAttr(ExtAttr extAttr) throws RemoteException, SQLException, ExistedExtAttrException;
    /**
     * Returns the number of rows deleted, which is 0 when no attribute has that key.
     */
    public int deleteExtAttr(String extAttrNo) throws RemoteException, SQLException;
    public int updateExtAttr(ExtAttr extAttr) throws RemoteException, SQLException;
    public List getExtAttrListForOption()throws RemoteException, SQLException;
    
    /**
     * Pages the same way as getExtAttrList, but over attribute types.
     */
    public MyWorkList getExtAttrTypeList(ExtAttrSearchParameter extAttrSearchParameter) throws RemoteException, SQLException;
    public ExtAttrType getExtAttrType(String extAttrTypeNo) throws RemoteException, SQLException, ExtAttrTypeNotFoundException;
    public String addExtAttrType(ExtAttrType extAttrType) throws RemoteException, SQLException, ExistedExtAttrException;
    public int deleteExtAttrType(String extAttrTypeNo) throws RemoteException, SQLException;
    public List getExtAttrTypeListForOption()throws RemoteException, SQLException;
    public int updateExtAttrType(ExtAttrType extAttrType) throws RemoteException, SQLException;

    
    /**
     * Inserts one referenced attribute value and returns the key produced by the insert.
     */
    public String addReferencedExtAttr(ExtAttrReferenced extAttrReferenced) throws RemoteException, SQLException;
}
