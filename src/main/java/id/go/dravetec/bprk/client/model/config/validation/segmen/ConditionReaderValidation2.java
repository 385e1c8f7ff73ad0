/*
 * Checks submission rows whose pos code matches a configured code by comparing a formula over pos
 * values with one of two configured operands. initialized() must run first to copy parameters into
 * fields and map the operator code to a JavaScript operator. For each matching row, validate()
 * calls compareFormula once per selected field. readFormula replaces pos codes with values from
 * the shared SubmissionFormat.mapPosValue, and only the left side is evaluated and rounded, by
 * convertValue. The right side's raw text picks KondisiTrue or KondisiFalse as the right operand
 * of the JavaScript comparison. posExist persists between calls, so one instance must see a
 * submission's rows in line order.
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

/**
 * The XStream alias names the XML element this validation is read from and written to.
 */
@XStreamAlias("conditionReaderValidation")
public class ConditionReaderValidation2 extends MapParamSegmentValidation {

	/**
	 * Operands are pos codes separated by + - * / ( ) or #; a leading @ makes readFormula sum the
	 * matching pos values instead of substituting them.
	 */
	private String leftFormula;
	private String rightFormula;

	/**
	 * Appended to the sum only when the formula starts with @, so "*2" turns a sum of 12 into
	 * "12.0*2".
	 */
	private String leftOtherFormula;
	private String rightOtherFormula;

	/**
	 * Pipe-separated value-list indexes matched by position to selectField: left "3|4" with
	 * selectField "5|6" reads index 3 when checking field 5 and index 4 when checking field 6.
	 */
	private String leftField;
	private String rightField;

	private Boolean leftAbsStatus;
	private Boolean rightAbsStatus;

	/**
	 * One of e, ne, lt, lte, gt or gte; initialized() turns it into operatorFormula.
	 */
	private String operator;
	private String operatorFormula;

	/**
	 * Matched by substring against column 1 of each row, so "10" also matches "100".
	 */
	private String selectPosCode;
	private String selectField;

	/**
	 * Two parts separated by |, joined around the operator into the error message.
	 */
	private String msgError;
	private int totalRow;

	private Double maxPrecision;

	/**
	 * True once a row of the current submission has matched selectPosCode; it carries across
	 * validate calls.
	 */
	private boolean posExist;

	private Boolean roundFull;
	private Boolean StatusRound;

	/**
	 * compareFormula matches the resolved right formula against this exact text; KondisiTrue and
	 * KondisiFalse are the literal right operands it then chooses between.
	 */
	private String rightFormulaKondisi;
	private String KondisiTrue;
	private String KondisiFalse;

	@XStreamOmitField
	private ReferenceService referenceService = null;

	public ConditionReaderValidation2(String configuration) {
		super(configuration);
	}

	public ConditionReaderValidation2() {
	}

