/*
 * Runs SimpleQuartzJob once in a one-thread Quartz scheduler and captures what it logs. A handler
 * added to the job's java.util.logging logger pushes each message into a queue, and the test waits
 * for the first one and checks that it names the firing trigger. The finally block shuts the
 * scheduler down and removes the handler, so neither outlives the test.
 */
package kr.co.quadafen.mywork.schedule.jobs;

import static org.junit.Assert.assertTrue;

import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SimpleTrigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * SimpleQuartzJob in a Quartz 1.8 scheduler (commons-logging writes to java.util.logging here).
 */
public class SimpleQuartzJobTest {

	@Test
	public void triggerFiresTheJobAndItsLogLineNamesTheTrigger() throws Exception {
		final BlockingQueue<String> lines = new ArrayBlockingQueue<String>(10);
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// offer drops messages once ten are queued instead of blocking the thread that
				// logs.
				lines.offer(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger logger = Logger.getLogger(SimpleQuartzJob.class.getName());
		logger.addHandler(handler);

		Properties p = new Properties();
		p.setProperty("org.quartz.scheduler.instanceName", "SimpleQuartzJobTest");
		// Keeps Quartz from checking for updates over the network at start.
		p.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
		p.setProperty("org.quartz.threadPool.class", "org.quartz.simpl.SimpleThreadPool");
		p.setProperty("org.quartz.threadPool.threadCount", "1");
		Scheduler scheduler = new StdSchedulerFactory(p).getScheduler();
		try {
			scheduler.scheduleJob(new JobDetail("simpleJob", "quartzTest", SimpleQuartzJob.class),
					new SimpleTrigger("quartzTestTrigger", "quartzTest"));
			scheduler.start();
			String line = lines.poll(20, TimeUnit.SECONDS);
			assertTrue(line, line.matches("In SimpleQuartzJob - executing its JOB at .+ by quartzTestTrigger"));
		} finally {
			// true makes shutdown wait for running jobs to finish before returning.
			scheduler.shutdown(true);
			logger.removeHandler(handler);
		}
	}
}
