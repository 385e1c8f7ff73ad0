package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

/**
 * Three-way rule on column fieldNumber: M when its value is in mandatoryValue, N when in noneValue,
 * O when in optionalValue ('|' lists); a value in none of them leaves the field optional (O).
 */
@XStreamAlias("mnoValueConditional")
public class MnoValueConditional extends ExistValueConditional
{
	private String mandatoryValue;
	private String noneValue;
	private String optionalValue;

	public MnoValueConditional()
	{
	}

	public MnoValueConditional(String params)
	{
		super(params);
	}

	@Override
	public MnoValueConditional initialized()
	{
		super.initialized();
		this.mandatoryValue = getStringParameter("mandatoryValue");
		this.noneValue = getStringParameter("noneValue");
		this.optionalValue = getStringParameter("optionalValue");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result)
	{
		String value = cell(result, fieldNumber);
		RequiredCondition condition = inList(value, mandatoryValue) ? RequiredCondition.M
				: inList(value, noneValue) ? RequiredCondition.N : RequiredCondition.O;
		String params = "karena kolom '" + fieldName(format, fieldNumber) + "' bernilai '" + value + "'";
		return Tupple2.<RequiredCondition, String> builder().a(condition).b(params).build();
	}
}
