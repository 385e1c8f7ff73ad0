/*
 * Exercises field validations, each checking one column of a row against a rule read from a
 * parameter string. Several rules read or fill static collections on SubmissionFormat: office
 * codes, values already seen, running sums for the other pos, and rows saved from another form.
 * check wraps a line in a ValidationResult, runs the rule on a field at the given column and
 * returns the error codes it recorded. Calls within one test build on the static state left by
 * earlier calls, and clearSharedState empties all of it after each test so nothing carries into
 * the next.
 */
package id.go.dravetec.bprk.client.model.config.validation.field;

import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E12_08_MIN_VALUE;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E12_09_MAX_VALUE;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E14_00_UNIQUE;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E14_03_RELATION;
import static id.go.dravetec.bprk.client.model.validation.ValidationErrorCode.E50_16_COLUMNCONDITION2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

/** Rows of an office form: 0 flag, 1 Sandi Kantor, 2 Sandi Pos / Jenis, 3 value, 4 and 5 numbers. */
public class FieldValidationRulesTest {

	/**
	 * A form with code 0900 and an empty field list; check supplies the field being validated.
	 */
	private final SubmissionFormat format = new SubmissionFormat("0900", "Uji", "LBBPRK", new ArrayList<>(), ".txt", 0, null, true, true, "3");

	/**
	 * Runs after every test, passing or failing, because these collections are static and outlive
	 * the test instance.
	 */
	@After
	public void clearSharedState() {
		SubmissionFormat.listRincianKantor.clear();
		SubmissionFormat.officeCodeErrorChecker.clear();
		SubmissionFormat.checkUniqueCustom.clear();
		SubmissionFormat.tempOtherValueList.clear();
		// tempOtherCondition is a Boolean, and null is its undecided state, as
		// otherPosShareOfTheTotal checks.
		SubmissionFormat.tempOtherCondition = null;
		SubmissionFormat.mapPosValueLBBPRK.clear();
	}

	/**
	 * Only validation.validate runs on the result, so the returned codes come from the rule under
	 * test; an empty list means the row passed.
	 */
	private List<ValidationErrorCode> check(FieldValidation validation, int fieldNumber, String line) {
		SubmissionField field = new SubmissionField(fieldNumber, null, "Kolom", new SimpleValidation(RequiredCondition.O, 0, 20, DataType.all));
		ValidationResult result = new ValidationResult(1, 1, new Tupple3<>(0L, line, CrLfType.crLf));
		validation.validate(format, field, result);
		return result.errors.stream().map(ValidationError::getCode).collect(Collectors.toList());
	}

	/**
	 * Lists are compared with equals, so FAILS means exactly one E50_16 error and nothing else.
	 */
	private static final List<ValidationErrorCode> NONE = Collections.emptyList();
	private static final List<ValidationErrorCode> FAILS = Arrays.asList(E50_16_COLUMNCONDITION2);

	@Test
	public void columnConditionLists() {
		// When column 2 is 31 or 32, column 3 must be 001110 or 001120: 31 with 001120 passes, 32
		// with 002100 fails, 35 leaves the rule off, and an empty column 3 passes.
		ColumnConditionValidation in = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=31|32&operator=e&trueValue=001110|001120&msgFormula=diisi sandi 001110 s/d 001120").initialized();
		assertEquals(NONE, check(in, 3, "D01|001|31|001120|0|0"));
		assertEquals(FAILS, check(in, 3, "D01|001|32|002100|0|0"));
		assertEquals(NONE, check(in, 3, "D01|001|35|002100|0|0"));
		assertEquals(NONE, check(in, 3, "D01|001|31||0|0"));
		// fieldCondition 0 with D01 makes the rule apply to D01 rows; ne means column 3 must not
		// be 001 or 880, so 880 fails and 874 passes.
		ColumnConditionValidation notIn = new ColumnConditionValidation("fieldCondition=0&trueConditionValue=D01&operator=ne&trueValue=001|880&msgFormula=selain sandi 001 / 880").initialized();
		assertEquals(FAILS, check(notIn, 3, "D01|001|1|880|0|0"));
		assertEquals(NONE, check(notIn, 3, "D01|001|1|874|0|0"));
	}

