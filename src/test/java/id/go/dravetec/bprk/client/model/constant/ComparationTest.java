/*
 * Checks the Comparation constants: testCompareDouble and testCompareDate take the left value
 * first, and a constant's string form is its name, which rule strings rely on.
 */
package id.go.dravetec.bprk.client.model.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;

public class ComparationTest {

	@Test
	public void comparesLeftAgainstRight() {
		assertTrue(Comparation.lte.testCompareDouble(1, 1));
		assertFalse(Comparation.lt.testCompareDouble(1, 1));
		assertTrue(Comparation.gt.testCompareDouble(2, 1));
		assertFalse(Comparation.gte.testCompareDouble(1, 2));
		assertTrue(Comparation.ne.testCompareDouble(1, 2));
		// na holds for two values that differ.
		assertTrue(Comparation.na.testCompareDouble(1, 2));
		// Adding one day to 31 January crosses into February, so the date comparison spans a
		// month.
		LocalDate start = LocalDate.of(2024, 1, 31);
		assertTrue(Comparation.lt.testCompareDate(start, start.plusDays(1)));
		assertFalse(Comparation.e.testCompareDate(start, start.plusDays(1)));
		// rule strings are built by concatenating the constants
		assertEquals("8|na|gt|7", 8 + "|" + Comparation.na + "|" + Comparation.gt + "|" + 7);
	}
}
