/*
 * Checks that chosen columns hold a score from 1 to 5, but only on rows whose position code
 * matches a configured fragment. initialized reads the pipe-separated column indexes and position
 * codes from the parameters. validate then handles one split row per call: it reads the row's
 * position code from column 1 and adds an E11_00_FORMAT error for each column that fails.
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

@XStreamAlias("medeCheckNilaiSkala")
public class MedeCheckNilaiSkala extends MapParamSegmentValidation {
    /**
     * Pipe-separated column indexes, such as "4|5". Each index picks the cell in the row and also
     * the entry in the format's field list that the error is reported against.
     */
    private String selectField;
    /**
     * Pipe-separated fragments matched against the row's position code by substring, not by
     * equality.
     */
    private String selectPosCode;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeCheckNilaiSkala() {
        super();
    }

    public MedeCheckNilaiSkala(String strParam) {
        super(strParam);
    }

    @Override
    public MedeCheckNilaiSkala initialized() {
        selectField = getStringParameter("selectField");
        selectPosCode = getStringParameter("selectPosCode");
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();
        String[] selectedFields = selectField.split("[|]");
        String[] selectedPosCode = selectPosCode.split("[|]");
        String getPosCode = validationResult.rowSplited[1];
        for (String field : selectedFields) {
            // All whitespace is removed first, so " 3 " passes. An empty cell becomes "" and falls
            // to the default case as an error.
            String getSelectField = validationResult.rowSplited[Integer.parseInt(field)].replaceAll("\\s+", "");

            for (int y = 0; y < selectedPosCode.length; y++) {
                // An error is added once per matching fragment, so a row code that contains two
                // fragments reports the same column twice.
                if (getPosCode.contains(selectedPosCode[y])) {
                    switch (getSelectField) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            break;
                        case "4":
                            break;
                        case "5":
                            break;
                        default:
                            validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)), ValidationErrorCode.E11_00_FORMAT, "angka 1, 2, 3, 4, dan 5."));
                            break;
                    }
                }
            }
        }
    }
}
