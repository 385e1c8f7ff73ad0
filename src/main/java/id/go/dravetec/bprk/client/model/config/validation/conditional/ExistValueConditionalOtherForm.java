/*
 * Decides a field's RequiredCondition from a value submitted on another form rather than from the
 * current row. initialized() reads the form code, the column index, the pipe-separated list of
 * values that count as true, the two conditions and an operator, with a missing operator
 * defaulting to "e". analizeRequiredCondition finds the other form's entry in the static map
 * SubmissionFormat.mapPosValueLBBPRK, takes the value at fieldNumber, and compares it with each
 * listed value, doing so only for operator "e". A match returns trueCondition with the "Ya"
 * message, and anything else returns falseCondition. When the map holds no matching entry, the
 * NullPointerException handler supplies a message pointing at form 00.00 and also resets
 * trueCondition to O on this instance.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

import java.util.List;
import java.util.Map;

@XStreamAlias("existValueConditionalOtherForm")
public class ExistValueConditionalOtherForm extends MapParamConditionalRequired
{
	private RequiredCondition trueCondition;
	private RequiredCondition falseCondition;

	private Integer fieldNumber;

	private String trueValue;

	private String operator;

	private Comparation comparation;
	private String customErrorMsg;

	// kode untuk mendapatkan form
	private String formCode;
	// value untuk trueConditionValue
	private String trueConditionValue;

	public ExistValueConditionalOtherForm()
	{
	}

	public ExistValueConditionalOtherForm(String params)
	{
		this.setParameter(params);
	}

	@Override
	public ExistValueConditionalOtherForm initialized()
	{
		this.trueCondition = getRequiredConditionParameter("trueCondition");
		this.falseCondition = getRequiredConditionParameter("falseCondition");

		this.fieldNumber = getIntParameter("fieldNumber");
		this.trueValue = getStringParameter("trueValue");
		this.operator = getStringParameter("operator");
		this.customErrorMsg = getStringParameter("customErrorMsg");
		this.formCode = getStringParameter("formCode");
		this.trueConditionValue = getStringParameter("trueConditionValue");

		if (this.operator == null)
		{
			this.operator = "e";
		}
		switch (this.operator)
		{
		case "e":
			this.comparation = Comparation.e;
			break;
		case "ne":
			this.comparation = Comparation.ne;
			break;
		case "lt":
			this.comparation = Comparation.lt;
			break;
		case "lte":
			this.comparation = Comparation.lte;
			break;
		case "gt":
			this.comparation = Comparation.gt;
			break;
		case "gte":
			this.comparation = Comparation.gte;
			break;
		default:
			break;
		}
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result)
	{
		Boolean compareSukses = false;
		// Default message, kept when no listed value matches or when the operator is anything
		// other than "e".
		String params = " jika Penawaran Umum Efek = Tidak";

		RequiredCondition condition = RequiredCondition.O;
		try
		{
			// split value
			String[] arrTrueCondition = trueConditionValue.split("[|]");
			// A null trueConditionValue, a null fieldNumber (unboxed for the int parameter) or a
			// form value that was not found each raise NullPointerException, which the handler
			// below turns into the form 00.00 message.
			String formValue = getFormValue(format, fieldNumber, formCode);

			// The loop stops at the first match: for "1|2" and form value "2", index 0 sets false,
			// then index 1 sets true and breaks.
			for (int i = 0; i < arrTrueCondition.length; i++)
			{
				if (this.operator.equals("e"))
				{
					if (formValue.equals(arrTrueCondition[i]))
					{
						params = " jika Penawaran Umum Efek = Ya";
						compareSukses = true;
						break;
					}
					else
					{
						params = " jika Penawaran Umum Efek = Tidak";
						compareSukses = false;
					}
				}
			}

		}
		// tidak ada form 00.00
		catch (NullPointerException e)
		{
			// Assigning trueCondition here changes the field itself, so it stays O for later calls
			// on this instance until initialized() reads the parameter again; this call still
			// returns falseCondition.
			params = " Status Penawaran Umum Efek pada form 00.00 tidak terdeteksi, pastikan form 00.00 sudah benar dan sesuai";
			compareSukses = false;
			// default value
			trueCondition = RequiredCondition.O;
		}

		RequiredCondition condition2 = (compareSukses) ? this.trueCondition : this.falseCondition;

		return Tupple2.<RequiredCondition, String> builder().a(condition2).b(params).build();
	}

	/**
	 * Returns the list element at this.fieldNumber from the first entry, in the map's iteration
	 * order, whose key contains "-" + formCode + "-", or null when no key matches. An index past
	 * that list throws IndexOutOfBoundsException, which the caller's NullPointerException handler
	 * does not catch.
	 */
	private String getFormValue(SubmissionFormat format, int number, String formCode)
	{
		String value = null;
		// get value form by form code
		for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValueLBBPRK.entrySet())
		{
			if (entry.getKey().contains("-" + formCode + "-"))
			{
				value = entry.getValue().get(this.fieldNumber);
				break;
			}
		}
		return value;
	}

}
