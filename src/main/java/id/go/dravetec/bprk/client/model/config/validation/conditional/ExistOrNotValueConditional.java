/*
 * Chooses between two configured RequiredCondition values by checking whether a source column of
 * the current row holds a value. initialized() parses the parameter string into column indexes,
 * the two conditions, an optional custom message and an operator mapped onto a Comparation; it
 * must run before analizeRequiredCondition. Any non-empty source cell yields trueCondition, as
 * long as the destination cell can also be read. An empty source, or a failed read of either cell,
 * yields falseCondition. The returned message is customErrorMsg unless a source column and a
 * recognised operator are both set; in that case the message names that column, the comparation
 * code and the cell value.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

@XStreamAlias("existOrNotValueConditional")
public class ExistOrNotValueConditional extends MapParamConditionalRequired
{
	private RequiredCondition trueCondition;
	private RequiredCondition falseCondition;
	private Integer fieldNumber;
	/**
	 * Index of the second column; its content does not change the outcome, but reading it must
	 * succeed or the result falls to false.
	 */
	private Integer fieldNumberDest;
	private String operator;

	private Comparation comparation;
	private String customErrorMsg;

	public ExistOrNotValueConditional()
	{
	}

	public ExistOrNotValueConditional(String params)
	{
		this.setParameter(params);
	}

	@Override
	public ExistOrNotValueConditional initialized()
	{
		this.trueCondition = getRequiredConditionParameter("trueCondition");
		this.falseCondition = getRequiredConditionParameter("falseCondition");
		this.fieldNumber = getIntParameter("fieldNumber");
		this.fieldNumberDest = getIntParameter("fieldNumberDest");
		this.operator = getStringParameter("operator");
		this.customErrorMsg = getStringParameter("customErrorMsg");

		// A missing operator defaults to "e"; an unrecognised one leaves comparation null, which
		// keeps customErrorMsg as the returned message.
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
		String params = customErrorMsg;
		// Placeholder shown in the message whenever the source value is empty or could not be
		// read.
		String valueColumnSource = "kosong";

		try
		{
			valueColumnSource = result.rowSplited[fieldNumber.intValue()];
			String valueColumnDest = result.rowSplited[fieldNumberDest.intValue()];

			// Source "A" with destination "" or "B" gives true either way; a source of "" goes to
			// the else branch and gives false.
			if ((!valueColumnSource.isEmpty()) && (valueColumnDest.isEmpty()))
			{
				compareSukses = true;
			}
			else if ((!valueColumnSource.isEmpty()) && (!valueColumnDest.isEmpty()))
			{
				compareSukses = true;
			}
			else
			{
				valueColumnSource = "kosong";
				compareSukses = false;
			}
		}
		catch (Exception e)
		{
			// Catches a null fieldNumber or fieldNumberDest, an index past the row length or a
			// null cell, and treats each like an empty source.
			valueColumnSource = "kosong";
			compareSukses = false;
		}

		if ((fieldNumber != null) && (this.comparation != null))
		{
			// With column 3 named "Nama" and source "A", the message reads "karena Kolom 'Nama' "
			// followed by the comparation code and " A". This field lookup sits outside the try,
			// so an index past the format's field list reaches the caller.
			params = "karena Kolom '" + format.getFields().get(fieldNumber.intValue()).getName() + "' " + this.comparation.getCode() + " " + valueColumnSource;
		}

		// Both conditions stay null until initialized() has run, so a null can be returned here.
		RequiredCondition condition = (compareSukses) ? this.trueCondition : this.falseCondition;

		return Tupple2.<RequiredCondition, String> builder().a(condition).b(params).build();
	}
}
