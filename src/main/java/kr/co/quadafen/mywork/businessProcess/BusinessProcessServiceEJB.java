package kr.co.quadafen.mywork.businessProcess;

/**
 * 업부 프로세스 관리를 위한 기능을 제공하는 remote interface
 */
public interface BusinessProcessServiceEJB extends BusinessProcessService, javax.ejb.EJBObject{
}
