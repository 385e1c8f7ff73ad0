/*
 * Checks that chosen columns of one split row match the signed-number pattern whenever the row's
 * second column contains a configured position code. initialized() must fill selectField and
 * selectPosCode from the parameter map before validate() runs, since both are split without a null
 * check. Each failure goes into the shared ValidationResult as an E11_00_FORMAT error carrying the
 * pattern's description.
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

@XStreamAlias("numericNegatifValidation")
public class NumericNegatifValidation extends MapParamSegmentValidation {

    private String selectField;
    private String selectPosCode;
   
    
    @XStreamOmitField
    private ReferenceService referenceService = null;
    
    public NumericNegatifValidation() {
    }
    
    public NumericNegatifValidation(String param) {
        super(param);
    }
    
    @Override
    public NumericNegatifValidation initialized() {

        this.selectField = getStringParameter("selectField");
        this.selectPosCode = getStringParameter("selectPosCode");

        return this;
    }
    
    
    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {

        List<SubmissionField> fields = format.getFields();
        
        // Both lists are pipe-separated, and [|] matches a literal pipe. So "2|4" names columns 2
        // and 4 of rowSplited and of the format's field list, and those two lists must line up by
        // index.
        String[] arrselectField = selectField.split("[|]");
        String[] arrselectPosCode = selectPosCode.split("[|]");  
        String row = result.rowSplited[1];
        for (String arrselectField1 : arrselectField) {
           
            String number = result.rowSplited[Integer.parseInt(arrselectField1)].replaceAll("\\s+", "");
            for (int k=0; k<arrselectPosCode.length; k++){
                // Matching is by substring, so with codes "A1|B2" a row whose second column is
                // "XA1" is checked. Each further matching code repeats the check and its error.
                if (row.contains(arrselectPosCode[k])){
                    // Empty values are accepted, including cells that held only whitespace before
                    // it was stripped.
                    if (!number.equals("") && !number.matches(SimpleValidation.patternNumericNegatif.getPattern())){
                        result.errors.add(new ValidationError(fields.get(Integer.parseInt(arrselectField1)), ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericNegatif.getDesc()));
                    }
                }
                
            }
                        
        }
    }
}
