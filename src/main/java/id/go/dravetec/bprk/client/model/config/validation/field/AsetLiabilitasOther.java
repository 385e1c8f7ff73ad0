package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

/**
 * On the Jumlah of form 09.00 / 14.00: adds up the column over the file and, separately, the rows of
 * the "Lainnya" pos selectPosCode, and keeps SubmissionFormat.tempOtherCondition = (Lainnya is at
 * least 25% of the total, and not 0). The handler then requires rows in the detail form 09.01 / 14.01
 * when it is true and a header-only file when it is false. The values read are listed in
 * SubmissionFormat.tempOtherValueList, which the handler clears before each file.
 */
@XStreamAlias("asetLiabilitasOther")
public class AsetLiabilitasOther extends MapParamFieldValidation
{
	private String selectPosCode;
	private double total;
	private double other;

	public AsetLiabilitasOther()
	{
	}

	public AsetLiabilitasOther(String params)
	{
		setParameter(params);
	}

	@Override
	public AsetLiabilitasOther initialized()
	{
		selectPosCode = getStringParameter("selectPosCode");
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		String value = result.rowSplited[field.getNumber()];
		double amount;
		try
		{
			amount = Double.parseDouble(value.trim());
		}
		catch (NumberFormatException e)
		{
			return;
		}
		// An empty list means a new file: start the sums again.
		if (SubmissionFormat.tempOtherValueList.isEmpty())
		{
			total = 0;
			other = 0;
		}
		SubmissionFormat.tempOtherValueList.add(value);
		total += amount;
		// The pos code follows the office code when the form has one.
		if (result.rowSplited[format.getHaveOfficeCode() ? 2 : 1].equals(selectPosCode))
		{
			other += amount;
		}
		SubmissionFormat.tempOtherCondition = other != 0 && other >= 0.25 * total;
	}
}
