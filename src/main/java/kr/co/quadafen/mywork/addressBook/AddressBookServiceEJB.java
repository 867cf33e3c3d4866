package kr.co.quadafen.mywork.addressBook;

/**
 * 주소록관리 서비스체계 remote interface
 * 주소록관리 업무를 효율적으로 실행하기 위한 기타부가기능을 제공한다.
 */
public interface AddressBookServiceEJB extends AddressBookService, javax.ejb.EJBObject {
	
}
