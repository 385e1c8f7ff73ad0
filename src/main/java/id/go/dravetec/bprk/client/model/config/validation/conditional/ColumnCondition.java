/*
 * Checks one column of the current row against a set of accepted values read from a map-style
 * parameter string. The parameter text must be set first, through the String constructor or
 * setParameter. initialized() must then copy trueValue and msgFormula into fields before validate
 * runs. validate reads the cell at the field's number in result.rowSplited. When that cell is not
 * among the accepted values, it appends a ValidationError with code E50_16_COLUMNCONDITION2,
 * passing msgFormula along.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.field.MapParamFieldValidation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("columnCondition")
public class ColumnCondition extends MapParamFieldValidation
{

	/**
	 * Accepted values separated by "|", for example "Y|N"; initialized() must have set it, since a
	 * null here fails at the split.
	 */
	private String trueValue;
	private String msgFormula;

	public ColumnCondition()
	{
	}

	public ColumnCondition(String params)
	{
		setParameter(params);
	}

	@Override
	public ColumnCondition initialized()
	{
		this.trueValue = getStringParameter("trueValue");
		this.msgFormula = getStringParameter("msgFormula");
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		// The field number indexes the split row directly, so field 2 checks rowSplited[2]; a
		// number past the row's length throws rather than adding an error.
		if (!compareValue(result.rowSplited[field.getNumber().intValue()]))
		{
			result.errors.add(new ValidationError(field, ValidationErrorCode.E50_16_COLUMNCONDITION2, msgFormula));
		}
	}

	private Boolean compareValue(String valuExcel)
	{
		Boolean compareSuccess = false;
		// The regex "[|]" matches a literal pipe, so "Y|N" gives ["Y","N"]; matching is exact and
		// case-sensitive, so "y" fails and a null cell never matches.
		String str[] = this.trueValue.split("[|]");
		List<String> list = new ArrayList<String>();
		for (String a : str)
		{
			list.add(a);
		}
		if (list.contains(valuExcel))
			compareSuccess = true;
		return compareSuccess;
	}
}
