/*
 * Checks the number format of chosen columns in one split row, but only when the row's second
 * column contains one of the configured position codes. initialized() copies selectField,
 * selectPosCode and decDigit from the parent's parameter map. It must run before validate(), which
 * splits those strings directly. Each failing column adds an E11_00_FORMAT error to the shared
 * ValidationResult, tied to the SubmissionField at the same index.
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

import java.util.List;

@XStreamAlias("numericDotValidation")
public class NumericDotValidation extends MapParamSegmentValidation {

    
    private String selectField;
    private String selectPosCode;
    private int decDigit;
    
    @XStreamOmitField
    private ReferenceService referenceService = null;
    
    public NumericDotValidation() {
    }
    
    public NumericDotValidation(String param) {
        super(param);
    }
    
    @Override
    public NumericDotValidation initialized() {

        this.selectField = getStringParameter("selectField");
        this.selectPosCode = getStringParameter("selectPosCode");
        this.decDigit = getIntParameter("decDigit");
        
        return this;
    }
    
    
    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {

        List<SubmissionField> fields = format.getFields();
        
        // The regex [|] splits on a literal pipe, because a bare | is an empty alternation, so
        // "3|5" yields columns 3 and 5.
        String[] arrselectField = selectField.split("[|]");
        String[] arrselectPosCode = selectPosCode.split("[|]");
        String currRow = result.rowSplited[1];
        for (String arrselectField1 : arrselectField) {
           
            // Whitespace is stripped first, so " 1 234 " is tested as "1234". A blank cell becomes
            // empty and passes both checks.
            String number = result.rowSplited[Integer.parseInt(arrselectField1)].replaceAll("\\s+", "");
            for (int j=0; j<arrselectPosCode.length;j++){
                // This is a substring test, so code "01" also matches "101". A row that matches
                // two codes is checked, and reported, once per code.
                if (currRow.contains(arrselectPosCode[j])){
                    if (!number.equals("") && !number.matches(SimpleValidation.patternNumeric.getPattern())){
                        result.errors.add(new ValidationError(fields.get(Integer.parseInt(arrselectField1)), ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumeric.getDesc()));
                    }
                    else if (!number.equals("") && !number.matches(SimpleValidation.patternNumericDot.getPattern())){
                        result.errors.add(new ValidationError(fields.get(Integer.parseInt(arrselectField1)), ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericDot.getDesc()));
                    }

                }   
            }
        }
    }
}
