package kr.co.quadafen.mywork.batch;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.Iterator;

import kr.co.quadafen.mywork.schedule.ScheduleServiceBase;
import kr.co.quadafen.mywork.schedule.model.SolarLunar;
import kr.co.quadafen.mywork.sqlMap.SqlMapConfig;
import kr.co.quadafen.mywork.user.UserServiceBase;
import kr.co.quadafen.mywork.user.model.User;
import kr.co.quadafen.util.PassWord;
import kr.co.quadafen.util.StringTool;

/**
 * business layer interface인 BatchService의 구현체.
 * 다른 서비스는 ...ServiceBase.instance()로 부르므로 같은 sqlMap 트랜잭션 안에서 일한다.
 */
public class BatchServiceBase implements BatchService {

	/** DATABASE에 접속하기 위한 handler */
	private SqlMapClient sqlMap;

	public BatchServiceBase() {
		super();
		// Each new object takes the SqlMapClient from SqlMapConfig, and instance() builds a new
		// object on every call.
		this.sqlMap = SqlMapConfig.getSqlMapInstance();
	}

	/**
	 * sqlMap을 반환한다.
	 * 
	 * @return SqlMapClient
	 */
	public SqlMapClient getSqlMap() {
		return sqlMap;
	}

	/**
	 * 이 클래스의 새 객체를 반환한다.
	 * 
	 * @return BatchServiceBase
	 */
	public static BatchServiceBase instance() {
		return new BatchServiceBase();
	}

	/**
	 * 저장된 평문 패스워드를 PassWord.makeAndGetPassWord 형태로 바꾼다. (패스워드 없는 사용자는 그대로)
	 */
	public void renewUserPasswordForHashedOne() throws SQLException, NoSuchAlgorithmException {
		UserServiceBase userService = UserServiceBase.instance();
		for (Iterator it = userService.findUserList().iterator(); it.hasNext();) {
			User user = (User) it.next();
			// Users whose password is null or empty are skipped. Any other value is treated as
			// plain text and hashed.
			if (user.getPassword() != null && user.getPassword().length() > 0) {
				user.setPassword(PassWord.makeAndGetPassWord(user.getPassword()));
				userService.updateUser(user);
			}
		}
	}

	/**
	 * 모든 사용자의 패스워드를 (사용자 id + newPassword)를 "AB"로 20자 패딩한 문자열의 PassWord 형태로 바꾼다.
	 */
	public void resetUserPasswordForPaddedHashedOne(String newPassword) throws SQLException, NoSuchAlgorithmException {
		UserServiceBase userService = UserServiceBase.instance();
		for (Iterator it = userService.findUserList().iterator(); it.hasNext();) {
			User user = (User) it.next();
			// The user id is put in front, so the same newPassword yields a different stored value
			// for each user.
			String padded = StringTool.mixStringWithPaddingCharacter(user.getUserId() + newPassword, "AB", 20);
			user.setPassword(PassWord.makeAndGetPassWord(padded));
			userService.updateUser(user);
		}
	}

	/**
	 * 양력/음력 일을 순서대로 보며 음력 1일을 그 달의 첫날로, 그 전날을 앞 달의 마지막 날로 표시한다.
	 */
	public void setIsLastLunar() throws SQLException {
		ScheduleServiceBase scheduleService = ScheduleServiceBase.instance();
		SolarLunar before = null;
		// The order of this list decides what counts as the day before, so it must be in date
		// order. An empty list marks nothing.
		for (Iterator it = scheduleService.getSolarLunarList().iterator(); it.hasNext();) {
			SolarLunar solarLunar = (SolarLunar) it.next();
			// Only the two-digit text "01" matches. A lunar day stored as "1" would never be
			// marked first.
			if (solarLunar.getLunarDay().equals("01")) {
				scheduleService.setIsFirst(solarLunar);
				if (before != null) {
					scheduleService.setIsLast(before);
				}
			}
			// The previous day is tracked for every entry, so the last day in the list is never
			// marked last.
			before = solarLunar;
		}
	}
}
