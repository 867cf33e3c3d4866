package kr.co.quadafen.mywork.schedule;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

import kr.co.quadafen.mywork.schedule.model.Schedule;
import kr.co.quadafen.mywork.schedule.model.ScheduleSearchParameter;
import kr.co.quadafen.mywork.schedule.model.SolarLunar;

/**
 * Schedule을 관리하는 business interface
 */
public interface ScheduleService {
	
	
	/**
	 * 양력일의 기간으로 음력일을 가져온다.(condition : 2009-04-27이나 20090427로)
	 */
	public List getLunarDateBySolarDateRange(String fromDate, String toDate) throws RemoteException, SQLException;
	
	/**
	 * 양력일로부터 해당 음력일을 조회.(condition : 2009-04-27이나 20090427로)
	 */
	public SolarLunar getLunarDateBySolarDate(String solarDate) throws RemoteException, SQLException;
	
	/**
	 * 주어진 음력월의 마지막 음력일 정보을 조회.(condition : 200904이나 2009-04로)
	 */
	public SolarLunar getLastLunarDateOfMonth(String lunarYearMonth) throws RemoteException, SQLException;
	
	/**
	 * 주어진 양력월의 바로 전, 당월, 바로 이후의 음력일 정보을 List로 조회.(condition : 200904로)
	 */
	public List getLastLunarDateList(String solarYearMonth) throws RemoteException, SQLException;

	/**
	 * 음력일로부터 해당 양력일을 조회.(condition : 2009-04-27이나 20090427로)
	 */
	public SolarLunar getSolarDateByLunarDate(String lunarDate) throws RemoteException, SQLException;

	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하여 스케줄이 몇개 등록되어 있는지를 갯수를 리턴.(condition : 현재년,현재월,현재일로만)
	 */
	public int getNumberOfScheduleOfDay(int year, int month, int day, String userNo, String category) throws RemoteException, SQLException;
	
	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하는 스케줄 데이타를 조회.(condition : 현재년,현재월,현재일로만)
	 */
	public List getScheduleOfDay(int year, int month, int day, String userNo, String category) throws RemoteException, SQLException;
	
	/**
	 * 주어진 년.월.일(음력/양력) 에 해당하는 스케줄 데이타를 조회.(condition : 현재년,현재월,현재일로만)
	 */
	public List getScheduleOfDay(ScheduleSearchParameter scheduleSearchParameter) throws RemoteException, SQLException;
	
	/**
	 * 양력/음력 테이블 전체 데이타를 조회.
	 */
	public List getSolarLunarList() throws RemoteException, SQLException;
	
	/**
	 * 주어진 음력 일의 날짜의 양력일 리스트 조회.(condition : 양력일)
	 */
	public List getSolarLunarListByLularDateRange(String fromDate, String toDate) throws RemoteException, SQLException;
	
	/**
	 * 양력 테이블에 음력 월의 정보(is first or is last)를 설정한다.
	 */
	public int setIsFirst(SolarLunar solarLunar) throws RemoteException, SQLException;
	
	/**
	 * 양력 테이블에 음력 월의 정보(is first or is last)를 설정한다.
	 */
	public int setIsLast(SolarLunar solarLunar) throws RemoteException, SQLException;
	
	/**
	 * 스케줄 정보를 등록한다.
	 * @param schedule
	 * @throws RemoteException 
	 */
	public String addSchedule(Schedule schedule) throws RemoteException, SQLException;	
	
	/**
	 * 스케줄 번호에 해당 하는 일정정보를 가져온다.
	 * @param scheduleNo
	 * @throws RemoteException  
	 */
	public Schedule getScheduleByNo(String scheduleNo, String userNo) throws RemoteException, SQLException;	

	/**
	 * 일정 정보를 수정한다.  
	 * @param schedule
	 * @throws RemoteException  
	 */
	public int updateSchedule(Schedule schedule) throws RemoteException, SQLException;
	
	
	/**
	 * 일정 정보를 삭제한다.
	 * @param schedule
	 * @throws RemoteException 
	 */
	public int deleteSchedule(Schedule schedule) throws RemoteException, SQLException;

}
