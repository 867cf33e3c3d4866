/*
 * Declares, as an interface with no logic of its own, the operations on business processes, their
 * steps and step links, access and role groups, businesses with their status and assignee records,
 * and extension attributes attached to a process. Every method declares RemoteException, so
 * callers must handle it whether an implementation is local or remote. Every add method returns a
 * String, and every update or delete method except deleteProcessStepAvail returns an int.
 */
package kr.co.quadafen.mywork.businessProcess;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.List;

import kr.co.quadafen.mywork.businessProcess.exception.BusinessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.exception.BusinessProcessNotFoundException;
import kr.co.quadafen.mywork.businessProcess.model.Business;
import kr.co.quadafen.mywork.businessProcess.model.BusinessAssigneeInfo;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcess;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessRoleGroupSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessStep;
import kr.co.quadafen.mywork.businessProcess.model.BusinessProcessStepNext;
import kr.co.quadafen.mywork.businessProcess.model.BusinessSearchParameter;
import kr.co.quadafen.mywork.businessProcess.model.BusinessStatusInfo;
import kr.co.quadafen.mywork.common.exception.DeleteCountInvalidException;
import kr.co.quadafen.mywork.common.model.MyWorkList;

public interface BusinessProcessService {
    String addProcess(BusinessProcess businessProcess) throws RemoteException, SQLException ;
    int updateProcess(BusinessProcess businessProcess) throws RemoteException, SQLException;
    int deleteProcess(String no)throws RemoteException, SQLException;
    
    BusinessProcess getProcessByNo(String no) throws RemoteException, SQLException;
    /**
     * Lists come back as MyWorkList here and in the business list methods, but the step, group and
     * status lookups return a raw List, so callers must cast each element themselves.
     */
    MyWorkList getProcessList(BusinessProcessSearchParameter searchParameter) throws RemoteException, SQLException;
    
    String addProcessStep(BusinessProcessStep step)throws RemoteException, SQLException;
    int deleteProcessStep(String no)throws RemoteException, SQLException;
    List getProcessStepListByProcessNo(BusinessProcessSearchParameter searchParameter)throws RemoteException, SQLException;
    /**
     * Takes both the process number and the step number, unlike deleteProcessStep, which needs
     * only the step number.
     */
    int lowerProcessStep(String processNo, String no)throws RemoteException, SQLException;
    List getBusinessProcessStepListForOption(String processNo)throws RemoteException, SQLException;
    
    String addProcessStepAvail(BusinessProcessStepNext businessProcessStepNext)throws RemoteException, SQLException;
    /**
     * Returns void, so unlike the other delete methods it gives the caller no result to check.
     */
    void deleteProcessStepAvail(String no)throws RemoteException, SQLException;
    
    /**
     * groupType and rights are bare ints with no constants declared here, so callers must pass the
     * values the implementation expects.
     */
    String addAccessGroup(BusinessProcess process, String groupNo, int groupType, int rights)throws RemoteException, SQLException;
    int deleteAccessGroup(String no)throws RemoteException, SQLException;
    /**
     * Declares the checked BusinessProcessNotFoundException, which getProcessByNo does not, so
     * callers of these two lookups must catch or rethrow it.
     */
    List findBusinessProcessAccessGroupList(String no)throws RemoteException, SQLException, BusinessProcessNotFoundException;
    List findBusinessProcessRoleGroupList(BusinessProcessRoleGroupSearchParameter searchParameter)throws RemoteException, SQLException, BusinessProcessNotFoundException;
    String addRoleGroup(BusinessProcess process, String groupNo, int groupType, String stepNo)throws RemoteException, SQLException;
    int deleteRoleGroup(String no)throws RemoteException, SQLException;
    List getAccessibleBusinessProcessListByUserNo(String userNo)throws RemoteException, SQLException;
    
    MyWorkList getBusinessList(BusinessSearchParameter searchParameter)throws RemoteException, SQLException;
    MyWorkList getBusinessListAlter(BusinessSearchParameter searchParameter)throws RemoteException, SQLException;
    /**
     * Declares plain Exception rather than SQLException, so callers must catch Exception itself.
     */
    String addBusiness(Business business) throws RemoteException,Exception;
    String addBusinessStatusInfo(BusinessStatusInfo statusInfo) throws RemoteException, SQLException ;
    String getStartBusinessStep(String processNo)throws RemoteException, SQLException;
    
    /**
     * Also declares java.text.ParseException, so a caller must handle a parse failure besides a
     * missing business.
     */
    Business findBusiness(BusinessSearchParameter searchParameter) throws RemoteException, SQLException, BusinessNotFoundException, ParseException;
    List findBusinessStatusList(BusinessSearchParameter searchParameter)throws RemoteException, SQLException, BusinessNotFoundException ;
    List findBusinessAssigneeList(String businessNo) throws RemoteException, SQLException, BusinessNotFoundException;
    List findNextAvailableBusinessProcessStepList(String stepNo) throws RemoteException, SQLException;
    BusinessStatusInfo findBeforeBusinessStatusInfo(String assigneeNo) throws RemoteException, SQLException ;
    String moveBusinessStatus(BusinessStatusInfo statusInfo) throws RemoteException, SQLException ;
    
    String addBusinessAssigneeInfo(BusinessAssigneeInfo assigneeInfo) throws RemoteException, SQLException ;

    BusinessProcessStep getProcessStepByNo(String no)throws RemoteException, SQLException;
    
    // 프로세스에 추가된 확장속성 관련
    String assignProcessExtAttr(String processNo, String extAttrNo) throws RemoteException, SQLException;
    /**
     * Both de-assign methods declare DeleteCountInvalidException on top of SQLException, and the
     * second one takes only the process number.
     */
    int deAssignProcessExtAttr(String processNo, String extAttrNo) throws RemoteException, SQLException, DeleteCountInvalidException;
    int deAssignProcessStepExtAttr(String processNo) throws RemoteException, SQLException, DeleteCountInvalidException;
    List getAssignedBusinessProcessExtAttrListByProcessNo(String processNo) throws RemoteException, SQLException;
}
