/*
 * Checks one submission row by comparing two formula results, where each formula sums values for
 * the row's office from the shared static map SubmissionFormat.mapPosValueLBBPRK. initialized
 * copies the string and boolean parameters into fields and must run before validate, which reads
 * them. validate takes one of two exclusive paths, chosen by the row's column-1 value and
 * joinOfficeOnly. It evaluates both sides through readFormula or readFormulaCondition and adds an
 * E50_10_FORMULA2 error when the comparison fails. Multi-token formulas become an arithmetic
 * string that convertValue evaluates, and the optional office-code check records failing codes in
 * the static set SubmissionFormat.officeCodeErrorChecker.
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
import java.util.function.BiPredicate;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

@XStreamAlias("comparePosValidation")
public class ComparePosValidationBigDecimal extends MapParamSegmentValidation {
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
  /**
   * Default test for the first path of validate is equality by compareTo, which ignores scale, so
   * 2.5 equals 2.50.
   */
  private BiPredicate<BigDecimal, BigDecimal> bigDecimalTest = (t1, t2) -> t1.compareTo(t2) == 0;

  @XStreamOmitField
  private ReferenceService referenceService = null;

  public ComparePosValidationBigDecimal() {
    bigDecimalTest = (t1, t2) -> t1.compareTo(t2) == 0;
  }

  public ComparePosValidationBigDecimal(String param) {
    super(param);
    if (bigDecimalTest == null) {
      bigDecimalTest = (t1, t2) -> t1.compareTo(t2) == 0;
    }
  }

  @Override
  public ComparePosValidationBigDecimal initialized() {
    this.leftFormula = this.getStringParameter("leftFormula");
    this.rightFormula = this.getStringParameter("rightFormula");
    this.rightFieldCondition = this.getStringParameter("rightFieldCondition");
    this.rightFieldValue = this.getStringParameter("rightFieldValue");
    this.operator = this.getStringParameter("operator");
    this.selectField = this.getStringParameter("selectField");
    this.selectPosCode = this.getStringParameter("selectPosCode");
    this.msgError = this.getStringParameter("msgError");
    // operator must be non-null, since a switch on a null String throws NullPointerException; any
    // value other than these six leaves comparation null, and validate then fails at
    // comparation.getCode().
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
    // Missing boolean parameters default to false, so the unboxing in validate and convertValue
    // never meets null.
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

    // Column 1 of the row picks the path: "000" is handled only when joinOfficeOnly is set, any
    // other value only when it is not. It is also appended to the message.
    String buffKodeKantor = result.rowSplited[1];
    // msgError must contain a '|', otherwise msgErrorSplit[1] throws
    // ArrayIndexOutOfBoundsException; "Total A|Total B" for row code 001 gives "Total A X Total B
    // Sandi Kantor 001", with X from comparation.getCode().
    String[] msgErrorSplit  = msgError.split("[|]");
    String msgErrorNew = msgErrorSplit[0] + " " + comparation.getCode()
        + " " + msgErrorSplit[1] + " Sandi Kantor " + buffKodeKantor ;

    if (!buffKodeKantor.equals("000") && !joinOfficeOnly) {
      // Only a row whose column 2 equals selectPosCode is compared; with selectPosCode null,
      // equals returns false and this block is skipped.
      if (format.getHavePosCode() && result.rowSplited[2].equals(selectPosCode)) {
        String strLeftValue = readFormula(leftFormula, result, format);
        BigDecimal leftValue = new BigDecimal(strLeftValue);
        BigDecimal rightValue = BigDecimal.ZERO;
        // With rightFieldCondition set, the right side sums only map entries whose condition
        // column holds one of the rightFieldValue entries.
        if (rightFieldCondition == null) {
          String strInputEvaluation = readFormula(rightFormula, result, format);
          rightValue = new BigDecimal(strInputEvaluation);
        } else {
          String strInputEvaluation = readFormulaCondition(rightFormula, result, format);
          rightValue = new BigDecimal(strInputEvaluation);
        }
        // testCompareBigDecimal decides this path; a false result adds the error to the field at
        // index selectField of the format's field list.
        if (!this.testCompareBigDecimal(leftValue, rightValue)) {
          result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
              ValidationErrorCode.E50_10_FORMULA2, msgErrorNew));
        }
      }

      // While the row's code is absent from the shared static set, both formulas are read without
      // the condition filter, parsed as doubles and compared with comparation.
      if (officeCodeErrorChecker) {
        if (!SubmissionFormat.officeCodeErrorChecker.contains(buffKodeKantor)) {
          String strLeftValueNonDecimal = readFormula(leftFormula, result, format);
          Double leftValueNonDecimal = Double.parseDouble(strLeftValueNonDecimal);
          String strRightValueNonDecimal = readFormula(rightFormula, result, format);
          Double rightValueNonDecimal = Double.parseDouble(strRightValueNonDecimal);
          if (!comparation.testCompareDouble(leftValueNonDecimal, rightValueNonDecimal)) {
            result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
                ValidationErrorCode.E50_10_FORMULA2, msgErrorNew));
            // Storing the code in the shared static set stops this check for later rows with the
            // same code, so each code gets at most one such error while the set keeps it.
            SubmissionFormat.officeCodeErrorChecker.add(buffKodeKantor);
          }
        }
      }
    }

    // Second path, for code "000" with joinOfficeOnly: same pos-code gate and formulas as the
    // first, but compared as doubles with the configured comparation.
    if (buffKodeKantor.equals("000") && joinOfficeOnly) {
      if (format.getHavePosCode() && result.rowSplited[2].equals(selectPosCode)) {
        String strLeftValue = readFormula(leftFormula, result, format);
        Double leftValue = Double.parseDouble(strLeftValue);
        Double rightValue = null;
        if (rightFieldCondition == null) {
          String strInputEvaluation = readFormula(rightFormula, result, format);
          rightValue = Double.parseDouble(strInputEvaluation);
        } else {
          String strInputEvaluation = readFormulaCondition(rightFormula, result, format);
          rightValue = Double.parseDouble(strInputEvaluation);
        }
        if (!comparation.testCompareDouble(leftValue, rightValue)) {
          result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
              ValidationErrorCode.E50_10_FORMULA2, msgErrorNew));
        }
      }
    }
  }

  /**
   * Falls back to the same compareTo equality when bigDecimalTest is null, so a result is always
   * returned; for example, 1.50 and 1.5 count as equal.
   */
  public boolean testCompareBigDecimal(BigDecimal t1, BigDecimal t2) {
    if (bigDecimalTest == null) {
      return t1.compareTo(t2) == 0;
    }
    return bigDecimalTest.test(t1, t2);
  }

  /**
   * Validasi untuk sum items cell
   */
  private String readFormula(String formula, ValidationResult result, SubmissionFormat format) {
    String into = "";
    // Without an office code in the format, sums are taken under "000".
    String buffKodeKantor = "000";
    if (format.getHaveOfficeCode()) {
      buffKodeKantor = result.rowSplited[1];
    }

    // Splits after each of - + * / ( ) @ and before each of - + * / ( ), keeping operators as
    // their own tokens: "100:3+200:3" becomes "100:3", "+", "200:3", while "@" stays on the end of
    // the token before it.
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
        // A token "itemId:posId" names an item and a value column; when selectPosCode is null,
        // selectField is the column for every token. A token without ':' leaves posId null, and
        // Integer.parseInt(null) then throws NumberFormatException for every entry, so that sum is
        // 0.
        posId = selectPosCode == null ? selectField : entrySplit[1];
      } catch (ArrayIndexOutOfBoundsException e) {
      }

      String keyPref = buffKodeKantor + "-" + itemId;
      // Only tokens made of an optional minus and digits are looked up, so a plain "100" is read
      // as an item id and not a constant; operators, parentheses and decimals such as "2.5" pass
      // through unchanged.
      if (itemId.matches("-?\\d+")) {
        BigDecimal summaryBigDec = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> entryPos : SubmissionFormat.mapPosValueLBBPRK.entrySet()) {
          String keyPos = entryPos.getKey();
          if (keyPos.contains(keyPref)) {
            try {
              // Adds the entry's value at index posId; a non-numeric or null cell is skipped
              // through the catch.
              summaryBigDec = summaryBigDec
                  .add(new BigDecimal(entryPos.getValue().get(Integer.parseInt(posId))));
            } catch (NumberFormatException | NullPointerException e) {
              continue;
            }
          }
        }
        // A negative sum is parenthesised when the formula has several tokens, so "100:3-200:3"
        // with sums 1500 and -3 joins as "1500-(-3)"; a one-token formula returns the bare "-3".
        entry.setValue(multiSplit.length > 1 && summaryBigDec.signum() < 0
            ? "(" + summaryBigDec.toString() + ")" : summaryBigDec.toString());
      }
      into = into.concat(entry.getValue());
    }
    // Only multi-token formulas go through the script engine: sums 1500 and 500 join as "1500+500"
    // and come back as "2000.00", or "2000" with roundFull. A single token is returned unrounded.
    if (multiSplit.length > 1) {
      into = convertValue(into);
    }
    return into;
  }

  /**
   * Works like readFormula, but adds an entry only when its cell at index rightFieldCondition
   * equals one of the '|'-separated rightFieldValue entries; rightFieldValue "A|B" keeps entries
   * whose condition cell is "A" or "B".
   */
  private String readFormulaCondition(String formula, ValidationResult result, SubmissionFormat format) {
    String into = "";
    String buffKodeKantor = "000";
    if (format.getHaveOfficeCode()) {
      buffKodeKantor = result.rowSplited[1];
    }

    String[] multiSplit = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
    // rightFieldValue must be non-null whenever this method runs, because it is split
    // unconditionally.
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

      String keyPref = buffKodeKantor + "-" + itemId;
      if (itemId.matches("-?\\d+")) {
        BigDecimal summaryBigDec = BigDecimal.ZERO;
        for (Map.Entry<String, List<String>> entryPos : SubmissionFormat.mapPosValueLBBPRK.entrySet()) {
          String keyPos = entryPos.getKey();
          if (keyPos.contains(keyPref)) {
            try {
              // A non-numeric rightFieldCondition makes Integer.parseInt throw
              // NumberFormatException for each matching key, and the catch then skips that entry.
              if (excepts.contains(entryPos.getValue().get(Integer.parseInt(rightFieldCondition)))) {
                summaryBigDec = summaryBigDec
                    .add(new BigDecimal(entryPos.getValue().get(Integer.parseInt(posId))));
              }
            } catch (NumberFormatException e) {
              continue;
            }
          }
        }
        entry.setValue(multiSplit.length > 1 && summaryBigDec.signum() < 0
            ? "(" + summaryBigDec.toString() + ")" : summaryBigDec.toString());
      }
      into = into.concat(entry.getValue());
    }
    if (multiSplit.length > 1) {
      into = convertValue(into);
    }
    return into;
  }

  /**
   * Evaluates the expression with the JavaScript engine and rounds HALF_UP to 2 places, or to 0
   * with roundFull. So 10/3 gives "3.33", or "3" with roundFull. A non-numeric, NaN or infinite
   * result gives "0.00" ("0" with roundFull). A ScriptException is printed and gives "0".
   */
  private String convertValue(String param) {
    BigDecimal bigDecimalResult = BigDecimal.ZERO;
    // A new engine is created on each call, so no script state carries over between formulas.
    ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
    try {
      Object result = engine.eval(param);
      if (result instanceof Number && !Double.isNaN(((Number) result).doubleValue())
          && !Double.isInfinite(((Number) result).doubleValue())) {
        // Building from the Number's string keeps the decimal text the engine produced, so 0.1
        // stays 0.1 instead of the long binary expansion that new BigDecimal(double) gives.
        bigDecimalResult = new BigDecimal(((Number) result).toString());
      }
      // Text such as "1.0E10" parses with scale -9; setScale(0) turns it into plain digits.
      if (bigDecimalResult.scale() < 0) {
        bigDecimalResult = bigDecimalResult.setScale(0, RoundingMode.HALF_UP);
      }
      if (roundFull) {
        bigDecimalResult = bigDecimalResult.setScale(0, RoundingMode.HALF_UP);
      } else {
        bigDecimalResult = bigDecimalResult.setScale(2, RoundingMode.HALF_UP);
      }
    } catch (ScriptException sEx) {
      System.out.println("FAILED_CONVERT");
      sEx.printStackTrace();
    }
    return bigDecimalResult.toString();
  }
}
