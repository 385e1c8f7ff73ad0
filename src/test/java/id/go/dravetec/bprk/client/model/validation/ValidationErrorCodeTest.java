/*
 * Checks that a ValidationError builds its message from its code's template. With no arguments a
 * shorter message results, arguments fill the template with their values, and a percent sign
 * inside an argument comes through unchanged.
 */
package id.go.dravetec.bprk.client.model.validation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValidationErrorCodeTest {

	@Test
	public void messagesTolerateMissingArgumentsAndPercent() {
		assertEquals("Jumlah kolom footer tidak sesuai",
				new ValidationError(null, ValidationErrorCode.E05_06_FOOTER_COLUMN_AMOUNT).getMessage());
		assertEquals("Jumlah kolom footer 3 tidak sesuai, seharusnya 2",
				new ValidationError(null, ValidationErrorCode.E05_06_FOOTER_COLUMN_AMOUNT, 3, 2).getMessage());
		assertEquals("Nilai harus 50% (A<B)", new ValidationError(null, ValidationErrorCode.E50_02_FORMULA, "A<B", "Nilai harus 50%").getMessage());
		// A lone boolean argument still gives the plain message.
		assertEquals("Pos wajib ada", new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST, false).getMessage());
	}
}
