/*
 * Compares two formula results for a row, each summed from entries of the shared static map
 * SubmissionFormat.mapPosValueLTBPRK under the key prefix "000-" plus the format code. initialized
 * copies the parameters into fields and must run before validate. validate acts only when
 * leftFormula contains the row's column-1 value. It evaluates both formulas with readFormula,
 * parses them as doubles and adds an E50_10_FORMULA2 error when comparation rejects the pair.
 * Multi-token formulas are joined into an arithmetic string that convertValue evaluates and
 * rounds.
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

@XStreamAlias("comparePosValidation")
public class ComparePosValidationTahunan extends MapParamSegmentValidation {
  private String selectField;
  private String selectPosCode;
  private String leftFormula;
  private String rightFormula;
  private String rightFieldCondition;
  private String rightFieldValue;
  private String operator;
  private Comparation comparation;
  private Boolean roundFull;
  private Boolean officeCodeErrorChecker;
  private Boolean joinOfficeOnly;
  private String msgError;

  @XStreamOmitField
  private ReferenceService referenceService = null;

  public ComparePosValidationTahunan() {
  }

  public ComparePosValidationTahunan(String param) {
    super(param);
  }

  @Override
  public ComparePosValidationTahunan initialized() {
    this.leftFormula = this.getStringParameter("leftFormula");
    this.rightFormula = this.getStringParameter("rightFormula");
    this.rightFieldCondition = this.getStringParameter("rightFieldCondition");
    this.rightFieldValue = this.getStringParameter("rightFieldValue");
    this.operator = this.getStringParameter("operator");
    this.selectField = this.getStringParameter("selectField");
    this.selectPosCode = this.getStringParameter("selectPosCode");
    this.msgError = this.getStringParameter("msgError");
    // operator must be non-null, since switching on a null String throws NullPointerException; an
    // unlisted value leaves comparation null, which fails later at comparation.getCode().
    switch (this.operator) {
      case "e":
        this.comparation = Comparation.e;
        break;
      case "ne":
        this.comparation = Comparation.ne;
        break;
      case "lt":
        this.comparation = Comparation.lt;
        break;
      case "lte":
        this.comparation = Comparation.lte;
        break;
      case "gt":
        this.comparation = Comparation.gt;
        break;
      case "gte":
        this.comparation = Comparation.gte;
        break;
    }
    // Absent booleans default to false, so the unboxing of roundFull in convertValue never meets
    // null.
    this.roundFull = this.getBooleanParameter("roundFull");
    if (this.roundFull == null) {
      this.roundFull = Boolean.FALSE;
    }

    this.officeCodeErrorChecker = this.getBooleanParameter("officeCodeErrorChecker");
    if (this.officeCodeErrorChecker == null) {
      this.officeCodeErrorChecker = Boolean.FALSE;
    }

    this.joinOfficeOnly = this.getBooleanParameter("joinOfficeOnly");
    if (this.joinOfficeOnly == null) {
      this.joinOfficeOnly = Boolean.FALSE;
    }
    return this;
  }

  @Override
  public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format,
      ValidationResult result) {
    List<SubmissionField> fields = format.getFields();

    // Matching is by substring: with leftFormula "100:3+200:3" the check runs for code "100", and
    // also for "10".
    String code = result.rowSplited[1];
    // msgError must contain a '|'; unlike the other comparePos check, no office code is appended
    // to the message.
    String[] msgErrorSplit = msgError.split("[|]");
    String msgErrorNew = msgErrorSplit[0] + " " + comparation.getCode() + " " + msgErrorSplit[1];

    if (leftFormula.contains(code)) {
      String strLeftValue = readFormula(leftFormula, result, format);
      // Double.parseDouble accepts both forms readFormula can return, such as "1500.0" and
      // "1.0E7".
      Double leftValue = Double.parseDouble(strLeftValue);
      Double rightValue = null;

      String strInputEvaluation = readFormula(rightFormula, result, format);
      rightValue = Double.parseDouble(strInputEvaluation);

      // The error is attached to the field at index selectField of the format's field list.
      if (!comparation.testCompareDouble(leftValue, rightValue)) {
        result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
            ValidationErrorCode.E50_10_FORMULA2, msgErrorNew));
      }
    }
  }

  /**
   * Validasi untuk sum items cell
   */
  private String readFormula(String formula, ValidationResult result, SubmissionFormat format) {
    String into = "";

    String[] multiSplit = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
    Map<Integer, String> multiMap = new HashMap<>();
    for (int i = 0; i < multiSplit.length; i++) {
      multiMap.put(i, multiSplit[i]);
    }

    for (Map.Entry<Integer, String> entry : multiMap.entrySet()) {
      String[] entrySplit = entry.getValue().split("[:]");
      String itemId = entrySplit[0];
      String posId = null;
      try {
        posId = selectPosCode == null ? selectField : entrySplit[1];
      } catch (ArrayIndexOutOfBoundsException e) {
      }

      // Every token uses the same prefix, "000-" plus the format code, whatever its itemId; the
      // item is matched against element 1 of each entry's value list instead.
      String keyPref = "000" + "-" + format.getCode();

      if (itemId.matches("-?\\d+")) {
        Double summaryBigDec = 0.0;
        for (Map.Entry<String, List<String>> entryPos : SubmissionFormat.mapPosValueLTBPRK.entrySet()) {
          String keyPos = entryPos.getKey();
          if (keyPos.contains(keyPref)) {
            // The comparison is on text, so item "100" does not match an element "0100".
            if (itemId.equals(entryPos.getValue().get(1))) {
              try {
                // A non-numeric or null cell is skipped; a null posId makes parseInt throw
                // NumberFormatException, so that entry is skipped too. Sums are doubles, so 0.1
                // plus 0.2 gives 0.30000000000000004.
                summaryBigDec = summaryBigDec
                    + Double.parseDouble(entryPos.getValue().get(Integer.parseInt(posId)));
              } catch (NumberFormatException | NullPointerException e) {
                continue;
              }
            }
          }
        }
        // Double.toString yields forms like "1500.0", or "1.0E7" for sums of ten million and
        // above. Both parse back with Double.parseDouble and also evaluate in the script engine.
        // A negative sum gets a leading space, so "5-" and "-3.0" join as "5- -3.0", not "5--3.0".
        entry.setValue(summaryBigDec < 0 ? " " + Double.toString(summaryBigDec) : Double.toString(summaryBigDec));
      }
      into = into.concat(entry.getValue());
    }
    // Only multi-token formulas are rounded by convertValue; a single token is returned as summed,
    // for example "0.30000000000000004".
    if (multiSplit.length > 1) {
      into = convertValue(into);
    }
    return into;
  }

  /**
   * Keys by "000-" plus the item id in SubmissionFormat.mapPosValueLBBPRK. It sums only entries
   * whose cell at rightFieldCondition is one of the '|'-separated rightFieldValue entries, and
   * writes every sum with plain Double.toString.
   */
  private String readFormulaCondition(String formula, ValidationResult result, SubmissionFormat format) {
    String into = "";

    String[] multiSplit = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
    // rightFieldValue must be non-null here, since it is split unconditionally.
    String[] condtionPartials = rightFieldValue.split("[|]");

    List<String> excepts = new ArrayList<>();
    Map<Integer, String> multiMap = new HashMap<>();

    for (int i = 0; i < multiSplit.length; i++) {
      multiMap.put(i, multiSplit[i]);
    }

    for (String condition : condtionPartials) {
      excepts.add(condition);
    }

    for (Map.Entry<Integer, String> entry : multiMap.entrySet()) {
      String[] entrySplit = entry.getValue().split("[:]");
      String itemId = entrySplit[0];
      String posId = null;
      try {
        posId = selectPosCode == null ? selectField : entrySplit[1];
      } catch (ArrayIndexOutOfBoundsException e) {
      }

      String keyPref = "000" + "-" + itemId;
      if (itemId.matches("-?\\d+")) {
        Double summaryBigDec = 0.0;
        for (Map.Entry<String, List<String>> entryPos : SubmissionFormat.mapPosValueLBBPRK.entrySet()) {
          String keyPos = entryPos.getKey();
          if (keyPos.contains(keyPref)) {
            try {
              if (excepts.contains(entryPos.getValue().get(Integer.parseInt(rightFieldCondition)))) {
                summaryBigDec = summaryBigDec
                    + Double.parseDouble(entryPos.getValue().get(Integer.parseInt(posId)));
              }
            } catch (NumberFormatException e) {
              continue;
            }
          }
        }
        entry.setValue(Double.toString(summaryBigDec));
      }
      into = into.concat(entry.getValue());
    }
    if (multiSplit.length > 1) {
      into = convertValue(into);
    }
    return into;
  }

  /**
   * Rounds HALF_UP to 2 places, or to 0 with roundFull. For example, 10/4 stays "2.5", and with
   * roundFull becomes "3.0". NaN or infinite results, such as from dividing by zero, count as 0, and so does an
   * expression the engine cannot evaluate.
   */
  private String convertValue(String param) {
    Double doubleResult = null;
    ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
    try {
      Double resultDouble = ((Number) engine.eval(param)).doubleValue();
      if (resultDouble.isNaN() || resultDouble.isInfinite()) {
        resultDouble = 0.0;
      }
      if (roundFull) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 rounds HALF_UP to 2.68, not
        // the 2.67 that new BigDecimal(2.675) would give.
        doubleResult = BigDecimal.valueOf(resultDouble).setScale(0, RoundingMode.HALF_UP).doubleValue();
      } else {
        doubleResult = BigDecimal.valueOf(resultDouble).setScale(2, RoundingMode.HALF_UP).doubleValue();
      }
    } catch (ScriptException sEx) {
      System.out.println("FAILED_CONVERT");
      sEx.printStackTrace();
      doubleResult = 0.0;
    }
    // The rounded value goes back through Double, so its text is Double.toString form, for example
    // "2.5" for 2.50 or "1.0E7" for ten million.
    return doubleResult.toString();
  }
}
