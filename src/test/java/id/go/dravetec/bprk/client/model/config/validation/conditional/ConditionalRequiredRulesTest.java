/*
 * Checks the conditional-required rules, which decide from other columns of a row whether a field
 * is mandatory (M), must stay empty (N) or optional (O). Each rule is built from an
 * ampersand-separated parameter string and initialized, then asked for a decision against the
 * shared five-column FORMAT and a pipe-delimited row. The first test instead joins a rule to a
 * field inside a RowValidatorDefault and checks the error codes and message that result. The modal
 * inti test changes the static SubmissionFormat.modalInti list, so it copies the list first and
 * puts it back in a finally block.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.C;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.M;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.N;
import static id.go.dravetec.bprk.client.model.constant.RequiredCondition.O;
import static org.junit.Assert.assertEquals;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending.SubmissionData;
import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.validation.RowValidatorDefault;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** Rows: 0 flag, 1 Sandi, 2 Jenis, 3 Persentase, 4 Sandi Bank. */
public class ConditionalRequiredRulesTest {

	/**
	 * Five fields numbered 0 to 4, matching the row layout in the class comment; every decide call
	 * reads this one format.
	 */
	private static final SubmissionFormat FORMAT = new SubmissionFormat("0001", "Uji", new ArrayList<>(List.of(
			field(0, "Flag"), field(1, "Sandi"), field(2, "Jenis"), field(3, "Persentase"), field(4, "Sandi Bank"))));

	/**
	 * Each helper field is optional, with bounds 0 and 20 and DataType.all; the number is its
	 * zero-based place in the row.
	 */
	private static SubmissionField field(int number, String name) {
		return new SubmissionField(number, null, name, new SimpleValidation(O, 0, 20, DataType.all));
	}

	private static ValidationResult row(String line) {
		return new ValidationResult(1, 1, new Tupple3<>(0L, line, CrLfType.crLf));
	}

	/**
	 * initialized() must run before analizeRequiredCondition; getA of the result is the decided
	 * condition, and getB is the reason text checked in existValueListAndNumbers.
	 */
	private static RequiredCondition decide(ConditionalRequired conditional, String line) {
		return conditional.initialized().analizeRequiredCondition(FORMAT, row(line)).getA();
	}

	/** As a form joins it: a C field required through ExistValueConditional, message naming the column. */
	@Test
	public void existValueThroughRowValidator() {
		// Kode Kantor is C with length 1 to 3, and its rule reads column 1 (Jenis): the test shows
		// 07 making it M and 05 making it N.
		List<SubmissionField> fields = new ArrayList<>(List.of(field(0, "Flag"), field(1, "Jenis"),
				new SubmissionField(2, null, "Kode Kantor", new SimpleValidation(C, 1, 3, DataType.all)
						.confConditionalRequired(new ExistValueConditional("trueCondition=M&falseCondition=N&fieldNumber=1&trueValue=02||07")))));
		RowValidatorDefault validator = RowValidatorDefault.builder().keysColumn(Collections.emptySet())
				.submissionFormat(new SubmissionFormat("0011", "Uji", fields)).validationRelations(new ArrayList<>()).build();
		// initilized must be called after build and before any validateRow.
		validator.initilized();
		// The third column is empty while Jenis is 07, so the field is mandatory:
		// E20_01_MANDATORY, with a message naming the column and its value.
		ValidationResult missing = row("D01|07|");
		validator.validateRow(new SubmissionData(false), missing);
		ValidationError error = missing.errors.get(0);
		assertEquals(ValidationErrorCode.E20_01_MANDATORY, error.getCode());
		assertEquals("Kolom wajib diisi karena kolom 'Jenis' bernilai '07'", error.getMessage());
		// Jenis 05 is not a true value, so falseCondition N applies and the filled K01 gives
		// E20_02_MUSTEMPTY.
		ValidationResult filled = row("D01|05|K01");
		validator.validateRow(new SubmissionData(false), filled);
		assertEquals(ValidationErrorCode.E20_02_MUSTEMPTY, filled.errors.get(0).getCode());
	}

