/*
 * Matches sample strings against SimpleValidation's named patterns and DataType.date's regex. It
 * also checks that a regex given as bare text keeps the description of the named pattern it
 * equals.
 */
package id.go.dravetec.bprk.client.model.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import id.go.dravetec.bprk.client.model.constant.RequiredCondition;

public class SimpleValidationTest {

	@Test
	public void namedPatternsAcceptTheirFormatOnly() {
		String dotNegatif = SimpleValidation.patternNumericDotNegatif.getPattern();
		assertTrue("-12.50".matches(dotNegatif));
		assertTrue("7".matches(dotNegatif));
		// A trailing dot with no digits, a comma separator and a double minus are all rejected.
		assertFalse("12.".matches(dotNegatif));
		assertFalse("1,5".matches(dotNegatif));
		assertFalse("--1".matches(dotNegatif));

		String notZero = SimpleValidation.patternNumericNotZero.getPattern();
		assertTrue("105".matches(notZero));
		assertFalse("000".matches(notZero));
		// Negative numbers are rejected by this pattern, unlike patternNumericDotNegatif.
		assertFalse("-5".matches(notZero));

		// Month 13 must fail, while 29 February 2024 must pass.
		assertFalse("20241301".matches(DataType.date.getRegex()));
		assertTrue("20240229".matches(DataType.date.getRegex()));
	}

	@Test
	public void regexGivenAsTextKeepsTheDescriptionOfItsPattern() {
		// confRegex receives only the regex text, yet the description of patternNumericNegatif is
		// expected back from getRegexDesc.
		SimpleValidation sv = new SimpleValidation(RequiredCondition.M, 1, 15, DataType.numeric)
				.confRegex(SimpleValidation.patternNumericNegatif.regex());
		assertEquals(SimpleValidation.patternNumericNegatif.getDesc(), sv.getRegexDesc());
	}
}
