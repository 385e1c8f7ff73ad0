package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * Uniqueness within the file for a field that may stay empty (a conditional identifier such as Kode
 * Kantor): a filled value already seen in the same field of the file is an error, empty cells are
 * not compared. The values are kept in SubmissionFormat.checkUniqueCustom, which the handler clears
 * before each file.
 */
@XStreamAlias("uniqueChecker")
public class UniqueChecker implements FieldValidation
{
	@Override
	public UniqueChecker initialized()
	{
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		String value = result.rowSplited[field.getNumber()];
		if (value.isEmpty())
		{
			return;
		}
		// Several fields of one form share the list, so the key carries the field number.
		String key = field.getNumber() + "|" + value;
		if (SubmissionFormat.checkUniqueCustom.contains(key))
		{
			result.errors.add(new ValidationError(field, ValidationErrorCode.E14_00_UNIQUE));
		}
		else
		{
			SubmissionFormat.checkUniqueCustom.add(key);
		}
	}
}