	@Override
	public ConditionReaderValidation2 initialized() {
		this.leftFormula = this.getStringParameter("leftFormula");
		this.rightFormula = this.getStringParameter("rightFormula");

		this.leftOtherFormula = this.getStringParameter("leftOtherFormula");
		this.rightOtherFormula = this.getStringParameter("rightOtherFormula");

		this.rightFormulaKondisi = this.getStringParameter("rightFormulaKondisi");
		this.KondisiFalse = this.getStringParameter("KondisiFalse");
		this.KondisiTrue = this.getStringParameter("KondisiTrue");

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
		// Missing booleans default to false so the later == true checks never unbox null.
		this.StatusRound = (this.StatusRound == null ? false : this.StatusRound);
		this.roundFull = this.getBooleanParameter("roundFull");
		this.roundFull = (this.roundFull == null ? false : this.roundFull);

		this.leftAbsStatus = (this.leftAbsStatus == null ? false : this.leftAbsStatus);
		this.rightAbsStatus = (this.rightAbsStatus == null ? false : this.rightAbsStatus);

		// A null operator makes this String switch throw NullPointerException; an unknown code
		// leaves operatorFormula null.
		switch (this.operator) {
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
	public void validate(ProgressPreparationAndSending.SubmissionData dataSubmission, SubmissionFormat format,
			ValidationResult rowData) {
		// selectField drives the loop below, so leftField and rightField need at least as many
		// entries.
		String[] selectFieldSplit = this.selectField.split("[|]");
		String[] LeftFieldSplit = this.leftField.split("[|]");
		String[] RightFieldSplit = this.rightField.split("[|]");
		// Column 1 of the split row holds the pos code.
		String posCodeSelect = rowData.rowSplited[1];

		this.totalRow = format.getTotalRow();
		int number = 0;
		if (posCodeSelect.contains(this.selectPosCode)) {

			for (String loopField : selectFieldSplit) {
				try {
					this.compareFormula(rowData, format, format.getFields(), loopField, this.leftFormula,
							this.operatorFormula, this.rightFormula, Integer.parseInt(LeftFieldSplit[number]),
							Integer.parseInt(RightFieldSplit[number]));
				} catch (ScriptException e) {
					e.printStackTrace();
				}
				number++;
			}
			this.posExist = true;
		} else {
			if (this.posExist) {
				if (rowData.lineNumber == 1) {
					this.posExist = false;
				}
			}
			if (this.posExist == false) {
				// Only on the last line, and only when no row since the reset matched, is the pos
				// reported as missing.
				if (rowData.lineNumber == this.totalRow) {
					rowData.errors.add(new ValidationError(null, ValidationErrorCode.E50_03_POS_MUST_EXIST,
							this.posExist, this.leftFormula));
				}
			}
		}
	}

	// Replaces pos codes in the formula with their values for the given field; a leading "@" sums all
	// matching pos values instead.
	private String readFormula(SubmissionFormat format, String Formula, String otherformula, int fieldnumber,
			boolean status) {
		Map<Integer, String> mapFormula = new HashMap<Integer, String>();
		double valSum = 0;
		String valFormulaRead = "";
		// Operators become their own tokens: "100+200" gives "100", "+", "200", and "@100#200"
		// gives "@", "100", "#", "200".
		String[] splitformula = Formula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");

		for (int i = 0; i < splitformula.length; i++)
			mapFormula.put(i, splitformula[i]);

		// Each mapPosValue entry whose key contains any token adds its value at fieldnumber at
		// most once, because the break ends the token loop after the first parse. Blank and
		// non-numeric values add nothing. Keys "F1-100" holding 5 and "F1-200" holding 7 give
		// "12.0".
		if (mapFormula.get(0).equals("@")) {
			mapFormula.remove(0);
			for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {
				for (String loopspliter : splitformula) {
					if (entry.getKey().contains(loopspliter)) {
						if (!entry.getValue().get(fieldnumber).trim().equals("")) {
							try {
								valSum += Double.parseDouble(entry.getValue().get(fieldnumber));
								break;

							} catch (final NumberFormatException e) {
							}
						}
					}
				}
			}
			valFormulaRead = Double.toString(valSum);
			if (otherformula != null) {
				valFormulaRead = valFormulaRead.concat(otherformula);

			}
		} else {

			// Each token is looked up first as format code plus "-" plus token, then as the bare
			// token; operators and tokens with no entry pass through unchanged.
			for (Map.Entry<Integer, String> entry : mapFormula.entrySet()) {

				if (SubmissionFormat.mapPosValue.containsKey(format.getCode() + "-" + entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(format.getCode() + "-" + entry.getValue()).get(fieldnumber)
								.replaceAll("\\s+", "").equals("")) {
					// Negative values get parentheses, so "50-" followed by "-20" becomes
					// "50-(-20)" rather than "50--20", which JavaScript reads as a decrement.
					if (SubmissionFormat.mapPosValue.get(format.getCode() + "-" + entry.getValue()).get(fieldnumber)
							.contains("-")) {
						entry.setValue("("
								+ numericValue(SubmissionFormat.mapPosValue.get(format.getCode() + "-" + entry.getValue())
										.get(fieldnumber))
								+ ")");
					} else {
						entry.setValue(numericValue(SubmissionFormat.mapPosValue.get(format.getCode() + "-" + entry.getValue())
								.get(fieldnumber)));
					}

				} else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& !SubmissionFormat.mapPosValue.get(entry.getValue()).get(fieldnumber).replaceAll("\\s+", "")
								.equals("")) {
					if (SubmissionFormat.mapPosValue.get(entry.getValue()).get(fieldnumber).contains("-")) {
						entry.setValue(
								"("
										+ numericValue(SubmissionFormat.mapPosValue.get(entry.getValue()).get(fieldnumber))
										+ ")");
					} else {
						entry.setValue(numericValue(SubmissionFormat.mapPosValue.get(entry.getValue()).get(fieldnumber)));
					}
				} else if (SubmissionFormat.mapPosValue.containsKey(format.getCode() + "-" + entry.getValue())
						&& SubmissionFormat.mapPosValue.get(format.getCode() + "-" + entry.getValue()).get(fieldnumber)
								.replaceAll("\\s+", "").equals("")) {
					// A blank value counts as 0.00.
					entry.setValue("0.00");
				} else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
						&& SubmissionFormat.mapPosValue.get(entry.getValue()).get(fieldnumber).replaceAll("\\s+", "")
								.equals("")) {
					entry.setValue("0.00");
				}
				valFormulaRead = valFormulaRead.concat(entry.getValue());
			}
		}

		// Only the left side is evaluated here. When convertValue fails it throws
		// NullPointerException, which is caught, and the unevaluated text is returned.
		try {

			StringBuilder valresult = new StringBuilder(valFormulaRead);
			if (status)
				valFormulaRead = this.convertValue(valresult.toString());
			else
				valFormulaRead = valresult.toString();
		} catch (NullPointerException err) {

		}
		return valFormulaRead;
	}

	private void compareFormula(ValidationResult dataRow, SubmissionFormat subFormat,
			List<SubmissionField> subListfield, String fieldSelectIndex, String valFormulaLeft, String Operator,
			String valFormulaRight, int valFieldLeft, int valFieldRight) throws ScriptException {
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
		String[] msgSplit = this.msgError.split("[|]");
		// msgError "Total|Limit" with "<=" gives "Total <= Limit"; msgError needs at least two
		// parts.
		String messageError = msgSplit[0] + " " + Operator + " " + msgSplit[1];
		String CompareFormula = "";
		Double valleftformula = Double.valueOf(0);
		Double valrigtformula = Double.valueOf(0);

		String readFormularanswerLeft = this.readFormula(subFormat, valFormulaLeft, this.leftOtherFormula, valFieldLeft,
				true);
		String readFormularanswerRight = this.readFormula(subFormat, valFormulaRight, this.rightOtherFormula,
				valFieldRight, false);
		// A blank result on either side skips the check and adds no error.
		if (!readFormularanswerLeft.trim().equals("") && !readFormularanswerRight.trim().equals("")) {
			try {
				// The right side is compared as exact text, so with rightFormulaKondisi "5" a
				// result of "5" selects KondisiTrue but "5.0" selects KondisiFalse. Left "12.5"
				// with "<=" and KondisiTrue "100" gives "12.5<=100".
				if(readFormularanswerRight.contentEquals(rightFormulaKondisi)) {
					CompareFormula = readFormularanswerLeft +Operator+ KondisiTrue;
				}else {
					CompareFormula = readFormularanswerLeft +Operator+ KondisiFalse;
				}
				Boolean status = (Boolean) engine.eval(CompareFormula);
		
				// Any false result adds E50_02 on the field at index fieldSelectIndex of the
				// format's fields, whichever operator is used.
				if (status == false && Operator.equals("=="))
					dataRow.errors.add(new ValidationError(subListfield.get(Integer.parseInt(fieldSelectIndex)),
							ValidationErrorCode.E50_02_FORMULA, CompareFormula, messageError));
				else if (status == false && Operator.equals("==") == false)
					dataRow.errors.add(new ValidationError(subListfield.get(Integer.parseInt(fieldSelectIndex)),
							ValidationErrorCode.E50_02_FORMULA, CompareFormula, messageError));

			} catch (final ScriptException | NumberFormatException e) {
				// A script error or a non-numeric fieldSelectIndex adds E50_02 with no field.
				System.out.println("FAILED_COMPARE");
				e.printStackTrace();
				dataRow.errors.add(new ValidationError(null, ValidationErrorCode.E50_02_FORMULA, CompareFormula,
						messageError));
			}
		}
	}

	// Evaluates the expression and rounds the result to three decimals.
	private String convertValue(String strValue) {
		Double convertDouble = null;
		
		Double res = null;
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");

		try {
			// The expression must evaluate to a Number. NaN, as from a "NaN" operand, and
			// Infinity, as from 1/0, both become 0.0.
			convertDouble = ((Number) engine.eval(strValue)).doubleValue();
			if (convertDouble.isNaN() || convertDouble.isInfinite()) {
				convertDouble = 0.0d;
			}
			// Every branch scales to three decimals with HALF_UP, so 10/3 gives "3.333" and 2.0005
			// gives "2.001".
			if (this.StatusRound == true) {
				res = BigDecimal.valueOf(convertDouble).setScale(3, RoundingMode.HALF_UP).doubleValue();
			}else {
				if(this.roundFull == true) {
					res = BigDecimal.valueOf(convertDouble).setScale(3, RoundingMode.HALF_UP).doubleValue();
				}else 
					res = BigDecimal.valueOf(convertDouble).setScale(3, RoundingMode.HALF_UP).doubleValue();
			}
		} catch (ScriptException e) {
			// After a script error res stays null, and the return below throws
			// NullPointerException for readFormula to catch.
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
		}
		return res.toString();
	}

	// Returns the pos value when it is a plain decimal number, otherwise "NaN".
	private static String numericValue(String value) {
		// The untrimmed text is returned, so " 5" stays " 5", which the JavaScript expression
		// accepts.
		try {
			new BigDecimal(value.trim());
			return value;
		} catch (NumberFormatException e) {
			return "NaN";
		}
	}

}