	@Test
	public void columnConditionLengthNumbersAndFormula() {
		// For Jenis 600, column 3 must have 6 characters and begin with 60: 600123 passes, 620123
		// fails on the prefix and 009 fails on the length.
		ColumnConditionValidation bpr = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=600&operator=e&lengthTrueValue=6&subTrueValue=60&msgFormula=diisi dengan Sandi BPR").initialized();
		assertEquals(NONE, check(bpr, 3, "D01|001|600|600123|0|0"));
		assertEquals(FAILS, check(bpr, 3, "D01|001|600|620123|0|0"));
		assertEquals(FAILS, check(bpr, 3, "D01|001|600|009|0|0"));
		// lengthCheck tests the length of the condition column: a 6-character Sandi Bank
		ColumnConditionValidation byLength = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=6&operator=ne&trueValue=10&lengthCheck=true&msgFormula=selain sandi 10").initialized();
		// 600123 has 6 characters, so the rule applies and column 3 must not be 10; 009 has 3, so
		// the rule is skipped.
		assertEquals(FAILS, check(byLength, 3, "D01|001|600123|10|0|0"));
		assertEquals(NONE, check(byLength, 3, "D01|001|009|10|0|0"));
		// When column 2 is 02 or 99, column 3 must be above 0: 0.00 fails, being 0 as a number,
		// and 2.5 passes.
		ColumnConditionValidation above = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=02|99&operator=gt&trueValue=0&msgFormula=lebih besar dari 0").initialized();
		assertEquals(FAILS, check(above, 3, "D01|001|99|0.00|0|0"));
		assertEquals(NONE, check(above, 3, "D01|001|99|2.5|0|0"));
		// The formula 5-(4) gives 100 - 70 = 30, so a column 3 of 30 passes and 20 fails.
		ColumnConditionValidation formula = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=1&operator=e&compareFieldFormula=5-(4)&msgFormula=selisih").initialized();
		assertEquals(NONE, check(formula, 3, "D01|001|1|30|70|100"));
		assertEquals(FAILS, check(formula, 3, "D01|001|1|20|70|100"));
		// no trueValue, no formula and no length: the value must be 0
		ColumnConditionValidation zero = new ColumnConditionValidation("fieldCondition=2&trueConditionValue=2&operator=e&msgFormula=sama dengan 0").initialized();
		assertEquals(NONE, check(zero, 3, "D01|001|2|0|0|0"));
		assertEquals(FAILS, check(zero, 3, "D01|001|2|5|0|0"));
	}

	/** formCode reads the other form's stored row; "null" holds when that form has none. */
	@Test
	public void columnConditionOnAnotherForm() {
		ColumnConditionValidation present = new ColumnConditionValidation("formCode=0300&fieldCondition=0&trueConditionValue=D01&operator=e&trueValue=1&msgFormula=diisi sandi 1").initialized();
		ColumnConditionValidation absent = new ColumnConditionValidation("formCode=0300&fieldCondition=0&trueConditionValue=null&operator=e&trueValue=2&msgFormula=diisi sandi 2").initialized();
		assertEquals(NONE, check(present, 3, "D01|001|1|2|0|0"));
		assertEquals(FAILS, check(absent, 3, "D01|001|1|1|0|0"));
		// The key joins the row's office code 001, the form code 0300 and 1; with column 0 now
		// D01, present applies and rejects 2, and absent no longer applies.
		SubmissionFormat.mapPosValueLBBPRK.put("001-0300-1", Arrays.asList("D01", null, null, null, null, "15000"));
		assertEquals(FAILS, check(present, 3, "D01|001|1|2|0|0"));
		assertEquals(NONE, check(absent, 3, "D01|001|1|1|0|0"));
	}

