/*
 * Sleeps without a checked exception; an interrupt ends the sleep early and restores the thread's
 * interrupted flag.
 */
package id.go.dravetec.bprk.lib.client;

public class ThreadUtil {

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
