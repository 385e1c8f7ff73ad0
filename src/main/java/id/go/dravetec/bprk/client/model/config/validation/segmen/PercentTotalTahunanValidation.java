/*
 * Rejects a row whose selected percentage field exceeds 100. initialized() reads selectField,
 * percentTotal and precisionValue from the parameter map. validate() uses only selectField, as a
 * single field index. It hands that field, with the shared ValidationResult, to
 * ValidationUtil.validateDouble to get its value.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;

import java.util.List;

@XStreamAlias("percentTotalTahunanValidation")
public class PercentTotalTahunanValidation extends MapParamSegmentValidation {

    
    private String selectField;
    private double percentTotal;
    private double precisionValue;
    private int totalRow;
    
    @XStreamOmitField
    private ReferenceService referenceService = null;
    
    public PercentTotalTahunanValidation() {
    }
    
    public PercentTotalTahunanValidation(String param) {
        super(param);
    }
    
    @Override
    public PercentTotalTahunanValidation initialized() {

        this.selectField = getStringParameter("selectField");
        this.percentTotal = getDoubleParameter("percentTotal");
        this.precisionValue = getDoubleParameter("precisionValue");
        
        return this;
    }
    
    
    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {

        List<SubmissionField> fields = format.getFields();
        
            // selectField holds one index with no pipe list, so "7" selects field 7. A non-numeric
            // value throws NumberFormatException.
            Integer selectFieldIdx = Integer.parseInt(selectField);
            SubmissionField totalTahunanField = fields.get(selectFieldIdx);
            Double totalTahunanValue = ValidationUtil.validateDouble(totalTahunanField, result, false);           
          
            // The test is strict, so 100 passes and 100.5 fails. The Double is unboxed here, so a
            // null value would throw NullPointerException.
            if (totalTahunanValue>100){
                // The error carries the field, its name from the format and the limit written as
                // "100.00".
                result.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)),ValidationErrorCode.E50_24_TOTAL_PERCENT, format.getFieldName(Integer.parseInt(selectField)),"100.00"));     
            }
        
    }
}
