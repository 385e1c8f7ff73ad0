package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * An office code (Sandi Kantor) must be one of the offices reported in form 00.04, which the handler
 * collects in SubmissionFormat.listRincianKantor; an empty cell is left to the required check. A
 * code that fails is put in SubmissionFormat.officeCodeErrorChecker (cleared before each file), so
 * the per-office comparisons of the segment rules skip that office.
 */
@XStreamAlias("officeCodeChecker")
public class OfficeCodeChecker implements FieldValidation
{
	@Override
	public OfficeCodeChecker initialized()
	{
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		String value = result.rowSplited[field.getNumber()];
		if (value.isEmpty() || SubmissionFormat.listRincianKantor.contains(value))
		{
			return;
		}
		result.errors.add(new ValidationError(field, ValidationErrorCode.E14_03_RELATION, value, "Sandi Kantor Form 00.04"));
		if (!SubmissionFormat.officeCodeErrorChecker.contains(value))
		{
			SubmissionFormat.officeCodeErrorChecker.add(value);
		}
	}
}
