package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

/**
 * Picks trueCondition when column fieldNumber of the same row matches trueValue, else
 * falseCondition. With operator e (the default) or ne, trueValue is a '|' list of exact values, in
 * which "null" stands for an empty cell; with lt, lte, gt or gte the cell is compared with trueValue
 * as numbers, and a cell that is no number never matches. customErrorMsg, when given, is shown in
 * the message in place of the cell value, e.g. "2%".
 */
@XStreamAlias("existValueConditional")
public class ExistValueConditional extends MapParamConditionalRequired
{
	protected RequiredCondition trueCondition;
	protected RequiredCondition falseCondition;
	protected Integer fieldNumber;
	protected String trueValue;
	protected Comparation comparation;
	protected String customErrorMsg;

	public ExistValueConditional()
	{
	}

	public ExistValueConditional(String params)
	{
		this.setParameter(params);
	}

	@Override
	public ExistValueConditional initialized()
	{
		this.trueCondition = getRequiredConditionParameter("trueCondition");
		this.falseCondition = getRequiredConditionParameter("falseCondition");
		this.fieldNumber = getIntParameter("fieldNumber");
		this.trueValue = getStringParameter("trueValue");
		String operator = getStringParameter("operator");
		this.comparation = Comparation.valueOf(operator == null ? "e" : operator.trim());
		this.customErrorMsg = getStringParameter("customErrorMsg");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result)
	{
		String value = cell(result, fieldNumber);
		boolean match = test(value);
		String params = "karena kolom '" + fieldName(format, fieldNumber) + "' "
				+ (match && customErrorMsg != null ? comparation.getCode() + " " + customErrorMsg : value.isEmpty() ? "kosong" : "bernilai '" + value + "'");
		return Tupple2.<RequiredCondition, String> builder().a(match ? trueCondition : falseCondition).b(params).build();
	}

	protected boolean test(String value)
	{
		if (comparation == Comparation.e || comparation == Comparation.ne)
		{
			return inList(value, trueValue) == (comparation == Comparation.e);
		}
		Double number = ValidationUtil.toDouble(value);
		return number != null && comparation.testCompareDouble(number, Double.parseDouble(trueValue.trim()));
	}

	/** The cell of the row, "" when the row has no such column. */
	protected static String cell(ValidationResult result, Integer number)
	{
		return number != null && number >= 0 && number < result.rowSplited.length ? result.rowSplited[number] : "";
	}

	protected static String fieldName(SubmissionFormat format, Integer number)
	{
		return number != null && number >= 0 && number < format.getFields().size() ? format.getFields().get(number).getName() : String.valueOf(number);
	}

	/** True when value equals one of the '|'-separated values; "null" (or an empty alternative) matches an empty or null value. */
	public static boolean inList(String value, String pipeList)
	{
		if (pipeList == null)
		{
			return false;
		}
		boolean empty = value == null || value.isEmpty();
		for (String alternative : pipeList.split("[|]", -1))
		{
			if (empty ? alternative.isEmpty() || alternative.equals("null") : alternative.equals(value))
			{
				return true;
			}
		}
		return false;
	}
}
