/*
 * Reports selected columns that hold a value on rows whose code in column 1 contains one of the
 * configured codes. initialized reads selectField and selectPosCode, both separated by '|', and
 * must run before validate. Each non-empty selected column on a matching row yields one must-empty
 * error on its own field.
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

@XStreamAlias("MedeApoloMustEmpty")
public class MedeApoloMustEmpty extends MapParamSegmentValidation {
    /**
     * Column indexes, separated by '|', that must stay empty. Each index picks both the row cell
     * to test and the field to report.
     */
    private String selectField;
    /**
     * Codes, separated by '|', that are searched for inside the row code in column 1.
     */
    private String selectPosCode;
    private String msgError;
    private String field;

    @XStreamOmitField
    private ReferenceService referenceService=null;

       public MedeApoloMustEmpty() {

       }

    	public MedeApoloMustEmpty(String params) {
        super(params);
       }

       @Override
       public MedeApoloMustEmpty initialized() {
           this.selectField = getStringParameter("selectField");

           this.selectPosCode = getStringParameter("selectPosCode");
           this.msgError = getStringParameter("msgError");
           
           return this;
       }

       @Override
       public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
           List<SubmissionField> fields = format.getFields();

           String[] arrSelectField = this.selectField.split("[|]");
           String[] arrSelectPosCode = this.selectPosCode.split("[|]");;
           String row = result.rowSplited[1];

           for (String value2 : arrSelectField) {
               // All whitespace is removed, so a cell holding only spaces counts as empty.
               String value2s = result.rowSplited[Integer.parseInt(value2)].replaceAll("\\s+", "");
               for (int i = 0; i < arrSelectPosCode.length; i++) {
                   // Containment, not equality: the code "12" also matches "123". A column is
                   // reported at most once, on the first code that matches.
                   if(row.contains(arrSelectPosCode[i])){

                       // After whitespace removal this holds for any non-empty cell. For example,
                       // " 5 " becomes "5" and is reported.
                       if (!value2s.trim().equals("") && value2s.length() >= 1) {
                           result.errors.add(new ValidationError(fields.get(Integer.parseInt(value2)), ValidationErrorCode.E13_01_MUSTEMPTY,""));
                       }
                       break;

                   }

               }

           }

       	}
       }
