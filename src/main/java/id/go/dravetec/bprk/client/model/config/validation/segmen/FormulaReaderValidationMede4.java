/*
 * Checks that a row's left value matches, to two decimals, the percentage that the sum of two
 * right values makes of submissionFormat.totalRowFormA0810. Each formula refers to columns of the
 * split row by index. readFormula replaces those indexes with the cell values and evaluates the
 * text through convertValue with a JavaScript ScriptEngine. initialized() must run first so that
 * the formulas, msgError and selectField are set; validate() then adds at most one E50_10_FORMULA2
 * error per row.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("FormulaReaderValidationMede4")
public class FormulaReaderValidationMede4 extends MapParamSegmentValidation {
	
	/**
	 * Shared by all instances; validate switches it to RoundingMode.UP, which affects every later
	 * format call in any instance.
	 */
	private static final DecimalFormat df = new DecimalFormat("0.00");

	public FormulaReaderValidationMede4() {
	}

	public FormulaReaderValidationMede4(String fieldId) {
		super(fieldId);
	}
	
	private String selectField;
	private String leftFieldFormula;
	private String rightFieldFormula;
	private String rightFieldFormula2;
	private String operator;
	private Comparation comparation;
	private Boolean roundFull;
	private String msgError;
	private Boolean rightFixValue;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;

	@Override
	public FormulaReaderValidationMede4 initialized() {
		leftFieldFormula = getStringParameter("leftFieldFormula");
		rightFieldFormula = getStringParameter("rightFieldFormula");
		rightFieldFormula2 = getStringParameter("rightFieldFormula2");
		operator = getStringParameter("operator");
		selectField = getStringParameter("selectField");
		msgError = getStringParameter("msgError");
		// Maps the operator code to a Comparation constant; a code outside these six leaves
		// comparation unset.
		switch (operator) {
			case "e":   comparation = Comparation.e;  break;
			case "ne":  comparation = Comparation.ne; break;
			case "lt":  comparation = Comparation.lt ; break;
			case "lte": comparation = Comparation.lte; break;
			case "gt":  comparation = Comparation.gt ; break;
			case "gte": comparation = Comparation.gte; break;
		}
		roundFull = getBooleanParameter("roundFull");
		if (roundFull == null) {roundFull = false; }
		
		rightFixValue = getBooleanParameter("rightFixValue");
		// A missing rightFixValue defaults to false.
		if (rightFixValue == null) {rightFixValue = false; }
		
		return this;
	}
	

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
		List<SubmissionField> fields = submissionFormat.getFields();
		ScriptEngine javascriptExpressionEngine = new ScriptEngineManager().getEngineByName("JavaScript");
		Double leftValue = Double.parseDouble(readFormula(leftFieldFormula, validationResult));
		Double rightValue1 = Double.parseDouble(readFormula(rightFieldFormula, validationResult));
		Double rightValue2 = Double.parseDouble(readFormula(rightFieldFormula2, validationResult));
		System.out.println("leftValue=="+df.format(leftValue));
		
		System.out.println("rightValue1=="+rightValue1);
		System.out.println("rightValue2=="+rightValue2);
		System.out.println("submissionFormat.totalRowForm=="+submissionFormat.totalRowForm);
		
		df.setRoundingMode(RoundingMode.UP);
		int totalRowA0810 = submissionFormat.totalRowFormA0810;
		Double hasil = null;
		// The right values are summed and taken as a percentage of totalRowFormA0810, e.g. (30 +
		// 20) / 200 * 100 = 25.0; a count of zero or less gives 0.0 instead of dividing.
		if (submissionFormat.totalRowFormA0810 > 0) {	
		 hasil = ((rightValue1+rightValue2) / (totalRowA0810))* 100;
		}else {
		 hasil = 0.0; 
		}
		System.out.println("==============hasil================"+df.format(hasil));
		Object bd2 = null;
		Double hasilDouble2 = BigDecimal.valueOf(hasil).setScale(2, RoundingMode.HALF_UP).doubleValue();
		String[] errSplit = msgError.split("[|]");
		// msgError must hold two "|"-separated labels, which are joined as "label0 = label1".
		String msgErrorPrint = errSplit[0] + " = " + errSplit[1];
		
		
		System.out.println("===============================");
		System.out.println(df.format(leftValue));
		System.out.println(df.format(hasil));
		System.out.println("===============================");
		System.out.println("comparation.testCompareDouble(leftValue, hasil) == "+comparation.testCompareDouble(leftValue, hasil));
		// Passes when the left value, formatted to two decimals with rounding UP, matches either
		// the percentage or the percentage minus 0.01; e.g. 100/3 formats as "33.34" and 33.323...
		// as "33.33", so both 33.33 and 33.34 are accepted.
		if (!(df.format(leftValue).equals(df.format(hasil)) || df.format(leftValue).equals(df.format(hasil-0.01)))){
			validationResult.errors.add(
					new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_10_FORMULA2, msgErrorPrint ));
		}
	}

	
	/**
	 * Integer tokens are column indexes into rowSplited: a blank or non-numeric cell counts as
	 * 0.0, and an index past the row end is read as a literal number; e.g. "3+5" with cells 10 and
	 * 2.5 gives "10.0+2.5", which evaluates to 12.5.
	 */
	private String readFormula(String formula, ValidationResult validationResult) {
		String hasil="";
		// Splits around operators and parentheses, and after "@", so "(3+5)/2" gives (, 3, +, 5,
		// ), /, 2.
		String[] formulaSplit = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
		Map<Integer, String> mapSplit = new HashMap<>();
		for (int k = 0; k < formulaSplit.length; k++) {
			mapSplit.put(k, formulaSplit[k]);
		}
		for (Map.Entry<Integer, String> entry : mapSplit.entrySet()) {
			if (entry.getValue().matches("-?\\d+")) {
				Double nilai = 0.0;
				try {		
					nilai = Double.parseDouble(validationResult.rowSplited[Integer.parseInt(entry.getValue())]);
				}
				catch (NumberFormatException npnfe) {}
				catch (ArrayIndexOutOfBoundsException arrayioobe) {
					nilai = Double.parseDouble(entry.getValue());
				}
				entry.setValue(Double.toString(nilai));
			}
			hasil = hasil.concat(entry.getValue());
		}
		// A single token skips evaluation and rounding, so a formula of one index returns the cell
		// value as text, such as "4.0".
		if (formulaSplit.length > 1) {
			hasil = convertValue(hasil);
		}
		return hasil;
	}
	
	private String convertValue(String formula) {
		Double result = null;
		Object hasil = null;
		ScriptEngine javascriptExpressionEngine = new ScriptEngineManager().getEngineByName("JavaScript");
		try {
			hasil = javascriptExpressionEngine.eval(formula);
			// The cast expects the engine to return a Double; the result is then rounded HALF_UP
			// to 0 or 2 decimals, depending on roundFull.
			result = (Double) hasil;
			if (result.isNaN() || result.isInfinite()) {
				result = 0.0;
			}
			if (roundFull) {
				result = BigDecimal.valueOf(result).setScale(0, RoundingMode.HALF_UP).doubleValue();
			} else {
				result = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
		} catch (ScriptException npnfe) {
			System.out.println("FAILED_CONVERT");
			npnfe.printStackTrace();
			result = 0.0;
		}
		
		// After a ScriptException, result is 0.0, as for NaN or Infinity.
		return result.toString();
	}
	

}
