/*
 * Stores a per-form row count in static fields of SubmissionFormat, where MedeGetCountCall
 * compares against it. Each validate call reads the format's total row count. For form codes A0110
 * and A0120 it stores that total minus 3, and for A0810 the total minus 2; other codes store
 * nothing. It also counts rows whose first column starts with "D01" and prints that count.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

@XStreamAlias("medeGetCount")
public class MedeGetCount extends MapParamSegmentValidation {

    private String selectField;
    private String MultiValue;
    private String msgError;
    /**
     * Form code taken from the "form" parameter. It selects which static count is written.
     */
    private String Form;
    int count;
    int jml = 0;
    int jml2;
    private String status;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeGetCount() {
        super();
    }

    public MedeGetCount(String strParam) {
        super(strParam);
    }

    @Override
    public MedeGetCount initialized() {
        selectField = getStringParameter("selectField");
        MultiValue = getStringParameter("multiValue");
        msgError = getStringParameter("msgError");
        Form = getStringParameter("form");

        count = 0;
        jml = 0;
        jml2 = 0;
        status = "";
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        submissionFormat.getFields();
                
        int getTotalLine = submissionFormat.getTotalRow();
        
        if(validationResult.rowSplited[0].startsWith("D01"))
            jml++;
        
        System.out.println("validationResult.lineNumber == " + validationResult.lineNumber);
        System.out.println("jml == " + jml);
        switch (Form) {
            case "A0110":
                // Example: a total of 50 rows stores 47. Each call overwrites the field, so the
                // value from the latest call is the one kept.
                SubmissionFormat.totalRowFormA0110 = getTotalLine - 3;
                break;
            case "A0120":
                SubmissionFormat.totalRowFormA0120 = getTotalLine - 3;
                break;
            case "A0810":
                SubmissionFormat.totalRowFormA0810 = getTotalLine - 2;
                break;
        }
    }
}
