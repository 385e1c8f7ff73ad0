package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ColumnCondition;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistValueConditional;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;

import java.util.List;
import java.util.Map;

/**
 * ColumnCondition applied only when a condition on another column holds. The condition: the value
 * of column fieldCondition is one of the '|'-separated trueConditionValue ("null" = empty or absent),
 * or with lengthCheck=true its length is; with formCode naming another form the value is that form's
 * column as stored in SubmissionFormat.mapPosValueLBBPRK. When it holds, the field's own value must
 * satisfy operator (default e) against: compareFieldFormula (column indexes with + - * / and
 * parentheses, e.g. "12-(8)"), else lengthTrueValue (its length, starting with subTrueValue when
 * given), else trueValue (e/ne: one of / none of the '|' list; lt, lte, gt, gte: numeric), else 0.
 * A failure adds E50_16_COLUMNCONDITION2 with msgFormula. An empty cell is left to the required
 * checks.
 */
@XStreamAlias("columnConditionValidation")
public class ColumnConditionValidation extends ColumnCondition
{
	private int fieldCondition;
	private String trueConditionValue;
	private Comparation comparation;
	private String trueValue;
	private String msgFormula;
	private String compareFieldFormula;
	private boolean lengthCheck;
	private Integer lengthTrueValue;
	private String subTrueValue;
	private String formCode;

	public ColumnConditionValidation()
	{
	}

	public ColumnConditionValidation(String params)
	{
		super(params);
	}

	@Override
	public ColumnConditionValidation initialized()
	{
		super.initialized();
		fieldCondition = getIntParameter("fieldCondition");
		trueConditionValue = getStringParameter("trueConditionValue");
		String operator = getStringParameter("operator");
		comparation = Comparation.valueOf(operator == null ? "e" : operator.trim());
		trueValue = getStringParameter("trueValue");
		msgFormula = getStringParameter("msgFormula");
		compareFieldFormula = getStringParameter("compareFieldFormula");
		lengthCheck = Boolean.TRUE.equals(getBooleanParameter("lengthCheck"));
		lengthTrueValue = getIntParameter("lengthTrueValue");
		subTrueValue = getStringParameter("subTrueValue");
		formCode = getStringParameter("formCode");
		return this;
	}

	@Override
	public void validate(SubmissionFormat format, SubmissionField field, ValidationResult result)
	{
		String value = result.rowSplited[field.getNumber()];
		if (value.isEmpty() || !conditionHolds(format, result))
		{
			return;
		}
		boolean valid;
		if (compareFieldFormula != null)
		{
			Double number = ValidationUtil.toDouble(value);
			valid = number == null || comparation.testCompareDouble(number, new Formula(compareFieldFormula, result.rowSplited).sum());
		}
		else if (lengthTrueValue != null)
		{
			valid = comparation.testCompareDouble(value.length(), lengthTrueValue) && (subTrueValue == null || value.startsWith(subTrueValue));
		}
		else if (trueValue != null && comparation == Comparation.e)
		{
			// The list check of ColumnCondition.
			super.validate(format, field, result);
			return;
		}
		else if (trueValue != null && comparation == Comparation.ne)
		{
			valid = !ExistValueConditional.inList(value, trueValue);
		}
		else
		{
			Double number = ValidationUtil.toDouble(value);
			valid = number == null || comparation.testCompareDouble(number, trueValue == null ? 0 : Double.parseDouble(trueValue.trim()));
		}
		if (!valid)
		{
			result.errors.add(new ValidationError(field, ValidationErrorCode.E50_16_COLUMNCONDITION2, msgFormula));
		}
	}

	private boolean conditionHolds(SubmissionFormat format, ValidationResult result)
	{
		String value;
		if (formCode == null || formCode.equals(format.getCode()))
		{
			value = fieldCondition < result.rowSplited.length ? result.rowSplited[fieldCondition] : null;
		}
		else
		{
			value = getFormValue(formCode, fieldCondition);
		}
		if (lengthCheck)
		{
			return value != null && ExistValueConditional.inList(String.valueOf(value.length()), trueConditionValue);
		}
		return ExistValueConditional.inList(value, trueConditionValue);
	}

	/**
	 * Column number of the first stored row of form formCode (keys "office-formCode-line"), null
	 * when the form has no row.
	 */
	private static String getFormValue(String formCode, int number)
	{
		for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValueLBBPRK.entrySet())
		{
			if (entry.getKey().contains("-" + formCode + "-"))
			{
				return number < entry.getValue().size() ? entry.getValue().get(number) : null;
			}
		}
		return null;
	}

	/** A column formula: numbers are column indexes of the row (a non-numeric cell counts as 0). */
	private static class Formula
	{
		private final String text;
		private final String[] row;
		private int pos;

		Formula(String text, String[] row)
		{
			this.text = text.replace(" ", "");
			this.row = row;
		}

		double sum()
		{
			double value = product();
			while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-'))
			{
				value = text.charAt(pos++) == '+' ? value + product() : value - product();
			}
			return value;
		}

		private double product()
		{
			double value = factor();
			while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/'))
			{
				value = text.charAt(pos++) == '*' ? value * factor() : value / factor();
			}
			return value;
		}

		private double factor()
		{
			if (text.charAt(pos) == '(')
			{
				pos++;
				double value = sum();
				pos++;
				return value;
			}
			if (text.charAt(pos) == '-')
			{
				pos++;
				return -factor();
			}
			int start = pos;
			while (pos < text.length() && Character.isDigit(text.charAt(pos)))
			{
				pos++;
			}
			Double cell = ValidationUtil.toDouble(row[Integer.parseInt(text.substring(start, pos))]);
			return cell == null ? 0 : cell;
		}
	}
}
