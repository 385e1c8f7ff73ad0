/*
 * Compares the current format's row count with the count that MedeGetCount stored in static
 * SubmissionFormat fields under the same form code. On a mismatch it adds an E50_00_OTHER error
 * with the configured message, attached to the field at index selectField. Because the stored
 * counts are static, any MedeGetCount instance writing that form code decides which value is
 * compared here.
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

@XStreamAlias("medeGetCountCall")
public class MedeGetCountCall extends MapParamSegmentValidation {

    private String selectField;
    private String MultiValue;
    private String msgError;
    private String Form;
    int count;
    int jml;
    int jml2;
    private String status;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    /**
     * Not serialized, so after deserialization it holds false until initialized resets it. Within
     * one instance it keeps its value from row to row.
     */
    @XStreamOmitField
    private boolean reported;

    public MedeGetCountCall() {
        super();
    }

    public MedeGetCountCall(String strParam) {
        super(strParam);
    }

    @Override
    public MedeGetCountCall initialized() {
        selectField = getStringParameter("selectField");
        MultiValue = getStringParameter("multiValue");
        msgError = getStringParameter("msgError");
        Form = getStringParameter("form");

        count = 0;
        jml = 0;
        jml2 = 0;
        status = "";
        reported = false;
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();
        
        // Example: a total of 40 rows gives 38, which must equal the stored count for the form.
        int getTotalLine = submissionFormat.getTotalRow() - 2;
        
        // Only A0110, A0120 and A0810 are checked; any other code never reports.
        switch (Form) {
            case "A0110":
                // The comparison runs on every validate call, using whatever value was stored
                // last; a mismatch is reported once per file.
                if (getTotalLine != SubmissionFormat.totalRowFormA0110 && !reported) {
                    reported = true;
                    // The field list is indexed by selectField, so that parameter must parse as an
                    // integer within the list.
                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_00_OTHER, msgError));
                }
                break;
            case "A0120":
                if (getTotalLine != SubmissionFormat.totalRowFormA0120 && !reported) {
                    reported = true;
                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_00_OTHER, msgError));
                }
                System.out.println("-------------------------------------------");
                break;
            case "A0810":
                if (getTotalLine != SubmissionFormat.totalRowFormA0810 && !reported) {
                    reported = true;
                    validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(selectField)), ValidationErrorCode.E50_00_OTHER, msgError));
                }
                break;
        }
    }
}