	@Test
	public void existValueListAndNumbers() {
		// trueValue "null|000": an empty column 4 and 000 both give N, and any other value, such
		// as 600001, gives M.
		ExistValueConditional list = new ExistValueConditional("trueCondition=N&falseCondition=M&fieldNumber=4&trueValue=null|000");
		assertEquals(N, decide(list, "D01|1|2|3|"));
		assertEquals(N, decide(list, "D01|1|2|3|000"));
		assertEquals(M, decide(list, "D01|1|2|3|600001"));
		// operator gte compares numbers: 1.99 stays below 2, a non-number never matches
		ExistValueByJenisConditional byJenis = new ExistValueByJenisConditional(
				"trueCondition=M&falseCondition=O&fieldNumber=3&trueValue=2&operator=gte&customErrorMsg=2%");
		// 5.5 >= 2 gives M; 1.99 and the non-number x both fall to falseCondition O.
		assertEquals(M, decide(byJenis, "D01|1|2|5.5|"));
		assertEquals(O, decide(byJenis, "D01|1|2|1.99|"));
		assertEquals(O, decide(byJenis, "D01|1|2|x|"));
		// The reason joins the name of field 3 from FORMAT, the operator as ">=" and
		// customErrorMsg "2%".
		assertEquals("karena kolom 'Persentase' >= 2%", byJenis.analizeRequiredCondition(FORMAT, row("D01|1|2|2|")).getB());
	}

	@Test
	public void posLengthAndThreeWay() {
		// refPosCode is matched against column 1: 3200 is listed and gives N, 3300 is not and
		// gives M.
		ExistPosConditional pos = new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=3100|3200");
		assertEquals(N, decide(pos, "D01|3200|2|3|4"));
		assertEquals(M, decide(pos, "D01|3300|2|3|4"));
		// Column 4 with 6 characters (600001) gives M; with 3 characters (009) it gives N.
		TotalLengthConditional length = new TotalLengthConditional("fieldNumber=4&lengthValue=6&trueCondition=M&falseCondition=N");
		assertEquals(M, decide(length, "D01|1|2|3|600001"));
		assertEquals(N, decide(length, "D01|1|2|3|009"));
		// Column 2 maps straight to a condition: 30 or 35 gives M, 10 gives N, 20 gives O.
		MnoValueConditional mno = new MnoValueConditional("fieldNumber=2&mandatoryValue=30|35&noneValue=10&optionalValue=20");
		assertEquals(M, decide(mno, "D01|1|35|3|4"));
		assertEquals(N, decide(mno, "D01|1|10|3|4"));
		assertEquals(O, decide(mno, "D01|1|20|3|4"));
	}

	@Test
	public void modalIntiAgainstTheFirstHeader() {
		ModalIntiConditional modalInti = new ModalIntiConditional("trueCondition=M&falseCondition=N&modalIntiDelimiter=50000000&textMIDelimiter=50 M");
		// A copy of the shared list, restored in the finally block.
		List<String> kept = new ArrayList<>(SubmissionFormat.modalInti);
		try {
			// With no header value the result is O, neither the true nor the false condition.
			SubmissionFormat.modalInti.clear();
			assertEquals(O, decide(modalInti, "D01|1|2|3|4"));
			// A value equal to the delimiter 50000000 counts as true (M); 49999999 below it gives
			// N.
			SubmissionFormat.modalInti.add("50000000");
			assertEquals(M, decide(modalInti, "D01|1|2|3|4"));
			SubmissionFormat.modalInti.set(0, "49999999");
			assertEquals(N, decide(modalInti, "D01|1|2|3|4"));
		} finally {
			// Runs even when an assertion fails, so later tests see the original list.
			SubmissionFormat.modalInti.clear();
			SubmissionFormat.modalInti.addAll(kept);
		}
	}
}
