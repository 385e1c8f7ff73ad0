/*
 * Checks that chosen columns match SimpleValidation.patternNumericDotNegatif, but only on rows
 * whose position code contains a configured fragment. initialized reads the pipe-separated column
 * indexes and position codes. validate then checks one split row per call. For each failure it
 * adds an E11_00_FORMAT error that carries the pattern's description.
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

@XStreamAlias("medeNumericDotNegatifValidation")
public class MedeNumericDotNegatifValidation extends MapParamSegmentValidation {
    private String selectField;
    private String selectPosCode;

    @XStreamOmitField
    private ReferenceService referenceService = null;

    public MedeNumericDotNegatifValidation() {
        super();
    }

    public MedeNumericDotNegatifValidation(String strParam) {
        super(strParam);
    }

    @Override
    public MedeNumericDotNegatifValidation initialized() {
        selectField = getStringParameter("selectField");
        selectPosCode = getStringParameter("selectPosCode");
        return this;
    }

    @Override
    public void validate(ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat, ValidationResult validationResult) {
        List<SubmissionField> fields = submissionFormat.getFields();
        // Each index picks both the cell in the row and the field used for the error. An index
        // that is not numeric throws NumberFormatException.
        String[] selectedFields = selectField.split("[|]");
        String[] selectedPosCode = selectPosCode.split("[|]");
        String getPosCode = validationResult.rowSplited[1];
        for (String field : selectedFields) {
            // Whitespace is stripped before testing, so a cell holding only spaces counts as
            // empty.
            String getSelectField = validationResult.rowSplited[Integer.parseInt(field)].replaceAll("\\s+", "");


                for (int y = 0; y < selectedPosCode.length; y++) {
                        if (getPosCode.contains(selectedPosCode[y])) {
                            // Empty cells are accepted. Only a non-empty value that fails the
                            // pattern is an error, added once for each matching position-code
                            // fragment.
                            if (!(getSelectField.equals("")) && !getSelectField.matches(SimpleValidation.patternNumericDotNegatif.getPattern())) {
                                validationResult.errors.add(new ValidationError(fields.get(Integer.parseInt(field)), ValidationErrorCode.E11_00_FORMAT, SimpleValidation.patternNumericDotNegatif.getDesc()));
                            }
                    }
                }

        }
       
    }
}
