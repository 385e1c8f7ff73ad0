/*
 * Compares two formula results on rows whose position code equals a configured code, and adds an
 * E50_10_FORMULA2 error when the comparison fails. initialized turns the operator parameter into a
 * Comparation and defaults the three Boolean flags to false. validate evaluates the left formula
 * with readFormula. It evaluates the right formula with readFormula too, or with
 * readFormulaCondition when a condition column is set. Both readers replace numeric tokens with
 * sums taken from submissionFormat.mapPosValueLBBPRK. They then pass the rebuilt expression to
 * convertValue, which runs it through the JavaScript script engine and rounds the result.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("medeComparePosValidation")
public class MedeComparePosValidation extends MapParamSegmentValidation {

    private String selectField;
    private String selectPosCode;
    /**
     * A formula such as "100:3+200:3". In each token the number before ":" is a position value and
     * the part after it is the column whose amounts are summed. readFormula also reads an optional
     * third part.
     */
    private String leftFormula;
    private String rightFormula;
    /**
     * Index of the column that holds the condition value. When it is set, the right formula sums
     * only entries whose value in this column appears in rightFieldValue.
     */
    private String rightFieldCondition;
    /**
     * Pipe-separated list of accepted condition values, such as "A|B".
     */
    private String rightFieldValue;
    private String operator;
    private String form;
    private Comparation comparation;
    private Boolean roundFull;
    private Boolean officeCodeErrorChecker;
    private Boolean joinOfficeOnly;
    /**
     * Must hold two parts separated by "|". The comparison code is placed between them to build
     * the error text.
     */
    private String msgError;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeComparePosValidation() {
        super();
    }

    public MedeComparePosValidation(String strParam) {
        super(strParam);
    }

    @Override
    public MedeComparePosValidation initialized() {
        leftFormula = getStringParameter("leftFormula");
        rightFormula = getStringParameter("rightFormula");
        rightFieldCondition = getStringParameter("rightFieldCondition");
        rightFieldValue = getStringParameter("rightFieldValue");
        operator = getStringParameter("operator");
        selectField = getStringParameter("selectField");
        selectPosCode = getStringParameter("selectPosCode");
        msgError = getStringParameter("msgError");
        form = getStringParameter("form");
        // Only the six listed codes assign comparation. Any other value leaves it unchanged.
        switch (operator) {
            case "e":
                comparation = Comparation.e;
                break;
            case "ne":
                comparation = Comparation.ne;
                break;
            case "lt":
                comparation = Comparation.lt;
                break;
            case "lte":
                comparation = Comparation.lte;
                break;
            case "gt":
                comparation = Comparation.gt;
                break;
            case "gte":
                comparation = Comparation.gte;
                break;
        }
        // Each missing flag defaults to false, so unboxing it later never meets null.
        roundFull = getBooleanParameter("roundFull");
        if (roundFull == null) {
            roundFull = false;
        }
        officeCodeErrorChecker = getBooleanParameter("officeCodeErrorChecker");
        if (officeCodeErrorChecker == null) {
            officeCodeErrorChecker = false;
        }
        joinOfficeOnly = getBooleanParameter("joinOfficeOnly");
        if (joinOfficeOnly == null) {
            joinOfficeOnly = false;
        }
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();

        String[] splitStringMsg = msgError.split("[|]");
        String msgErrorDesc = splitStringMsg[0] + " " + comparation.getCode() + " " + splitStringMsg[1];

        // Rows with the code "000" are skipped. When joinOfficeOnly is true, this method skips
        // every row.
        if (!validationResult.rowSplited[1].equals("000") && !joinOfficeOnly) {
            if (submissionFormat.getHavePosCode()) {
                String getPosCode = validationResult.rowSplited[1];
                if (form != null && getPosCode.equals("10000000"))
                    System.out.println(form);

                // Both branches run the same check: the row code must match selectPosCode exactly.
                if (getPosCode.equals(selectPosCode)) {
                    Double valueLeftFormula = Double.parseDouble(readFormula(leftFormula, validationResult, submissionFormat, form));
                    Double valueRightFormula = null;
                    if (rightFieldCondition == null) {
                        valueRightFormula = Double.parseDouble(readFormula(rightFormula, validationResult, submissionFormat, form));
                    } else {
                        valueRightFormula = Double.parseDouble(readFormulaCondition(rightFormula, validationResult, submissionFormat));
                    }
                    if (!comparation.testCompareDouble(valueLeftFormula, valueRightFormula)) {
                            validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_10_FORMULA2, msgErrorDesc));
                    }
                }

            } else {
                if (validationResult.rowSplited[1].equals(selectPosCode)) {
                    Double valueLeftFormula = Double.parseDouble(readFormula(leftFormula, validationResult, submissionFormat, form));
                    Double valueRightFormula = null;
                    if (rightFieldCondition == null) {
                        valueRightFormula = Double.parseDouble(readFormula(rightFormula, validationResult, submissionFormat, form));
                    } else {
                        valueRightFormula = Double.parseDouble(readFormulaCondition(rightFormula, validationResult, submissionFormat));
                    }
                    if (!comparation.testCompareDouble(valueLeftFormula, valueRightFormula)) {
                            validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_10_FORMULA2, msgErrorDesc));
                    }
                }
            }
        }
    }

    /**
     * Splitting keeps operators and parentheses as separate tokens, so "100:3+200:3" becomes
     * "100:3", "+" and "200:3". For "100:3", the method sums column 3 of every map entry whose key
     * starts with "<code>-<f>" and whose column 1 equals "100". Tokens that are not plain
     * integers, such as "+", are copied unchanged. With sums of 40 and 60, the string "40.0+60.0"
     * goes to convertValue and gives "100.0". A formula of one token is not evaluated and returns
     * the sum string itself.
     */
    private String readFormula(String formula, ValidationResult validationResult, SubmissionFormat submissionFormat, String f) {
        // Without an office code, the key filter starts with "000" instead of the row's column 1.
        String getPosCode = submissionFormat.getHaveOfficeCode() ? validationResult.rowSplited[1] : "000";
        String strResult = "";
        // Splits after each operator, parenthesis or "@", and before each operator or parenthesis.
        // As a result, "@" stays at the end of the token before it.
        String[] splitFormula = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
        Map<Integer, String> mapKie = new HashMap<>();
        for (int i = 0; i < splitFormula.length; i++) {
            mapKie.put(i, splitFormula[i]);
        }
        for (Map.Entry<Integer, String> entry : mapKie.entrySet()) {
            String[] getMultiValue = entry.getValue().split("[:]");
            String getPosValue = getMultiValue[0];
            String getSelectField2 = null;
            String getSelectField = null;
            // If the token has too few parts, the variable stays null. A missing third part means
            // no suffix.
            try {
                getSelectField2 = getMultiValue[2];    // index 2 adalah akhiran filter kunci
            } catch (ArrayIndexOutOfBoundsException e) {

            }
            try {
                // When selectPosCode is null, the value column comes from selectField instead of
                // the token.
                getSelectField = (selectPosCode == null) ? selectField : getMultiValue[1];  // index 1 adalah indeks kolom nilai
            } catch (ArrayIndexOutOfBoundsException e) {

            }

            String strFilter = "";

            if (getSelectField2 == null) {
                strFilter = getPosCode + "-" + f;
            } else {
                // A third token part narrows the prefix, so only keys starting with
                // "<code>-<f>-<suffix>" are summed.
                strFilter = getPosCode + "-" + f + "-" + getSelectField2;
            }

            if (getPosValue.matches("-?\\d+")) { // match a simple number

                Double getSum = 0.0;
                for (Map.Entry<String, List<String>> entry2 : submissionFormat.mapPosValueLBBPRK.entrySet()) {
                    if (entry2.getKey().startsWith(strFilter)) {
                        try {
                            if (entry2.getValue().get(Integer.parseInt("1")).contentEquals(getPosValue)) {
                                // An entry is skipped when its amount does not parse, when the
                                // column index is null, or when the column 1 cell is null.
                                getSum += Double.parseDouble(entry2.getValue().get(Integer.parseInt(getSelectField)));
                            }
                        } catch (NumberFormatException | NullPointerException ex) {

                        }

                    }
                }
                // The token is overwritten in the map, so the concatenation below sees the sum. No
                // matching entries give "0.0".
                entry.setValue(Double.toString(getSum));
            }

            strResult = strResult.concat(entry.getValue());
        }

        if (splitFormula.length > 1) {
            strResult = convertValue(strResult);
        }

        return strResult;
    }

    /**
     * Rewrites tokens the same way as readFormula, with two differences. A key matches when it
     * contains "<code>-<position value>" anywhere, and an entry counts only when its value in
     * column rightFieldCondition is listed in rightFieldValue. Example: with "A|B", only entries
     * whose condition column holds "A" or "B" are summed. Tokens here take no suffix part.
     */
    private String readFormulaCondition(String formula, ValidationResult validationResult, SubmissionFormat submissionFormat) {
        String getPosCode = submissionFormat.getHaveOfficeCode() ? validationResult.rowSplited[1] : "000";
        String strResult = "";
        String[] splitFormula = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
        String[] getSelectFieldValue = rightFieldValue.split("[|]");
        List<String> resultValue = new ArrayList<>();
        Map<Integer, String> mapKie = new HashMap<>();
        for (int i = 0; i < splitFormula.length; i++) {
            mapKie.put(i, splitFormula[i]);
        }
        for (String value : getSelectFieldValue) {
            resultValue.add(value);
        }
        for (Map.Entry<Integer, String> entry : mapKie.entrySet()) {
            String[] getMultiValue = entry.getValue().split("[:]");
            String getPosValue = getMultiValue[0];
            String getSelectField = null;
            try {
                getSelectField = (selectPosCode == null) ? selectField : getMultiValue[1];  // index 1 adalah indeks kolom nilai
            } catch (ArrayIndexOutOfBoundsException e) {

            }

            String filterList = getPosCode + "-" + getPosValue;

            if (getPosValue.matches("-?\\d+")) { // match a simple number

                Double getSum = 0.0;
                for (Map.Entry<String, List<String>> entry2 : submissionFormat.mapPosValueLBBPRK.entrySet()) {
                    if (entry2.getKey().contains(filterList)) {
                        try {
                            if (resultValue.contains(entry2.getValue().get(Integer.parseInt(rightFieldCondition)))) {
                                // Entries whose amount or column index does not parse are skipped.
                                getSum += Double.parseDouble(entry2.getValue().get(Integer.parseInt(getSelectField)));
                            }
                        } catch (NumberFormatException ex) {
                        }
                    }
                }
                entry.setValue(Double.toString(getSum));
            }

            strResult = strResult.concat(entry.getValue());
        }

        if (splitFormula.length > 1) {
            strResult = convertValue(strResult);
        }

        return strResult;
    }

    /**
     * Evaluates the rebuilt arithmetic string with the JavaScript engine. NaN or infinite results,
     * such as from "10.0/0.0", become 0.0. The result is rounded half-up to two decimals, or to a
     * whole number when roundFull is set. For example, 2.345 gives 2.35, and with roundFull 2.5
     * gives 3.0.
     */
    private String convertValue(String strResult) {
        Double scoreResult = null;
        ScriptEngineManager factory = new ScriptEngineManager();
        ScriptEngine engine = factory.getEngineByName("JavaScript");
        try {
            Double result = ((Number) engine.eval(strResult)).doubleValue();
            if (result.isNaN() || result.isInfinite()) {
                result = 0.0;
            }

            if (roundFull) {
                scoreResult = BigDecimal.valueOf(result).setScale(0, RoundingMode.HALF_UP).doubleValue();
            } else {
                scoreResult = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }

        } catch (ScriptException ex) {
            System.out.println("FAILED_CONVERT");
            ex.printStackTrace();
        }
        return scoreResult.toString();
    }
}
