package id.go.dravetec.bprk.lib.client;

import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskExecutorUtil {

	private static Logger logger = LoggerFactory.getLogger(TaskExecutorUtil.class);

	/**
	 * Allows up to 1000 polls about a second apart, roughly 17 minutes.
	 */
	public static int waitAllTaskFinish(ThreadPoolExecutor taskExecutor) {
		return waitAllTaskFinish(taskExecutor, 1000);
	}

	public static int waitAllTaskFinish(ThreadPoolExecutor taskExecutor, int maxAttempt) {
		for (int i = 0; i < maxAttempt; i++) {
			if (i == 0) {
				ThreadUtil.sleep(100L);
			}
			int activeExecutor = taskExecutor.getActiveCount();
			if (activeExecutor == 0) {
				break;
			}
			if(i%30 == 0){
				logger.info("active executor " + activeExecutor);
			}
			ThreadUtil.sleep(1000L);
		}
		// A nonzero result means attempts ran out with tasks still active.
		int activeExecutor = taskExecutor.getActiveCount();
		return activeExecutor;
	}

}
