/*
 * Command-line entry that gets the local BatchService through ServiceCallUtil and runs its
 * renewUserPasswordForHashedOne batch once; it reads no arguments.
 */
package kr.co.quadafen.mywork.standalone;

import kr.co.quadafen.mywork.batch.BatchService;
import kr.co.quadafen.mywork.statics.ServiceType;
import kr.co.quadafen.mywork.util.ServiceCallUtil;

public class renewUserPasswordForHashedOne {

	public static void main(String[] args) throws Exception {

		BatchService batchService = (BatchService)ServiceCallUtil.call(BatchService.class, ServiceType.ServiceLocal);

		batchService.renewUserPasswordForHashedOne();
	}
}
