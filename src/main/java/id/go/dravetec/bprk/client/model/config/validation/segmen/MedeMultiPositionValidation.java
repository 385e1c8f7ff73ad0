/*
 * Requires at least one row to carry a given value in one column, and adds an E50_18_MULTIPOSITION
 * error otherwise. validate counts matching rows in the jml field across calls. On the row whose
 * line number equals the total row count minus one, it reports an error if none matched and then
 * resets the counters. The count therefore covers only rows validated since the last reset.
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

import java.util.List;

@XStreamAlias("medeMultiPositionValidation")
public class MedeMultiPositionValidation extends MapParamSegmentValidation {

    private String selectField;
    private String MultiValue;
    private String msgError;
    private String data;
    int count;
    int jml;
    int jml2;
    private String status;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeMultiPositionValidation() {
        super();
    }

    public MedeMultiPositionValidation(String strParam) {
        super(strParam);
    }

    @Override
    public MedeMultiPositionValidation initialized() {
        selectField = getStringParameter("selectField");
        MultiValue = getStringParameter("multiValue");
        msgError = getStringParameter("msgError");
        msgError = getStringParameter("msgError");

        count = 0;
        jml = 0;
        jml2 = 0;
        status = "";
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();
        

        int getTotalLine = submissionFormat.getTotalRow();
        int getMaxLine = getTotalLine - 1;

        // The comparison uses the exact text with no whitespace removed, so "A " does not equal
        // "A".
        if (validationResult.rowSplited[Integer.parseInt(selectField)].equals(MultiValue)) {
            jml++;
            status = "ada";
        } else {
            jml2++;
            status = null;
        }

        // Example: with 10 total rows, the check runs at line number 9. Rows validated after it
        // start a fresh count.
        if (validationResult.lineNumber == getMaxLine) {
            count = 0;
            if (jml == 0) {
                validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_18_MULTIPOSITION, msgError));
            }

            jml = 0;
            jml2 = 0;
        }
        
    }
}
