/*
 * Checks a conditional required-field rule on one split row, choosing between two rule codes by
 * where the row's data date falls relative to a configured date pair. initialized copies named
 * parameters into fields, so it must run before validate. validate parses the dates, picks
 * requiredConditionIN or requiredConditionOUT, and asks resultCondition whether the row's
 * condition columns hold one of the allowed values. Only when that returns true does
 * resultRequired apply the code and append errors to the shared ValidationResult. Column
 * parameters are zero-based indexes used both into result.rowSplited and into the format's field
 * list.
 */
package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@XStreamAlias("existConditionalWithPeriod")
public class ExistConditionalWithPeriod extends MapParamSegmentValidation {

	/**
	 * Holds a column index as text, parsed with Integer.parseInt on every use, so a non-numeric
	 * value throws NumberFormatException during validation.
	 */
	private String selectField;
	private String startPeriod;
	/**
	 * Period bounds are dates in yyyyMMdd form, for example "20240131", parsed in validate.
	 */
	private String endPeriode;
	private String fieldCondition1st;
	private String fieldCondition2nd;
	private String	conditionValue1st;
	private String	conditionValue2nd;
	private String	requiredConditionIN;
	private String	requiredConditionOUT;
	/**
	 * Column index consulted only by the "OC" rule code.
	 */
	private String	OptionalConditionField;
	
	public ExistConditionalWithPeriod() {
		
	}	
	
	public ExistConditionalWithPeriod(String params) {			
		super(params);		
	}

	@Override
	public ExistConditionalWithPeriod initialized() {
				
		// A null fieldCondition2nd is treated later as meaning there is no second condition; the
		// other condition fields are used unconditionally.
		this.selectField =getStringParameter("selectField");
		this.startPeriod =getStringParameter("startPeriod");
		this.endPeriode =getStringParameter("endPeriode");			
		this.fieldCondition1st = getStringParameter("fieldCondition1st");
		this.fieldCondition2nd = getStringParameter("fieldCondition2nd");
		this.conditionValue1st = getStringParameter("conditionValue1st");
		this.conditionValue2nd = getStringParameter("conditionValue2nd");
		this.requiredConditionIN = getStringParameter("requiredConditionIN");
		this.requiredConditionOUT = getStringParameter("requiredConditionOUT");
		this.OptionalConditionField = getStringParameter("OptionalConditionField");

		return this;		
		
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat submissionFormat, ValidationResult result) {
		//parameter waktu
		List<SubmissionField> Fields = submissionFormat.getFields();		
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
		LocalDate dataYearMonth = data.getDataYearMonth();
		// LocalDate.parse throws DateTimeParseException when the text does not match yyyyMMdd, so
		// a malformed period parameter stops validation of the row.
		LocalDate startPeriode = LocalDate.parse(this.startPeriod, formatter);		
		LocalDate endPeriode = LocalDate.parse(this.endPeriode, formatter);
			//test parameter waktu
			if(Comparation.lte.testCompareDate(startPeriode, dataYearMonth) && Comparation.gte.testCompareDate(endPeriode, dataYearMonth)){
				//di dalam periode
				
				//paramter required
				if (!StringUtils.isEmpty(this.requiredConditionIN)) {					
					
					// The rule code is applied only when the row's condition columns match;
					// otherwise no error is added for this row.
					if(resultCondition(result)) {
						resultRequired(result,Fields,requiredConditionIN);					
					}		
					else {
						//nothing test
					}
					
				}				
			}
			// This check is a separate if rather than an else, so its outcome depends only on the
			// gt/lt comparisons of the same two dates.
			if((Comparation.gt.testCompareDate(startPeriode, dataYearMonth) || Comparation.lt.testCompareDate(endPeriode, dataYearMonth))) {
				//diluar periode
				//paramter required						
				if (!StringUtils.isEmpty(this.requiredConditionOUT)) {
					
					if(resultCondition(result)) {
						resultRequired(result,Fields,requiredConditionOUT);					
					}		
					else {
						//nothing test
					}

				}				
			}		
				
			
	}
	
