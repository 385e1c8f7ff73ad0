/*
 * Covers segment validations, which check one row against other columns of the same row or against
 * rows saved earlier in static state. Business-plan forms read mapPosValue, monthly forms read
 * mapPosValueLBBPRK, and MedeGetCountCall reads totalRowFormA0810. Each rule is built from a
 * parameter string and initialized. run wraps a line at a given line number, calls validate with
 * the shared SubmissionData and returns the error codes. Tests put saved rows into the maps before
 * running a rule, and clearSavedValues resets all three after each test.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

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
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CrLfType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

public class RowSegmentValidationsTest {

	/**
	 * JUnit makes a new instance for each test, so the report period set in
	 * datesAgainstEachOtherAndTheReportDate stays in that test.
	 */
	private final SubmissionData data = new SubmissionData(false);

	@After
	public void clearSavedValues() {
		SubmissionFormat.mapPosValue.clear();
		SubmissionFormat.mapPosValueLBBPRK.clear();
		SubmissionFormat.totalRowFormA0810 = 0;
	}

	/**
	 * Optional fields numbered 0 to count-1, so each test row carries count pipe-separated
	 * columns.
	 */
	private static List<SubmissionField> fields(int count) {
		List<SubmissionField> fields = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			fields.add(new SubmissionField(i, null, "K" + i, new SimpleValidation(RequiredCondition.O, 0, 20, DataType.all)));
		}
		return fields;
	}

	/** a business-plan form, whose map lists hold the columns of fieldSavePos in that order */
	private static SubmissionFormat plan(String fieldSavePos, int count) {
		// The total of 100 rows is what MedeGetCountCall compares the A.08.10 count against.
		SubmissionFormat format = new SubmissionFormat("0301", "T", fields(count), "50000000", ".txt", 1, null, fieldSavePos, false, false);
		format.setTotalRow(100);
		return format;
	}

	private static SubmissionFormat monthly(String code, boolean office, String fieldSavePos, int count) {
		// office is passed to both boolean parameters; fieldSavePos names the columns each saved
		// row carries.
		return new SubmissionFormat(code, "T", "LBBPRK", fields(count), ".txt", 1, null, office, office, fieldSavePos);
	}

	/**
	 * Unused columns are passed as null; keys are office and pos, or office, form and row, joined
	 * by dashes.
	 */
	private static void save(String key, String... columns) {
		SubmissionFormat.mapPosValueLBBPRK.put(key, Arrays.asList(columns));
	}

	private List<ValidationErrorCode> run(SegmentValidation validation, SubmissionFormat format, int line, String row) {
		ValidationResult result = new ValidationResult(1, line, new Tupple3<>(0L, row, CrLfType.crLf));
		validation.validate(data, format, result);
		return result.errors.stream().map(ValidationError::getCode).collect(Collectors.toList());
	}

	@Test
	public void columnsOfOneRow() {
		SubmissionFormat format = plan(null, 7);
		// Column 5 must equal column 3 minus column 2: 180 - 200 = -20 passes, and 20 gives
		// E50_02_FORMULA.
		SegmentValidation diff = new DiffValSegmentValidation("fieldGroup=3-2-5&msgError=REALISASI dikurangi RENCANA").initialized();
		assertEquals(0, run(diff, format, 1, "D01|X|200|180|90|-20|0").size());
		assertEquals(List.of(ValidationErrorCode.E50_02_FORMULA), run(diff, format, 1, "D01|X|200|180|90|20|0"));

		// Two groups: column 4 = 250 / 200 * 100 = 125 and column 6 = 50 / 200 * 100 = 25. With a
		// base of 0 both zero percents pass, and 120 gives one error.
		SegmentValidation percent = new PercentValSegmentValidation("fieldGroup=3-2-4|5-2-6").initialized();
		assertEquals(0, run(percent, format, 1, "D01|X|200|250|125.00|50|25").size());
		assertEquals(0, run(percent, format, 1, "D01|X|0|250|0|50|0").size());
		assertEquals(1, run(percent, format, 1, "D01|X|200|250|120|50|25").size());

		// Column 4 must be at most column 2 + column 3: 3 <= 1 + 2 passes, 4 fails.
		SegmentValidation column = new CompareColumnValidation("&selectField=4&leftFieldFormula=4&rightFieldFormula=2+3&operator=lte&msgError=A|B")
				.initialized();
		assertEquals(0, run(column, format, 1, "D01|X|1|2|3|0|0").size());
		assertEquals(List.of(ValidationErrorCode.E50_02_FORMULA), run(column, format, 1, "D01|X|1|2|4|0|0"));
	}

	@Test
	public void posFormulasReadTheSavedColumnsByTheirPlace() {
		// With fieldSavePos "2|3", index 0 of each saved list holds column 2 and index 1 holds
		// column 3.
		SubmissionFormat format = plan("2|3", 4);
		SubmissionFormat.mapPosValue.put("11", Arrays.asList("100.0", "40.0"));
		SubmissionFormat.mapPosValue.put("12", Arrays.asList("60.0", "10.0"));
		SubmissionFormat.mapPosValue.put("13", Arrays.asList("40.0", "30.0"));
		// Both selected columns are checked: 100 = 60 + 40 and 40 = 10 + 30 pass; with 13 at 20 in
		// its second column, 10 + 20 = 30 falls short of 40.
		SegmentValidation formula = new FormulaReaderValidation(
				"selectField=2|3&maxIndexField=3&selectPosCode=11&leftFormula=11&rightFormula=12+13&operator=e&msgError=A|B").initialized();
		assertEquals(0, run(formula, format, 1, "D01|11|100|40").size());
		SubmissionFormat.mapPosValue.put("13", Arrays.asList("40.0", "20.0"));
		assertEquals(List.of(ValidationErrorCode.E50_02_FORMULA), run(formula, format, 1, "D01|11|100|40"));

		// a shortfall never below zero: V - III below 0 gives VI = 0, else VI = V - III
		SegmentValidation condition = new ConditionReaderValidation("selectField=2&selectPosCode=16&condition=14-(15)|lt|0.00"
				+ "&actionTrue=16|e|0.00&msgErrorTrue=VI|0&actionFalse=16|e|14-(15)&msgErrorFalse=VI|V-III").initialized();
		// 80 - 100 = -20 is below 0, so VI must be 0: 0 passes and 5 fails.
		SubmissionFormat.mapPosValue.put("14", Arrays.asList("80", "0"));
		SubmissionFormat.mapPosValue.put("15", Arrays.asList("100", "0"));
		SubmissionFormat.mapPosValue.put("16", Arrays.asList("0", "0"));
		assertEquals(0, run(condition, format, 1, "D01|16|0|0").size());
		SubmissionFormat.mapPosValue.put("16", Arrays.asList("5", "0"));
		assertEquals(1, run(condition, format, 1, "D01|16|5|0").size());
		// 120 - 100 = 20 is not below 0, so VI must be 20: 20 passes and 0 fails.
		SubmissionFormat.mapPosValue.put("14", Arrays.asList("120", "0"));
		SubmissionFormat.mapPosValue.put("16", Arrays.asList("20", "0"));
		assertEquals(0, run(condition, format, 1, "D01|16|20|0").size());
		SubmissionFormat.mapPosValue.put("16", Arrays.asList("0", "0"));
		assertEquals(1, run(condition, format, 1, "D01|16|0|0").size());
	}

	@Test
	public void formulasOverSeveralPosCodes() {
		// modal inti 30 M + 30 M = 60 M is weight C; the "+" is no pos code and no part of either amount
		SubmissionFormat.mapPosValue.put("1301", Arrays.asList("", "", "", "", "", "30000000000", "30000000000", "C"));
		SubmissionFormat.mapPosValue.put("1302", Arrays.asList("", "", "", "", "", "30000000000", "0", ""));
		SegmentValidation weight = new FormulaReaderValidationTakolBobot("selectField=7&selectPosCode=1301&leftFormula=1301"
				+ "&rightFormula=1301+1302&leftField=7&rightField=5&operator=e&msgError=Bobot|C").initialized();
		assertEquals(0, run(weight, plan(null, 8), 1, "D01|1301|||||30000000000|C").size());
		SubmissionFormat.mapPosValue.put("1302", Arrays.asList("", "", "", "", "", "10000000000", "0", ""));
		assertEquals(List.of(ValidationErrorCode.E50_02_FORMULA), run(weight, plan(null, 8), 1, "D01|1301|||||30000000000|C"));

		// "@11+12" sums every pos holding 11 or 12 once: 1112 holds both
		SubmissionFormat.mapPosValue.clear();
		SubmissionFormat.mapPosValue.put("9000", Arrays.asList("", "", "10", ""));
		// Counted once, 1112 gives 10, equal to pos 9000; counted twice it would give 20.
		SubmissionFormat.mapPosValue.put("1112", Arrays.asList("", "", "10", ""));
		SegmentValidation sum = new FormulaReaderValidationMede3("selectField=2&selectPosCode=9000&leftFormula=9000"
				+ "&rightFormula=@11+12&leftField=2&rightField=2&operator=e&msgError=A|B").initialized();
		assertEquals(0, run(sum, plan(null, 4), 1, "D01|9000|10|").size());
	}

	@Test
	public void officeFormsCheckTheSavedOfficeRows() {
		// Saved rows carry office, pos and value; the 000 row of a pos must equal the sum of the
		// other offices, 150 = 100 + 50, while the excepted 1204 and 2203 are skipped.
		SubmissionFormat format = monthly("0100", true, "1|2|3", 4);
		save("000-1101", null, "000", "1101", "150");
		save("001-1101", null, "001", "1101", "100");
		save("002-1101", null, "002", "1101", "50");
		save("000-1204", null, "000", "1204", "150");
		save("000-2203", null, "000", "2203", "0");
		SegmentValidation combine = new CombinePosValidation("&exceptPos=1204|2203").initialized();
		assertEquals(0, run(combine, format, 1, "D01|000|1101|150").size());
		assertEquals(0, run(combine, format, 1, "D01|000|1204|150").size());
		// Office 002 at 40 makes the sum 140, so the 000 row gives E50_19_TOTAL_VALUE.
		save("002-1101", null, "002", "1101", "40");
		assertEquals(List.of(ValidationErrorCode.E50_19_TOTAL_VALUE), run(combine, format, 1, "D01|000|1101|150"));

		// Pos 1204 or pos 2203 must be 0 in column 3: 2203 at 0 passes, and once it is 40 neither
		// holds and E50_10_FORMULA2 results.
		SegmentValidation setOff = new CompareAndOrPosValidation("selectField=3&selectPosCode=1204&leftFormula=1204:3|e|0"
				+ "&rightFormula=2203:3|e|0&operator=OR&joinOfficeOnly=true&msgError=harus set off").initialized();
		assertEquals(0, run(setOff, format, 1, "D01|000|1204|150").size());
		save("000-2203", null, "000", "2203", "40");
		assertEquals(List.of(ValidationErrorCode.E50_10_FORMULA2), run(setOff, format, 1, "D01|000|1204|150"));

		// For pos 3101 or 3102, when column 1 is neither 000 nor 001, column 3 must be 0: 002 with
		// 10 fails, 001 with 10 and 002 with 0 pass.
		SegmentValidation capital = new PosConditionValidation("&selectField=3&selectPosCode=3101|3102&fieldCondition=1"
				+ "&fieldConditionValue=000|001&fieldConditionOperator=ne&trueValue=0&operator=e&msgError=0").initialized();
		assertEquals(1, run(capital, format, 1, "D01|002|3102|10").size());
		assertEquals(0, run(capital, format, 1, "D01|001|3102|10").size());
		assertEquals(0, run(capital, format, 1, "D01|002|3102|0").size());

		// a gte rule on a branch row: fixed assets of 500 against depreciation of 200 pass, of 600 fail
		SegmentValidation pos = new ComparePosValidation("&selectField=3&selectPosCode=1202&leftFormula=1202:3"
				+ "&rightFormula=1203:3&operator=gte&msgError=Aset Tetap|Akumulasi Penyusutan").initialized();
		// Saved rows are keyed by office, here 001, matching column 1 of the row.
		save("001-1202", null, "001", "1202", "500");
		save("001-1203", null, "001", "1203", "200");
		assertEquals(0, run(pos, format, 1, "D01|001|1202|500").size());
		save("001-1203", null, "001", "1203", "600");
		assertEquals(List.of(ValidationErrorCode.E50_10_FORMULA2), run(pos, format, 1, "D01|001|1202|500"));

		// paid-up capital against a saved pos; a blank capital is left to the required check
		SegmentValidation paidUp = new ModalDisetorValidation("selectField=3&rightFormula=1202&operator=gte&msgError=A|B")
				.initialized();
		// The row's 50 falls below the 500 saved for pos 1202, so gte fails; an empty value
		// passes.
		assertEquals(List.of(ValidationErrorCode.E50_10_FORMULA2), run(paidUp, format, 1, "D01|001|3101|50"));
		assertEquals(0, run(paidUp, format, 1, "D01|001|3101|").size());
	}

	@Test
	public void sharesAddUpOverTheSavedRowsOfTheForm() {
		SubmissionFormat format = monthly("0001", false, "6|7", 8);
		// Keys carry office 000, form code and row; the 000-0009-1 row belongs to another form and
		// must not enter the sum.
		save("000-0001-1", null, null, null, null, null, null, "600", "60");
		save("000-0001-2", null, null, null, null, null, null, "400", "40");
		save("000-0009-1", null, null, null, null, null, null, "1", "1");
		// The percents of form 0001 must total 100 within 0.011: 60 + 40 passes.
		SegmentValidation total = new PercentTotalValidation("&selectField=7&percentTotal=100&precisionValue=0.011").initialized();
		assertEquals(0, run(total, format, 1, "D01||||||600|60").size());
		save("000-0001-2", null, null, null, null, null, null, "400", "30");
		assertEquals(0, run(total, format, 2, "D01||||||400|30").size());
		assertEquals(List.of(ValidationErrorCode.E50_10_FORMULA2), run(total, format, 1, "D01||||||600|60"));

		// Column 7 is checked against column 6 within 1.00: 60.5 passes and 70 gives one error.
		SegmentValidation share = new PercentValSegmentValidation("&percentField=7&nominalField=6&precisionValue=1.00").initialized();
		assertEquals(0, run(share, format, 1, "D01||||||600|60.5").size());
		assertEquals(1, run(share, format, 1, "D01||||||600|70").size());
	}

	@Test
	public void datesAgainstEachOtherAndTheReportDate() {
		SubmissionFormat format = plan(null, 9);
		// The report period is June 2024.
		data.setDataYearMonth("2024", "06");
		// Two rules, one per line: column 8 must be after column 7, and column 7 is compared with
		// the report period. 20231231 before 20240101 fails, 20240701 after June fails, and an
		// empty column 8 passes.
		SegmentValidation dates = new DateMatrixSegmentValidation("8|na|gt|7\n7|lte").initialized();
		assertEquals(0, run(dates, format, 1, "D01|||||||20240101|20250101").size());
		assertEquals(1, run(dates, format, 1, "D01|||||||20240101|20231231").size());
		assertEquals(1, run(dates, format, 1, "D01|||||||20240701|20250101").size());
		assertEquals(0, run(dates, format, 1, "D01|||||||20240101|").size());
	}

	@Test
	public void rowPatternsRangesAndReportFlags() {
		SubmissionFormat format = plan(null, 4);
		// On pos 0505 the row with 12.5 and 12.345 gives one E11_00_FORMAT error; pos 0101 is not
		// selected, so its 12.345 passes.
		SegmentValidation pattern = new RowPatternPercent("selectField=2|3&selectPosCode=0505|0506").initialized();
		assertEquals(List.of(ValidationErrorCode.E11_00_FORMAT), run(pattern, format, 1, "D01|0505|12.5|12.345"));
		assertEquals(0, run(pattern, format, 1, "D01|0101|12.345|1").size());

		// Minimum 0, inclusive, on pos 0101 only: -1 gives E12_08_MIN_VALUE, and pos 0102 is
		// ignored.
		SegmentValidation range = new MinMaxSegmentValidation("selectField=2|3&selectPosCode=0101&minValue=0&minEqual=true").initialized();
		assertEquals(List.of(ValidationErrorCode.E12_08_MIN_VALUE), run(range, format, 1, "D01|0101|-1|0"));
		assertEquals(0, run(range, format, 1, "D01|0102|-1|5").size());

		// Column 2 at 0 is below minValue 1; an empty column gives no error.
		SegmentValidation count = new YaTidakValidation("&selectField=2&minValue=1").initialized();
		assertEquals(List.of(ValidationErrorCode.E12_08_MIN_VALUE), run(count, format, 1, "D01|x|0|"));
		assertEquals(0, run(count, format, 1, "D01|x||").size());

		SegmentValidation audit = new RutinKoreksiValidation("&selectField=2").initialized();
		// With report group 4, column 2 at 2 gives E11_06_EQUAL and 1 passes; with group 1 the
		// rule raises nothing.
		format.setReportFormGroupCode(4);
		assertEquals(List.of(ValidationErrorCode.E11_06_EQUAL), run(audit, format, 1, "D01|x|2|"));
		assertEquals(0, run(audit, format, 1, "D01|x|1|").size());
		format.setReportFormGroupCode(1);
		assertEquals(0, run(audit, format, 1, "D01|x|2|").size());

		// the detail rows against the count recorded for A.08.10: 100 lines less header and footer
		SegmentValidation rows = new MedeGetCountCall("&selectField=1&form=A0810&msgError=sama dengan A.08.10").initialized();
		// 98 matches the count; 97 gives E50_00_OTHER.
		SubmissionFormat.totalRowFormA0810 = 98;
		assertEquals(0, run(rows, format, 1, "D01|x||").size());
		SubmissionFormat.totalRowFormA0810 = 97;
		assertEquals(List.of(ValidationErrorCode.E50_00_OTHER), run(rows, format, 1, "D01|x||"));
	}
}
