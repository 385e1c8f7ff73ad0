/*
 * Checks one segment row by evaluating a left and a right arithmetic formula over the row's
 * columns and comparing the two numbers with a configured operator. When the comparison fails, it
 * adds a formula error on the selected field. initialized() must run before validate(): it copies
 * the parameters into fields, picks the Comparation and fills in defaults. validate() calls
 * readFormula for each side, and readFormula swaps column indexes for row values and passes any
 * expression that has operators to convertValue, which evaluates it with a JavaScript script
 * engine.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias(value="MedeApolocompareColumnValidation")
public class MedeApoloCompareColumnValidation extends MapParamSegmentValidation {

    private String selectField;
    private String leftFieldFormula;
    private String rightFieldFormula;
    private String operator;
    private String exceptPos;
    private Comparation comparation;
    private Boolean roundFull;
    private String nilairata;
    private String msgError;
    private Boolean rightFixValue;

    /**
     * Left out of XStream serialization, so it is never read from or written to the XML
     * configuration.
     */
    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeApoloCompareColumnValidation() {
    }

    public MedeApoloCompareColumnValidation(String param) {
        super(param);
    }

    @Override
    public MedeApoloCompareColumnValidation initialized() {
        leftFieldFormula = getStringParameter("leftFieldFormula");
        rightFieldFormula = getStringParameter("rightFieldFormula");
        operator = getStringParameter("operator");
        selectField = getStringParameter("selectField");
        exceptPos = getStringParameter("exceptPos");
        msgError = getStringParameter("msgError");

        // Maps the short operator codes e, ne, lt, lte, gt and gte to the Comparation of the same
        // name.
        switch (operator) {
            case "e":   // =
                comparation = Comparation.e;
                break;
            case "ne":  // !=
                comparation = Comparation.ne;
                break;
            case "lt":  // <
                comparation = Comparation.lt;
                break;
            case "lte": // <=
                comparation = Comparation.lte;
                break;
            case "gt":  // >
                comparation = Comparation.gt;
                break;
            case "gte": // >=
                comparation = Comparation.gte;
                break;
        }

        roundFull = getBooleanParameter("roundFull");
        if (roundFull == null) {
            roundFull = false;
        }

        rightFixValue = getBooleanParameter("rightFixValue");
        if (rightFixValue == null) {
            rightFixValue = false;
        }


        nilairata = getStringParameter("nilairata");

        // The default divisor of 1 leaves the right-hand value unchanged when validate() divides
        // by it.
        if (nilairata == null) {
            nilairata = "1";
        }

        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
        List<SubmissionField> fields = format.getFields();
        // Column 1 of the row is matched against exceptPos by substring containment, so with
        // exceptPos "01,02" a row whose column 1 is "02" is skipped.
        String posGerbang = result.rowSplited[1];
        String exp = exceptPos == null ? "" : exceptPos;
        if(!exp.contains(posGerbang)){
            Double val1 = Double.parseDouble(readFormula(leftFieldFormula, result));
            // With rightFixValue set, the right formula is taken as a literal number and is never
            // looked up in the row.
            Double val2 = rightFixValue ? Double.parseDouble(rightFieldFormula) :
                    Double.parseDouble(readFormula(rightFieldFormula, result));

            // msgError is expected to hold two parts split by "|", and the message puts the
            // comparison code between them.
            String[] arrMsg = msgError.split("[|]");
            String msg = arrMsg[0]+" "+ comparation.getCode() +" "+arrMsg[1] ;

            if(nilairata!=null){
                // The right value is divided by nilairata before comparing, so with nilairata "12"
                // a right value of 120 is compared as 10.
                int format2 = Integer.parseInt(nilairata);
                val2 = val2 / format2;
            }

            if (!comparation.testCompareDouble(val1, val2)) {
                result.errors.add(new ValidationError(
                        fields.get(Integer.parseInt(selectField)),
                        ValidationErrorCode.E50_02_FORMULA, comparation.getCode(), msg));
            }
        }
    }

    private String readFormula(String formula, ValidationResult result) {
        String ret = "";

        // Splits before and after each operator or parenthesis, so "3+4*10" becomes "3", "+", "4",
        // "*" and "10", while "@" is split only after it and stays on the preceding token.
        String[] ary = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < ary.length; i++) {
            map.put(i, ary[i]);
        }

        // numeric tokens are column indexes of the row; out-of-range ones are taken as literal numbers
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            // For a row of five columns, token "2" becomes the value of column 2, a non-numeric
            // cell gives 0.0, and token "7", past the end, is used as the number 7.0.
            if (entry.getValue().matches("-?\\d+")) {
                Double val = 0D;
                try {
                    val = Double.parseDouble(result.rowSplited[Integer.parseInt(entry.getValue())]);
                } catch (NumberFormatException nfe) {
                    //empty
                } catch (ArrayIndexOutOfBoundsException aoobe) {
                    val = Double.parseDouble(entry.getValue());
                }
                entry.setValue(Double.toString(val));
            }
            ret = ret.concat(entry.getValue());
        }

        // A single-token formula such as "3" returns the column value without evaluation, so
        // roundFull is not applied to it.
        if (ary.length > 1)
            ret = convertValue(ret); //there is syntax operator than convert to result
        return ret;
    }

    private String convertValue(String str){
        Double val = null;

        ScriptEngine scriptEngine = new ScriptEngineManager().getEngineByName("JavaScript");
        try {
            val = ((Number) scriptEngine.eval(str)).doubleValue();

            // A division by a zero column yields Infinity or NaN, and either one is turned into 0.
            if (val.isNaN() || val.isInfinite()) val = 0D;
            if(roundFull){
                // HALF_UP rounding to zero decimal places turns 2.5 into 3.0 and 2.4 into 2.0.
                val = BigDecimal.valueOf(val).setScale(0, RoundingMode.HALF_UP).doubleValue();
            }
        } catch (ScriptException ex) {
            // A formula the engine cannot parse is logged and counts as 0, so validation goes on
            // with that value.
            System.out.println("FAILED_CONVERT");
            ex.printStackTrace();
            val = 0D;
        }

        return val.toString();
    }

}