	/**
	 * Returns true when the condition column values are among the allowed values; List.contains
	 * uses String.equals, so matching is exact and case-sensitive.
	 */
	private Boolean resultCondition(ValidationResult result) {
		//selectField 1
		String fieldCondition1stRslt = result.rowSplited[Integer.parseInt(this.fieldCondition1st)];
		// The allowed values are pipe-separated: "A|B" becomes ["A","B"], so a cell "B" matches
		// while "b" or "AB" do not.
		String[] valueFieldCond1st = conditionValue1st.split("[|]");
    	List<String> valueFieldCond1stAll = Arrays.asList(Arrays.stream(valueFieldCond1st).toArray(String[]::new));
    	
    	// With no second condition only the first column decides; otherwise both must match, e.g.
    	// cells "A" and "X" against "A|B" and "X" give true, while "A" and "Y" give false.
    	if (this.fieldCondition2nd==null) {
    		return	valueFieldCond1stAll.contains(fieldCondition1stRslt);	
    	}
    	else {
        	String fieldCondition2ndRslt = result.rowSplited[Integer.parseInt(this.fieldCondition2nd)];
        	String[] valueFieldCond2nd = conditionValue2nd.split("[|]");
        	List<String> valueFieldCond2ndAll = Arrays.asList(Arrays.stream(valueFieldCond2nd).toArray(String[]::new));
        	
        	return	(valueFieldCond1stAll.contains(fieldCondition1stRslt)&&valueFieldCond2ndAll.contains(fieldCondition2ndRslt));
    	}
	}
	
	/**
	 * Builds the explanatory message from field names and cell values, then applies the code
	 * paramRequired to the selectField column.
	 */
	private void resultRequired(ValidationResult result,List<SubmissionField> Fields, String paramRequired) {
		//selectField
		String selectFieldRslt = result.rowSplited[Integer.parseInt(this.selectField)];	
		String fieldCondition1stRslt = result.rowSplited[Integer.parseInt(this.fieldCondition1st)];
		// The second column's value and name default to empty strings when there is no second
		// condition; they only feed pesan2, which is then not selected.
		String fieldCondition2ndRslt = this.fieldCondition2nd==null ? "" : result.rowSplited[Integer.parseInt(this.fieldCondition2nd)];
		
		
		String fieldNameCond1st = Fields.get(Integer.parseInt(this.fieldCondition1st)).getName();
		String fieldNameCond2nd = this.fieldCondition2nd==null ? "" : Fields.get(Integer.parseInt(this.fieldCondition2nd)).getName();

		//pesan1 : kolom selectField tidak boleh dikosongkan karena kolom fieldCondition1st diisi dengan conditionValue
		String pesan1 = String.format("karena kolom '%1$s' bernilai '%2$s'",fieldNameCond1st,fieldCondition1stRslt);
		//pesan2 : kolom selectField tidak boleh dikosongkan karena kolom fieldCondition1st diisi dengan conditionValue dan kolom fieldCondition2nd diisi dengan conditionValue
		String pesan2 = String.format("karena kolom '%1$s' bernilai '%2$s' dan kolom '%3$s' bernilai '%4$s'",fieldNameCond1st,fieldCondition1stRslt,fieldNameCond2nd,fieldCondition2ndRslt);

		// The message names both condition columns only when a second condition exists, e.g.
		// "karena kolom 'X' bernilai 'A'" for a single condition.
		String pesan = this.fieldCondition2nd==null ? pesan1 : pesan2;
		
		// "M" requires selectField to be filled, "N" requires it empty, and "OC" requires
		// selectField or OptionalConditionField to be filled; any other code adds nothing.
		switch (paramRequired) {
		case "M": {			
			// mandatory
			if (org.apache.commons.lang3.StringUtils.isEmpty(selectFieldRslt)) {
				// StringUtils.isEmpty is true for null or "", so a null cell also counts as empty.
				result.errors.add(new ValidationError(Fields.get(Integer.parseInt(this.selectField)), ValidationErrorCode.E20_01_MANDATORY, pesan));
			}
		
			break;
		}
		case "N": {
			// empty
			if (!org.apache.commons.lang3.StringUtils.isEmpty(selectFieldRslt)) {	
				result.errors.add(new ValidationError(Fields.get(Integer.parseInt(this.selectField)), ValidationErrorCode.E20_02_MUSTEMPTY, pesan));
			}
			
			break;
		}
		case "OC": {
			// The OC message names both columns and appends the condition message.
			String pesan3 = String.format("kolom '%1$s' dan kolom '%2$s' tidak boleh dikosongkan keduanya '%3$s'",	Fields.get(Integer.parseInt(this.selectField)).getName(), Fields.get(Integer.parseInt(this.OptionalConditionField)).getName(), pesan);
			//OptionalConditionField
			String resultOptional = result.rowSplited[Integer.parseInt(this.OptionalConditionField)];
			// Fires only when both cells are empty; one filled cell satisfies the rule.
			if (org.apache.commons.lang3.StringUtils.isEmpty(selectFieldRslt) && org.apache.commons.lang3.StringUtils.isEmpty(resultOptional)) {
				result.errors.add(new ValidationError(Fields.get(Integer.parseInt(this.selectField)), ValidationErrorCode.E50_10_FORMULA2, pesan3));
			}
			
			break;
		}
		default:
			break;
		}
		
		
		
	}


}
