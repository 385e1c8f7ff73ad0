package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;

/**
 * Range check of the field's own value, as MinMaxSegmentValidation2nd does for pos rows: the min
 * bound exists only when minEqual is set (true: value >= minValue, false: value > minValue), the
 * max bound only when maxEqual is set. An empty or non-numeric cell is left to the format check.
 */
@XStreamAlias("minMaxFieldValidation")
public class MinMaxFieldValidation extends MapParamFieldValidation
{
	private Boolean minEqual;
	private double minValue;
	private Boolean maxEqual;
	private double maxValue;

	public MinMaxFieldValidation()
	{
	}

	public MinMaxFieldValidation(String params)
	{
		setParameter(params);
	}

	@Override
	public MinMaxFieldValidation initialized()
	{
		minEqual = getBooleanParameter("minEqual");
		if (minEqual != null)
		{
			minValue = getDoubleParameter("minValue");
		}
		maxEqual = getBooleanParameter("maxEqual");
		if (maxEqual != null)
		{
			maxValue = getDoubleParameter("maxValue");
		}
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		double value;
		try
		{
			value = Double.parseDouble(result.rowSplited[field.getNumber()].trim());
		}
		catch (NumberFormatException e)
		{
			return;
		}
		if (minEqual != null)
		{
			Comparation comparation = minEqual ? Comparation.gte : Comparation.gt;
			if (!comparation.testCompareDouble(value, minValue))
			{
				result.errors.add(new ValidationError(field, ValidationErrorCode.E12_08_MIN_VALUE, comparation.getCode(), plain(minValue)));
			}
		}
		if (maxEqual != null)
		{
			Comparation comparation = maxEqual ? Comparation.lte : Comparation.lt;
			if (!comparation.testCompareDouble(value, maxValue))
			{
				result.errors.add(new ValidationError(field, ValidationErrorCode.E12_09_MAX_VALUE, comparation.getCode(), plain(maxValue)));
			}
		}
	}

	private static String plain(double bound)
	{
		return BigDecimal.valueOf(bound).stripTrailingZeros().toPlainString();
	}
}
