/*
 * Compares a row's left formula sum with a percentage: the right formula sum divided by the number
 * of map entries for formCode, times 100. Both sums come from the first entry of the shared static
 * map SubmissionFormat.mapPosValueLTBPRK whose key contains the office code and format code and
 * whose selectField cell equals the row's. getFormValue counts the entries from the same map.
 * initialized must run before validate. A failed comparison adds E50_21_FORMULA with the formatted
 * percentage; a zero count, or a NullPointerException during the check, adds E50_19_FORMULA_FORM
 * naming formCode.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@XStreamAlias("compareSumColumnDivideByCountFormValidationTahunan")
public class CompareSumColumnDivideByCountFormValidationTahunan extends MapParamSegmentValidation {
  private String selectField;
  private String leftFieldFormula;
  private String rightFieldFormula;
  private String operator;
  private Comparation comparation;
  private Boolean roundFull;
  private String msgError;
  private int totalRow;
  private String formCode;

  @XStreamOmitField
  private ReferenceService referenceService = null;

  public CompareSumColumnDivideByCountFormValidationTahunan() {
  }

  public CompareSumColumnDivideByCountFormValidationTahunan(String param) {
    super(param);
  }

  @Override
  public CompareSumColumnDivideByCountFormValidationTahunan initialized() {
    this.leftFieldFormula = this.getStringParameter("leftFieldFormula");
    this.rightFieldFormula = this.getStringParameter("rightFieldFormula");
    this.operator = this.getStringParameter("operator");
    this.selectField = this.getStringParameter("selectField");
    this.msgError = this.getStringParameter("msgError");
    this.formCode = this.getStringParameter("formCode");
    // operator must be non-null for this switch; an unlisted value leaves comparation null.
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
    this.roundFull = this.getBooleanParameter("roundFull");
    if (this.roundFull == null) {
      this.roundFull = Boolean.FALSE;
    }

    return this;
  }

  @Override
  public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format,
      ValidationResult result) {
    List<SubmissionField> fields = format.getFields();
    totalRow = format.getTotalRow().intValue() - 1;

    try {
      // The count covers every key holding "-formCode-", across all offices in the map.
      Double formItems = getFormValue(format, formCode);
      String strLeftFormula = readFormula(leftFieldFormula, result, format);
      String strRigthFormula = readFormula(rightFieldFormula, result, format);
      // readFormula returns Double.toString text or "0", both of which parse here.
      Double resultLeft = Double.parseDouble(strLeftFormula);
      Double resultRight = Double.parseDouble(strRigthFormula);
      Double tmpResult = 0.0;
      // With no matching entries the division is skipped, so no Infinity or NaN is compared, and
      // E50_19_FORMULA_FORM is added instead.
      if (formItems > 0) {
        // For example, a right sum of 50 over 4 entries gives 1250.0, which is formatted as
        // "1250.00".
        tmpResult = (resultRight / formItems) * 100;

        // "#.00" keeps two decimals using DecimalFormat's default HALF_EVEN rounding, so 333.3333
        // becomes "333.33". The comparison then uses the same value that is passed with the error.
        // Locale.ROOT keeps '.' as the separator, so Double.parseDouble reads it back under any
        // default locale.
        DecimalFormat converter = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // A value below 1 prints without a leading zero, so 0.5 becomes ".50", which
        // Double.parseDouble still reads as 0.5.
        String value = converter.format(tmpResult);

        String[] msgErrorSplit = msgError.split("[|]");
        String msgErrorNew = msgErrorSplit[0] + " " + comparation.getCode() + " " + msgErrorSplit[1];

        // The left sum is compared, unrounded, against the rounded percentage.
        if (!comparation.testCompareDouble(resultLeft, Double.parseDouble(value))) {
          result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
              ValidationErrorCode.E50_21_FORMULA, msgErrorNew, value));
        }
      } else {
        result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
            ValidationErrorCode.E50_19_FORMULA_FORM, formCode));
      }
    } catch (NullPointerException e) {
      // Any NullPointerException in the block, such as a null selectField cell in a matching map
      // entry or a null msgError, is reported as this same form error.
      result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),
          ValidationErrorCode.E50_19_FORMULA_FORM, formCode));
    }
  }

  /**
   * Validasi untuk sum items cell
   */
  private String readFormula(String formula, ValidationResult result, SubmissionFormat format) {
    // Formats without an office code take sums under "000".
    String code = "000";
    if (format.getHaveOfficeCode()) {
      code = result.rowSplited[1];
    }

    String[] multiSplit = formula.split("(?<=[-+*/()@])|(?=[-+*/()])");
    // The row's own cell at selectField picks which map entry supplies the values.
    final String selectValue = result.rowSplited[Integer.parseInt(selectField)];
    Map<Integer, String> multiMap = new HashMap<>();
    for (int i = 0; i < multiSplit.length; i++) {
      multiMap.put(i, multiSplit[i]);
    }
    Double summaryValue = 0.0;
    // Keys are matched by substring against the office code, '-' and the format code.
    String keyCab = code + "-" + format.getCode();

    for (Map.Entry<String, List<String>> entryCab : SubmissionFormat.mapPosValueLTBPRK.entrySet()) {
      String keyBuffCab = entryCab.getKey();
      if (keyBuffCab.contains(keyCab)) {
        String captionField = entryCab.getValue().get(Integer.parseInt(selectField));
        // The sum restarts for each key, and the method returns at the first entry whose
        // selectField cell equals the row's, so only that entry is summed; with no such entry the
        // result is "0".
        summaryValue = 0.0;
        if (captionField.equals(selectValue)) {
          for (Map.Entry<Integer, String> entry : multiMap.entrySet()) {
            String[] entrySplit = entry.getValue().split("[:]");
            String id = entrySplit[0];
            // Only all-digit ids count, each adding that column of the entry. Operator tokens are
            // not applied, so "3-5" adds columns 3 and 5, and any text after ':' is ignored.
            if (id.matches("^[0-9]+$")) {
              if (!id.equals("0.00")) {
                try {
                  summaryValue = summaryValue
                      + Double.parseDouble(entryCab.getValue().get(Integer.parseInt(id)));
                } catch (NumberFormatException e) {
                  // A non-numeric cell adds an E50_20_TOTAL_VALUE error with no field, and summing
                  // continues without that cell.
                  result.errors.add(new ValidationError(null, ValidationErrorCode.E50_20_TOTAL_VALUE,
                      null, null));
                }
              }
            }
          }
          return Double.toString(summaryValue);
        }
      }
    }
    return "0";
  }

  /**
   * Counts the map keys containing formCode between two dashes: formCode "12" counts a key holding
   * "-12-" but not one ending in "-12". The count is returned as a Double so validate can divide
   * by it directly.
   */
  private Double getFormValue(SubmissionFormat format, String formCode) {
    Double formCounter = 0.0;
    for (Map.Entry<String, List<String>> entryCab : SubmissionFormat.mapPosValueLTBPRK.entrySet()) {
      String keyBuffCab = entryCab.getKey();
      if (keyBuffCab.contains("-" + formCode + "-")) {
        formCounter += 1.0;
      }
    }
    return formCounter;
  }
}
