/*
 * Applies the plain numeric pattern to chosen columns of one split row, but only for rows whose
 * second column contains one of the configured position codes. selectField and selectPosCode are
 * read by initialized(), which has to run before validate(). Every mismatch appends an
 * E11_00_FORMAT error for the field at that column index.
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

@XStreamAlias("numericValidation")
public class NumericValidation extends MapParamSegmentValidation {

    
    private String selectField;
    private String selectPosCode;
    
    @XStreamOmitField
    private ReferenceService referenceService = null;
    
    public NumericValidation() {
    }
    
    public NumericValidation(String param) {
        super(param);
    }
    
    @Override
    public NumericValidation initialized() {

        this.selectField = getStringParameter("selectField");
        this.selectPosCode = getStringParameter("selectPosCode");
        
        return this;
    }
    
    
    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {

        List<SubmissionField> fields = format.getFields();
        
        String[] arrselectField = selectField.split("[|]");
        String[] arrselectPosCode = selectPosCode.split("[|]");        
        // index holds the text of column 1, and every position code is searched for in it.
        String index = result.rowSplited[1];
        for (int i=0; i<arrselectField.length; i++) {
           
            // Each selected column must be a valid index into rowSplited, or the parse or the
            // array access throws. Whitespace is removed, so "1 000" is tested as "1000".
            String number = result.rowSplited[Integer.parseInt(arrselectField[i])].replaceAll("\\s+", "");
            for (int j=0; j<arrselectPosCode.length; j++){
                if (index.contains(arrselectPosCode[j])){                 
                    // An empty value skips the check. A row matching several codes reports the
                    // same field once per matching code.
                    if (!number.equals("") && !number.matches(SimpleValidation.patternNumeric.getPattern())){
                        result.errors.add(new ValidationError(fields.get(Integer.parseInt(arrselectField[i])), ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumeric.getDesc()));
                    }
                }
            }
        }
    }

}
