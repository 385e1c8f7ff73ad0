/*
 * Checks each row whose pos code contains a configured code. For that row, the left column value
 * must fit a rule chosen by the right column value and by the right formula's value in column 8;
 * if it does not, a formula error is recorded. initialized copies the parameters into fields once,
 * and validate then runs once per row, pairing the i-th selected field with the i-th left and
 * right column numbers taken from pipe-separated lists. readFormula builds text from pos values in
 * the shared static SubmissionFormat.mapPosValue, and compareFormula applies the letter rule to
 * that text. posExist is kept across validate calls so that a missing pos is reported on the last
 * row.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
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
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * XStream reads and writes instances under this alias. The one-argument constructor passes its
 * parameter string to the superclass, and initialized reads the values back by name.
 */
@XStreamAlias("formulaReaderValidationTakolBobotBPRSkalaPenerapanB0700")
public class FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700 extends MapParamSegmentValidation {

    private Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");

    private String leftFormula, rightFormula, leftOtherFormula, rightOtherFormula;
    /**
     * Pipe-separated lists of column numbers. The i-th entry of each is paired with the i-th entry
     * of selectField in validate, so each list needs at least as many entries as selectField.
     */
    private String leftField, rightField;
    private String abs, leftForm, rightForm;
    private Boolean leftAbsStatus, rightAbsStatus;
    /**
     * operatorFormula is derived from operator in initialized. msgError needs at least two
     * pipe-separated parts because compareFormula joins the first two.
     */
    private String operator, operatorFormula, selectPosCode, selectField, msgError;

    private int totalRow;
    private Double maxPrecision;

    private boolean posExist;
    private Boolean roundFull;

    /**
     * The annotation keeps this field out of XStream reading and writing.
     */
    @XStreamOmitField
    private ReferenceService referenceService = null;

    public FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700() {
        super();
    }

    public FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700(String param) {
        super(param);
    }

    @Override
    public FormulaReaderValidationTakolBobotBPRSkalaPenerapanB0700 initialized() {
        leftFormula = getStringParameter("leftFormula");
        rightFormula = getStringParameter("rightFormula");

        leftOtherFormula = getStringParameter("leftOtherFormula");
        rightOtherFormula = getStringParameter("rightOtherFormula");

        leftField = getStringParameter("leftField");
        rightField = getStringParameter("rightField");

        operator = getStringParameter("operator");

        selectPosCode = getStringParameter("selectPosCode");
        selectField = getStringParameter("selectField");

        maxPrecision = getDoubleParameter("maxPrecision");

        msgError = getStringParameter("msgError");

        leftAbsStatus = getBooleanParameter("leftAbsStatus");
        rightAbsStatus = getBooleanParameter("rightAbsStatus");

        posExist = false;

        leftForm = getStringParameter("leftForm");
        rightForm = getStringParameter("rightForm");

        abs = getStringParameter("abs");

        roundFull = getBooleanParameter("roundFull");

        if (roundFull == null) {
            roundFull = false;
        }

        if (leftAbsStatus == null) {
            leftAbsStatus = false;
        }

        if (rightAbsStatus == null) {
            rightAbsStatus = false;
        }

        if (abs == null) {
            abs = null;
        }

        // operator must be present, since a switch on a null String throws NullPointerException. A
        // code outside the six listed leaves operatorFormula null; "gte", for example, gives ">=".
        switch (operator) {
            case "e":
                operatorFormula = "==";
                break;
            case "ne":
                operatorFormula = "!=";
                break;
            case "lt":
                operatorFormula = "<";
                break;
            case "lte":
                operatorFormula = "<=";
                break;
            case "gt":
                operatorFormula = ">";
                break;
            case "gte":
                operatorFormula = ">=";
                break;
        }

        return this;
    }

    /**
     * Called once per row. rowSplited[1] is matched as a substring, so a selectPosCode of "12"
     * also matches "120". A matching row has each selected field checked; any other row only runs
     * the posExist bookkeeping.
     */
    @Override
    public void validate(
            ProgressPreparationAndSending.SubmissionData inputData,
            SubmissionFormat inputFormat,
            ValidationResult validationResult) {

        String[] splitField = selectField.split("[|]");
        String[] splitIndex = leftField.split("[|]");
        String[] splitIndex2 = rightField.split("[|]");

        String pos = validationResult.rowSplited[1];

        int index = 0;

        totalRow = inputFormat.getTotalRow();

        if (pos.contains(selectPosCode)) {

            // Example: selectField "3|4", leftField "5|6" and rightField "7|8" check field 3 with
            // columns 5 and 7, then field 4 with columns 6 and 8. A non-numeric entry throws
            // NumberFormatException, which is not caught here.
            for (String id : splitField) {
                try {
                    compareFormula(validationResult, inputFormat, inputFormat.getFields(), id,
                            leftFormula, operatorFormula, rightFormula, Integer.parseInt(splitIndex[index]), Integer.parseInt(splitIndex2[index]));

                } catch (ScriptException ex) {
                    // Script errors are only printed, and index still advances so that later
                    // fields keep their pairing.
                    ex.printStackTrace();
                }
                index++;
            }

            posExist = true;

        } else {

            if (posExist && validationResult.lineNumber == 1) {
                posExist = false;
            }

            // Only the row whose lineNumber equals the total row count reports the missing pos, so
            // the error is added at most once per pass.
            if (!posExist && validationResult.lineNumber == totalRow) {
                validationResult.errors.add(new ValidationError(null,
                        ValidationErrorCode.E50_03_POS_MUST_EXIST, posExist, leftFormula));
            }
        }
    }

