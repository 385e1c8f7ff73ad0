/*
 * Tests FormulaReaderValidationMede, which checks a selected column of a pos row against a formula
 * over pos values saved in the static SubmissionFormat.mapPosValue. The map is keyed by pos code,
 * and each list is indexed by column number. Each test fills the map before calling validate,
 * because the rule reads saved values as well as the row, and tearDown clears it afterwards.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending.SubmissionData;
import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.script.ScriptEngineManager;

import org.junit.After;
import org.junit.Test;

public class FormulaReaderValidationMedeTest {

	@After
	public void tearDown() {
		SubmissionFormat.mapPosValue.clear();
	}

	/**
	 * Three optional fields K0 to K2 and 10 total rows; selectField=2 reads index 2 of each saved
	 * list, which is why those lists start with two blank entries.
	 */
	private static SubmissionFormat format() {
		List<SubmissionField> fields = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			fields.add(new SubmissionField(i, null, "K" + i, new SimpleValidation(RequiredCondition.O, 0, 20, DataType.all)));
		}
		SubmissionFormat format = new SubmissionFormat("0001", "Test", fields, "1", "txt", 1, null, null, false, false);
		format.setTotalRow(10);
		return format;
	}

	/** Column 2 of pos A must equal B + C, evaluated in JavaScript. */
	@Test
	public void formulaEvaluatedThroughJavaScript() {
		// Fails at once with a clear cause when the JVM has no JavaScript engine, which the
		// formula evaluation needs.
		assertNotNull(new ScriptEngineManager().getEngineByName("JavaScript"));
		SubmissionFormat format = format();
		// A must equal B + C in column 2 of pos P1, within maxPrecision 0.01.
		FormulaReaderValidationMede validation = new FormulaReaderValidationMede(
				"leftFormula=A&rightFormula=B+C&operator=e&selectPosCode=P1&selectField=2&msgError=Pos A|Pos B dan C&maxPrecision=0.01")
				.initialized();
		// 10 + 20.5 = 30.5 is the right side used by both checks below.
		SubmissionFormat.mapPosValue.put("B", Arrays.asList("", "", "10"));
		SubmissionFormat.mapPosValue.put("C", Arrays.asList("", "", "20.5"));

		// A at 30.5 matches exactly, so no error.
		SubmissionFormat.mapPosValue.put("A", Arrays.asList("", "", "30.5"));
		ValidationResult result = new ValidationResult(1, 1, new Tupple3<>(0L, "D01|P1|30.5", CrLfType.crLf));
		validation.validate(new SubmissionData(false), format, result);
		assertEquals(0, result.errors.size());

		// A at 31 is 0.5 off, more than 0.01, giving E50_02_FORMULA; a new ValidationResult keeps
		// the earlier row's errors out of the count.
		SubmissionFormat.mapPosValue.put("A", Arrays.asList("", "", "31"));
		result = new ValidationResult(1, 2, new Tupple3<>(0L, "D01|P1|31", CrLfType.crLf));
		validation.validate(new SubmissionData(false), format, result);
		assertEquals(1, result.errors.size());
		assertEquals(ValidationErrorCode.E50_02_FORMULA, result.errors.get(0).getCode());
	}

	/** An "@" sum over the rows of a pos (one per bank, say) takes a blank amount as zero. */
	@Test
	public void sumOverRowsWithABlankAmount() {
		// "@P" sums every saved row of pos P, stored under the keys P-1 and P-2.
		FormulaReaderValidationMede validation = new FormulaReaderValidationMede(
				"leftFormula=T&rightFormula=@P&operator=e&selectPosCode=T&selectField=2&msgError=Total|Jumlah P").initialized();
		SubmissionFormat.mapPosValue.put("P-1", Arrays.asList("", "", "10"));
		// The blank amount counts as 0, so 10 + 0 equals T's 10 and no error is raised.
		SubmissionFormat.mapPosValue.put("P-2", Arrays.asList("", "", ""));
		SubmissionFormat.mapPosValue.put("T", Arrays.asList("", "", "10"));
		ValidationResult result = new ValidationResult(1, 3, new Tupple3<>(0L, "D01|T|10", CrLfType.crLf));
		validation.validate(new SubmissionData(false), format(), result);
		assertEquals(0, result.errors.size());
	}
}
