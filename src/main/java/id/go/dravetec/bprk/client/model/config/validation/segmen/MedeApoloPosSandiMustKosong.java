/*
 * Requires a selected column to be filled whenever a companion column holds a value, on rows whose
 * code in column 1 contains one of the configured codes. initialized reads the parameters.
 * validate compares each selected column with the single selectFieldRight column. It adds an
 * E20_02_MUSTEMPTY error to the selected field when that column is empty while the companion is
 * not.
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

@XStreamAlias("medeApoloPosSandiMustKosong")
public class MedeApoloPosSandiMustKosong extends MapParamSegmentValidation {
    private String selectField;
    private String selectPosCode;
    /**
     * Index of the companion column whose filled value makes the selected columns required.
     */
    private String selectFieldRight;
    private String msgError;
    private String field;

    @XStreamOmitField
    private ReferenceService referenceService=null;

       public MedeApoloPosSandiMustKosong() {

       }

    	public MedeApoloPosSandiMustKosong(String params) {
        super(params);
       }

       @Override
       public MedeApoloPosSandiMustKosong initialized() {
           this.selectField = getStringParameter("selectField");

           this.selectPosCode = getStringParameter("selectPosCode");
           this.selectFieldRight = getStringParameter("selectFieldRight");
           this.msgError = getStringParameter("msgError");
           
           return this;
       }

       @Override
       public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
           List<SubmissionField> fields = format.getFields();

           String[] arrSelectField = this.selectField.split("[|]");
           String[] arrSelectPosCode = this.selectPosCode.split("[|]");;

           String value3 = this.selectFieldRight;

           String row = result.rowSplited[1];

           for (String value2 : arrSelectField) {
               String value2s = result.rowSplited[Integer.parseInt(value2)].replaceAll("\\s+", "");

               // The companion cell is the same for every selected column. It is read with
               // whitespace removed, so spaces alone count as empty.
               String value3s = result.rowSplited[Integer.parseInt(value3)].replaceAll("\\s+", "");

               // All codes are tried without stopping, so several matching codes give several
               // errors for the same column.
               for (int i = 0; i < arrSelectPosCode.length; i++) {

                   if(row.contains(arrSelectPosCode[i])){

                       // For example, a selected cell "" with companion "100" gives an error,
                       // while both empty or both filled gives none.
                       if (value2s.trim().equals("") && value2s.length() < 1) {
                           if(!value3s.trim().equals("") && value3s.length() >= 1){
                               result.errors.add(new ValidationError(fields.get(Integer.parseInt(value2)), ValidationErrorCode.E20_02_MUSTEMPTY,""));
                           }

                       }

                   }

               }

           }

       }

   }