    /**
     * Returns the formula as text built from SubmissionFormat.mapPosValue, which maps a pos code
     * to its list of column values; columnField picks the list index. Example: a formula "A1"
     * whose column value is "-5" yields "(-5)", and a code absent from the map yields "0.00". A
     * null formula throws NullPointerException at the split.
     */
    private String readFormula(SubmissionFormat inputFormat, String formula, String methodAdditional, int columnField, String format) {

        double res = 0;
        String concat = "";

        //Code Checking Function @ for Easier Handling Variable Equation
        String[] parts = formula.split("(?<=[-+*/()@#])|(?=[-+*/()#])");
        Map<Integer, String> mapFormula = new HashMap<Integer, String>();

        for (int i = 0; i < parts.length; i++) {
            mapFormula.put(i, parts[i]);
        }

        // A leading "@" selects summing mode. An empty formula splits to one empty token and takes
        // the replacement branch.
        if (mapFormula.get(0).equals("@")) {

            mapFormula.remove(0);
            // A pos counts when its key contains any token as a substring, and it is added once.
            // Unparseable values are skipped.
            for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValue.entrySet()) {
                for (String key : parts) {
                    if (entry.getKey().contains(key) && !entry.getValue().get(columnField).trim().equals("")) {
                        try {
                            res = res + Double.parseDouble(entry.getValue().get(columnField));
                            break;
                        } catch (NumberFormatException nfe) {
                        }
                    }
                }
            }

            // Example: two matching pos with values "10" and "2.5" give res 12.5 and concat
            // "12.5". When methodAdditional is set, it is appended as raw text.
            concat = Double.toString(res);

            if (methodAdditional != null) {
                concat = concat.concat(methodAdditional);
            }
        } else {

            // Replace each pos code with its column value; missing or blank values become 0.00
            for (Map.Entry<Integer, String> entry : mapFormula.entrySet()) {

                if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
                        && !SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).replaceAll("\\s+", "").equals("")) {

                    // A value containing "-" is wrapped in parentheses, so "-5" following a "-"
                    // token reads "-(-5)" rather than "--5".
                    if (SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).contains("-")) {
                        entry.setValue("(" + SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField) + ")");
                    } else {
                        entry.setValue(SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField));
                    }

                } else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
                        && !SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).replaceAll("\\s+", "").equals("")) {

                    if (SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).contains("-")) {
                        entry.setValue("(" + SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField) + ")");
                    } else {
                        entry.setValue(SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField));
                    }

                } else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
                        && SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).replaceAll("\\s+", "").equals("")) {

                    entry.setValue("0.00");

                } else if (SubmissionFormat.mapPosValue.containsKey(entry.getValue())
                        && SubmissionFormat.mapPosValue.get(entry.getValue()).get(columnField).replaceAll("\\s+", "").equals("")) {

                    entry.setValue("0.00");

                } else {

                    entry.setValue("0.00");
                }
                // Each token adds exactly one piece, so a formula made of one pos code yields that
                // pos's raw column text, such as "A" or "3".
                concat = concat.concat(entry.getValue());
            }
        }

        try{
            if(!isNumeric(concat)){
                concat = concat.toString();
            }
        }catch (NullPointerException ex){
        }catch (NumberFormatException ex){
        }

        return concat;
    }


    /**
     * Reads the left value at column field1, the right value at field2, and the right formula
     * again at fixed column 8. It then applies the letter rule and adds E50_02_FORMULA against
     * fields[id] on a failure. Values are compared as trimmed text, so "01" or "1.0" fails where
     * "1" passes.
     */
    private void compareFormula(ValidationResult validationResult, SubmissionFormat inputFormat, List<SubmissionField> fields, String id,
            String leftFormula, String operatorFormula, String rightFormula, int field1, int field2) throws ScriptException {

        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("JavaScript");

        String[] splitError = msgError.split("[|]");
        String indicatorParam = "";

        // Throws ArrayIndexOutOfBoundsException when msgError has no '|'. For example, "X|Y" gives
        // "X = Y".
        String additionalErrorMsg = splitError[0] + " = " + splitError[1];

        String text = "";

        Double resFormulaLeft = 0.0;
        Double resFormulaRight = 0.0;

        String resFormulaLeftReader = readFormula(inputFormat, leftFormula, leftOtherFormula, field1, this.leftForm);
        String resFormulaRightReader = readFormula(inputFormat, rightFormula, rightOtherFormula, field2, this.rightForm);
        String resFormulaRightReader2 = readFormula(inputFormat, rightFormula, rightOtherFormula, 8, this.rightForm);

        // A blank value on either side ends the check with no error.
        if (!resFormulaLeftReader.trim().equals("") && !resFormulaRightReader.trim().equals("")) {
            if (!(resFormulaRightReader.trim().equals("")) && !(resFormulaRightReader.trim().equals("")) ) {  
                    if (!(resFormulaRightReader.trim().equals("B")) &&
                             !(resFormulaRightReader.trim().equals("C")) &&
                             !(resFormulaRightReader.trim().equals("D")) ) {  
                        // Reached only when the right value is none of B, C or D. A right value
                        // other than A adds no error.
                        if (resFormulaRightReader.trim().equals("A")) {
                            // With right value A, a column-8 value of "1" accepts left 1 to 5 and
                            // "2" accepts only "0". Any other column-8 value, blank included,
                            // always adds an error.
                            if (resFormulaRightReader2.trim().equals("1")) {
                                if (!(resFormulaLeftReader.trim().equals("1")) && 
                                      !(resFormulaLeftReader.trim().equals("2")) &&
                                      !(resFormulaLeftReader.trim().equals("3")) &&
                                      !(resFormulaLeftReader.trim().equals("4")) && 
                                      !(resFormulaLeftReader.trim().equals("5")) ) { 
                                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(id)),
                                    ValidationErrorCode.E50_02_FORMULA, text, additionalErrorMsg));
                                }
                            } else if (resFormulaRightReader2.trim().equals("2")) {
                                if (!resFormulaLeftReader.trim().equals("0")) {
                                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(id)),
                                    ValidationErrorCode.E50_02_FORMULA, text, additionalErrorMsg));
                                }
                            }else {
                                validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(id)),
                                ValidationErrorCode.E50_02_FORMULA, text, additionalErrorMsg));
                            }
                        }
                    } else if (!(resFormulaLeftReader.trim().equals("1")) && 
                                      !(resFormulaLeftReader.trim().equals("2")) &&
                                      !(resFormulaLeftReader.trim().equals("3")) &&
                                      !(resFormulaLeftReader.trim().equals("4")) && 
                                      !(resFormulaLeftReader.trim().equals("5")) ) { 
                        validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(id)),
                        ValidationErrorCode.E50_02_FORMULA, text, additionalErrorMsg));
                    }   
            }
        }
    }

    /**
     * True only for text that Long.parseLong accepts. "42" and "-7" pass, while "4.0", " 4" and
     * values beyond the long range fail.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.equals("")) {
            return false;
        }
        try {
            long v = Long.parseLong(str);
            return true;
        } catch (NumberFormatException nfe) {
        }
        return false;
    }


    /**
     * Evaluates an arithmetic expression with the JavaScript engine and rounds the result HALF_UP,
     * to whole units when roundFull is set and to two decimals otherwise. "7/3" therefore gives
     * "2.0" or "2.33". NaN and infinite results, such as from "1/0", become 0.0 before rounding.
     */
    private String convertValue(String input) {

        Double resultFormula = null;

        ScriptEngineManager mgr = new ScriptEngineManager();
        ScriptEngine engine = mgr.getEngineByName("JavaScript");

        if (!input.matches(SimpleValidation.patternNumericDot.getPattern())) {
        }

        try {
            resultFormula = ((Number) engine.eval(input)).doubleValue();

            if (resultFormula.isNaN() || resultFormula.isInfinite()) {
                resultFormula = 0.0;
            }
            if(roundFull){
                // BigDecimal.valueOf uses the double's shortest decimal text, so 2.345 rounds to
                // 2.35 rather than being pulled down by binary error.
                resultFormula = BigDecimal.valueOf(resultFormula.doubleValue()).setScale(0, RoundingMode.HALF_UP).doubleValue();
            }else{
                resultFormula = BigDecimal.valueOf(resultFormula.doubleValue()).setScale(2, RoundingMode.HALF_UP).doubleValue();
            }

        } catch (javax.script.ScriptException | NumberFormatException e) {
            System.out.println("FAILED_CONVERT");
            e.printStackTrace();
        }
        return resultFormula.toString();
    }
}
