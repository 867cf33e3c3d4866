/*
 * Command-line entry that gets the local BatchService through ServiceCallUtil and resets user
 * passwords through resetUserPasswordForPaddedHashedOne, using the password given on the command
 * line.
 */
package kr.co.quadafen.mywork.standalone;

import kr.co.quadafen.mywork.batch.BatchService;
import kr.co.quadafen.mywork.statics.ServiceType;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

public class resetUserPasswordForPaddedHashedOne {

	public static void main(String[] args) throws Exception {

		BatchService batchService = (BatchService)ServiceCallUtil.call(BatchService.class, ServiceType.ServiceLocal);

		// 새 패스워드는 첫 번째 인자로 받는다. (없으면 newpasswd)
		batchService.resetUserPasswordForPaddedHashedOne(args.length > 0 ? args[0] : "newpasswd");
		
	}
}
