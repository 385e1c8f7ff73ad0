/*
 * For each row whose second column contains selectPosCode, builds a left and a right arithmetic
 * expression from values in the static SubmissionFormat.mapPosValue. It evaluates both with a
 * JavaScript ScriptEngine, compares them with the configured operator, and adds an E50_02_FORMULA
 * error for each failing target field. initialized() loads the parameters and maps the operator
 * code to a JavaScript operator. validate walks the pipe-separated field lists and calls
 * compareFormula, which calls readFormula once per side, and readFormula uses convertValue to
 * evaluate and round. posExist carries over between rows, so that when no matching row has been
 * seen by the last line, an E50_03_POS_MUST_EXIST error is raised.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("formulaReaderValidation2")
public class FormulaReaderValidation2 extends MapParamSegmentValidation {
	private String leftFormula, rightFormula, leftOtherFormula, rightOtherFormula, leftField, rightField, operator,
			operatorFormula, selectPosCode, selectField, msgError;
	/**
	 * totalRow is refreshed from the format on every validate call.
	 */
	private int totalRow;
	/**
	 * Largest difference between the two sides that is still accepted when the operator is ==.
	 */
	private Double maxPrecision;
	private boolean posExist;
	/**
	 * These are the rounding flags for convertValue. StatusRound keeps one decimal and takes
	 * precedence over roundFull, which keeps none, and with both false two decimals are kept. The
	 * abs flags make each side be compared by its absolute value.
	 */
	private Boolean roundFull, StatusRound, leftAbsStatus, rightAbsStatus;

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public FormulaReaderValidation2() {
		super();
	}

	public FormulaReaderValidation2(String nameValidation) {
		super(nameValidation);
	}

	@Override
	public FormulaReaderValidation2 initialized() {
		this.leftFormula = this.getStringParameter("leftFormula");
		this.rightFormula = this.getStringParameter("rightFormula");
		this.leftOtherFormula = this.getStringParameter("leftOtherFormula");
		this.rightOtherFormula = this.getStringParameter("rightOtherFormula");
		this.leftField = this.getStringParameter("leftField");
		this.rightField = this.getStringParameter("rightField");
		this.operator = this.getStringParameter("operator");
		this.selectPosCode = this.getStringParameter("selectPosCode");
		this.selectField = this.getStringParameter("selectField");
		this.maxPrecision = this.getDoubleParameter("maxPrecision");
		this.msgError = this.getStringParameter("msgError");
		this.leftAbsStatus = this.getBooleanParameter("leftAbsStatus");
		this.rightAbsStatus = this.getBooleanParameter("rightAbsStatus");
		this.posExist = false;
		this.StatusRound = this.getBooleanParameter("StatusRound");

		if(this.StatusRound == null){
			this.StatusRound =  false;
		}

		this.roundFull = this.getBooleanParameter("roundFull");
		if(roundFull == null){
			roundFull = false;
		}
		if (this.leftAbsStatus == null) {
			this.leftAbsStatus = false;
		}
		if (this.rightAbsStatus == null) {
			this.rightAbsStatus = false;
		}

		// operator must be set, because a switch on a null String throws NullPointerException. A
		// code outside these six leaves operatorFormula null.
		switch (operator) {
		case "e":
			this.operatorFormula = "==";
			break;
		case "ne":
			this.operatorFormula = "!=";
			break;
		case "lt":
			this.operatorFormula = "<";
			break;
		case "lte":
			this.operatorFormula = "<=";
			break;
		case "gt":
			this.operatorFormula = ">";
			break;
		case "gte":
			this.operatorFormula = ">=";
			break;
		}
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat,
			ValidationResult validationResult) {
		// The three lists are parallel. With selectField "3|4", leftField "0|1" and rightField
		// "2|2", field 3 compares the left formula at value index 0 with the right formula at
		// index 2, and field 4 uses indexes 1 and 2. leftField and rightField need at least as
		// many entries as selectField.
		String[] selectFields = this.selectField.split("[|]");
		String[] leftFields = this.leftField.split("[|]");
		String[] rightFields = this.rightField.split("[|]");
		String posCode = validationResult.rowSplited[1];
		totalRow = submissionFormat.getTotalRow();

		int index = 0;
		// contains is a substring test, so a selectPosCode of "12" also matches a pos code of
		// "0123".
		if (posCode.contains(selectPosCode)) {
			for (String field : selectFields) {
				try {
					compareFormula(validationResult, submissionFormat, submissionFormat.getFields(), field,
							leftFormula, operatorFormula, rightFormula, Integer.parseInt(leftFields[index]),
							Integer.parseInt(rightFields[index]));
				} catch (ScriptException e) {
					// A failing field is printed and skipped, and the remaining fields are still
					// compared.
					e.printStackTrace();
				}
				index++;
			}
			posExist = true;
		} else {
			// A non-matching row at lineNumber 1 clears a flag left set by earlier rows, so each
			// pass needs its own matching row.
			if (posExist && validationResult.lineNumber == 1) {
				posExist = false;
			}
			// The error is raised when lineNumber reaches getTotalRow() and no matching row has
			// set posExist, and it carries no field.
			if (!posExist && validationResult.lineNumber == totalRow) {
				validationResult.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST,
						this.posExist, this.leftFormula));
			}
		}
	}

	private String readFormula(SubmissionFormat submissionFormat, String leftRightFormula, String otherFormula,
			int lineIndex) {
		Map<Integer, String> mapFormula = new HashMap<Integer, String>();
		double hasilPenjumlahan = 0;
		String resultFormula = "";
		boolean numericValues = true;
		String arr[] = leftRightFormula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
		for (int i = 0; i < arr.length; i++) {
			mapFormula.put(i, arr[i]);
		}
		// In "@" mode, every mapPosValue entry whose key contains any token is summed at
		// lineIndex, once, and blank or non-numeric values are skipped.
		if (mapFormula.get(0).equals("@")) {
			// Menghapus simbol @
			mapFormula.remove(0);
			for (Map.Entry<String, List<String>> dataPos : SubmissionFormat.mapPosValue.entrySet()) {
				for (String datas : arr) {
					if (dataPos.getKey().contains(datas)) {
						if (!dataPos.getValue().get(lineIndex).trim().equals("")) {
							try{
								hasilPenjumlahan += Double.parseDouble(dataPos.getValue().get(lineIndex));
								break;
							} catch (NumberFormatException e) {
								// nilai yang bukan angka dilewati
							}
						}
					}
				}

			}
			// The sum becomes text before otherFormula is appended. A sum of 150.0 with
			// otherFormula "*2" gives "150.0*2", which convertValue turns into 300.0.
			resultFormula = Double.toString(hasilPenjumlahan);
			if (otherFormula != null) {
				resultFormula = resultFormula.concat(otherFormula);
			}
		} else {

			// Each token is looked up first as getCode() + "-" + token and then as the bare token.
			// A non-blank value replaces the token, a blank value becomes "0.00", and operators or
			// unknown tokens stay as written, so the concatenation forms an expression that can be
			// evaluated.
			for (Map.Entry<Integer, String> formulas : mapFormula.entrySet()) {
				if (SubmissionFormat.mapPosValue.containsKey(submissionFormat.getCode() + "-" + formulas.getValue())
						&& !SubmissionFormat.mapPosValue
								.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex)
								.replaceAll("\\s+", "").equals("")) {
					// A non-numeric value skips evaluation. The raw text then fails
					// Double.parseDouble in compareFormula, which catches that and records E50_02.
					if (!isNumber(SubmissionFormat.mapPosValue
							.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex))) {
						numericValues = false;
					}
					// Jika menemui nilai negatif, nilais dimasukkan ke dalam
					// kurung.
					if (SubmissionFormat.mapPosValue
							.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex)
							.contains("-")) {
						// Negative values are wrapped, so A-B with B = -5 becomes 10-(-5). Without
						// the wrapping, JavaScript would read 10--5 as a decrement and the
						// evaluation would fail.
						formulas.setValue("(" + SubmissionFormat.mapPosValue
								.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex)
								+ ")");
					} else {
						formulas.setValue(SubmissionFormat.mapPosValue
								.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex));
					}

				} else if (SubmissionFormat.mapPosValue.containsKey(formulas.getValue())
						&& !SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex)
								.replaceAll("\\s+", "").equals("")) {
					if (!isNumber(SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex))) {
						numericValues = false;
					}
					if (SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex).contains("-")) {
						formulas.setValue("("
								+ SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex) + ")");
					} else {
						formulas.setValue(SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex));
					}
				} else if (SubmissionFormat.mapPosValue.containsKey(submissionFormat.getCode() + "-" + formulas.getValue())
						&& SubmissionFormat.mapPosValue
								.get(submissionFormat.getCode() + "-" + formulas.getValue()).get(lineIndex)
								.replaceAll("\\s+", "").equals("")) {
					// A blank value counts as zero, so the expression can still be evaluated.
					formulas.setValue("0.00");
				} else if (SubmissionFormat.mapPosValue.containsKey(formulas.getValue())
						&& SubmissionFormat.mapPosValue.get(formulas.getValue()).get(lineIndex).replaceAll("\\s+", "")
								.equals("")) {
					formulas.setValue("0.00");
				}
				resultFormula = resultFormula.concat(formulas.getValue());
			}
		}
		// Melakukan konversi/penghitungan terhadap nilai formula

		if (numericValues) {
			try {
				resultFormula = convertValue(new StringBuilder(resultFormula).toString());
			} catch (NullPointerException e) {
				// formula yang gagal dihitung dikembalikan apa adanya
			}
		}

		return resultFormula;

	}

	/**
	 * Accepts any text that BigDecimal parses after trimming, such as "-5.2" or "1E3", but not
	 * "1,000".
	 */
	private static boolean isNumber(String value) {
		try {
			new BigDecimal(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void compareFormula(ValidationResult validationResult, SubmissionFormat submissionFormat,
			List<SubmissionField> fields, String field, String leftFormula, String operator, String rightFormula,
			int leftLineIndex, int rightLineIndex) throws ScriptException {
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
		String msgErrors[] = this.msgError.split("[|]");
		// msgError needs at least two pipe-separated parts: "Total|Sum" with operator >= yields
		// "Total >= Sum".
		String msgErrorStat = msgErrors[0] + " " + operator + " " + msgErrors[1];

		String leftResultFormula = "";
		String rightResultFormula = "";
		Double leftResult = 0.0;
		Double rightResult = 0.0;
		leftResultFormula = readFormula(submissionFormat, leftFormula, leftOtherFormula, leftLineIndex);
		rightResultFormula = readFormula(submissionFormat, rightFormula, rightOtherFormula, rightLineIndex);
		// Perbandingan hasil left dan right formula
		if (!(leftResultFormula.trim().equals("")) && !(rightResultFormula.trim().equals(""))) {
			try {
				if (leftAbsStatus) {
					leftResult = Math.abs(Double.parseDouble(leftResultFormula));
				} else {
					leftResult = Double.parseDouble(leftResultFormula);
				}
				if (rightAbsStatus) {
					rightResult = Math.abs(Double.parseDouble(rightResultFormula));
				} else {
					rightResult = Double.parseDouble(rightResultFormula);
				}
				// Builds text such as "150.0>=200.0". The engine evaluates it to false, and that
				// result is reported below.
				String expressionCompare = leftResult + operator + rightResult;
				boolean result = (boolean) engine.eval(expressionCompare);
				// For ==, a mismatch is accepted up to maxPrecision, measured on the parsed values
				// before any abs. For example, 100.0 against 100.01 with maxPrecision 0.05 gives
				// no error. Any other operator reports every false result.
				if (!result && operator.equals("==") && Math
						.abs(Double.parseDouble(leftResultFormula) - Double.parseDouble(rightResultFormula)) > maxPrecision) {
					validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, expressionCompare, msgErrorStat));
				} else if (!result && !operator.equals("==")) {
					validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)),
							ValidationErrorCode.E50_02_FORMULA, expressionCompare, msgErrorStat));
				}
			} catch (ScriptException | NumberFormatException e) {
				// Text that readFormula left unevaluated fails parseDouble here, and the raw
				// formulas are recorded in the error.
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
				validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)),
						ValidationErrorCode.E50_02_FORMULA, leftResultFormula + operator + rightResultFormula, msgErrorStat));
			}
		}
	}

	/**
	 * Evaluates the substituted expression with JavaScript and rounds it half-up. 2.345 becomes
	 * 2.35 by default, 2.3 with StatusRound and 2.0 with roundFull. NaN or infinite results, such
	 * as from 5/0, are replaced by 0.0.
	 */
	private String convertValue(String expressionValue) {
		Double result = null;
		Object eval = null;
		ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("JavaScript");
		try {
			eval = scriptEngine.eval(expressionValue);
			result = ((Number) eval).doubleValue();
			if (result.isNaN() || result.isInfinite()) {
				result = 0.00;
			}
			if (StatusRound) {
				result = BigDecimal.valueOf(result).setScale(1, RoundingMode.HALF_UP).doubleValue();
			} else if(roundFull){
				result = BigDecimal.valueOf(result).setScale(0, RoundingMode.HALF_UP).doubleValue();
			}else {
				result = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
			
		} catch (ScriptException e) {
			// On a script error, result stays null, so the toString below throws
			// NullPointerException, which readFormula catches, returning the formula text
			// unevaluated.
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
		}
		return result.toString();
	}
}
