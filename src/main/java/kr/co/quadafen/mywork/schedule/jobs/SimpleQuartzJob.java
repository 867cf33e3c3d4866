/*
 * Quartz job whose only work is to write an info log line with the current time and the name of
 * the trigger that fired it. Quartz calls execute once for each firing.
 */
package kr.co.quadafen.mywork.schedule.jobs;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class SimpleQuartzJob implements Job {

	/** The log */
	protected static final Log logger = LogFactory.getLog(SimpleQuartzJob.class);

	public void execute(JobExecutionContext jc) throws JobExecutionException {

		// The name is read from the context's trigger, so each firing logs whichever trigger ran
		// the job.
		logger.info("In SimpleQuartzJob - executing its JOB at "
				+ new Date() + " by " + jc.getTrigger().getName());
	}
}
