/*
 * Checks that TimeCounter.format splits milliseconds into minutes, seconds and ms with no hours
 * part. For example, 4,320,001 is 72 min and 1 ms, and the zero seconds are left out, while zero
 * alone gives "0 ms".
 */
package id.go.dravetec.bprk.lib.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeCounterFormatTest {

	@Test
	public void minutesAreNotRolledIntoHoursAndZeroPartsAreLeftOut() {
		TimeCounter tc = new TimeCounter();
		assertEquals("1 min 5 s 1 ms", tc.format(65_001L));
		assertEquals("72 min 1 ms", tc.format(4_320_001L));
		assertEquals("2 s", tc.format(2_000L));
		assertEquals("0 ms", tc.format(0L));
	}
}