	@Test
	public void minMaxBounds() {
		// maxEqual true lets 100 itself pass; 100.5 gives E12_09_MAX_VALUE.
		MinMaxFieldValidation max = new MinMaxFieldValidation("maxValue=100&maxEqual=true").initialized();
		assertEquals(NONE, check(max, 3, "D01|001|1|100|0|0"));
		assertEquals(Arrays.asList(E12_09_MAX_VALUE), check(max, 3, "D01|001|1|100.5|0|0"));
		// minEqual false makes 0 itself too small (E12_08_MIN_VALUE); an empty value gives no
		// error.
		MinMaxFieldValidation min = new MinMaxFieldValidation("minValue=0&minEqual=false").initialized();
		assertEquals(Arrays.asList(E12_08_MIN_VALUE), check(min, 3, "D01|001|1|0|0|0"));
		assertEquals(NONE, check(min, 3, "D01|001|1||0|0"));
	}

	@Test
	public void uniqueWithinTheFileIgnoringEmpty() {
		// Seen values stay in SubmissionFormat.checkUniqueCustom between calls: K01 in column 3
		// passes, K01 in column 4 is no clash, the second K01 in column 3 gives E14_00_UNIQUE, and
		// repeated empty values never clash.
		UniqueChecker unique = new UniqueChecker().initialized();
		assertEquals(NONE, check(unique, 3, "D01|001|1|K01|0|0"));
		assertEquals(NONE, check(unique, 4, "D01|001|1|K02|K01|0"));
		assertEquals(Arrays.asList(E14_00_UNIQUE), check(unique, 3, "D01|001|1|K01|0|0"));
		assertEquals(NONE, check(unique, 3, "D01|001|1||0|0"));
		assertEquals(NONE, check(unique, 3, "D01|001|1||0|0"));
		// Clearing the static set, as between files, lets K01 pass again.
		SubmissionFormat.checkUniqueCustom.clear();
		assertEquals(NONE, check(unique, 3, "D01|001|1|K01|0|0"));
	}

	@Test
	public void officeCodeFromForm0004() {
		// The valid office codes are put straight into the static list the checker reads.
		SubmissionFormat.listRincianKantor.addAll(Arrays.asList("001", "002"));
		OfficeCodeChecker office = new OfficeCodeChecker().initialized();
		// 002 is listed and passes, an empty code passes, and 009 gives E14_03_RELATION and is
		// recorded in officeCodeErrorChecker.
		assertEquals(NONE, check(office, 1, "D01|002|1|0|0|0"));
		assertEquals(NONE, check(office, 1, "D01||1|0|0|0"));
		assertEquals(Arrays.asList(E14_03_RELATION), check(office, 1, "D01|009|1|0|0|0"));
		assertEquals(Arrays.asList("009"), SubmissionFormat.officeCodeErrorChecker);
	}

	/** Lainnya (pos 1299990000) against the file's Jumlah total decides whether form 09.01 needs rows. */
	@Test
	public void otherPosShareOfTheTotal() {
		// The rule keeps sums in tempOtherValueList and sets tempOtherCondition: 700 on pos
		// 1299010100 and 200 on Lainnya give false, and a further 100 on Lainnya from office 002
		// turns it true.
		AsetLiabilitasOther other = new AsetLiabilitasOther("selectPosCode=1299990000").initialized();
		check(other, 3, "D01|001|1299010100|700|0|0");
		check(other, 3, "D01|001|1299990000|200|0|0");
		assertFalse(SubmissionFormat.tempOtherCondition);
		check(other, 3, "D01|002|1299990000|100|0|0");
		assertTrue(SubmissionFormat.tempOtherCondition);
		// the handler clears the list before the next file: the sums start again
		SubmissionFormat.tempOtherValueList.clear();
		// On a fresh list, a single 0 amount gives false.
		check(other, 3, "D01|001|1299010100|0|0|0");
		assertFalse(SubmissionFormat.tempOtherCondition);
		SubmissionFormat.tempOtherCondition = null;
		// A non-number amount leaves the condition as it was, here null.
		check(other, 3, "D01|001|1299010100|x|0|0");
		assertNull(SubmissionFormat.tempOtherCondition);
	}
}
