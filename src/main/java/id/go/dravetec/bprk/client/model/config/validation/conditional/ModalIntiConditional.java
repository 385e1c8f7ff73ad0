package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.validation.ValidationUtil;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

/**
 * Picks trueCondition when the report's modal inti (the header value the handler keeps first in
 * SubmissionFormat.modalInti) is at least modalIntiDelimiter, else falseCondition; textMIDelimiter
 * is the threshold as shown in the message (e.g. "50 M"). Without a readable modal inti the field
 * is left optional (O).
 */
@XStreamAlias("modalIntiConditional")
public class ModalIntiConditional extends MapParamConditionalRequired
{
	private RequiredCondition trueCondition;
	private RequiredCondition falseCondition;
	private double modalIntiDelimiter;
	private String textMIDelimiter;

	public ModalIntiConditional()
	{
	}

	public ModalIntiConditional(String params)
	{
		this.setParameter(params);
	}

	@Override
	public ModalIntiConditional initialized()
	{
		this.trueCondition = getRequiredConditionParameter("trueCondition");
		this.falseCondition = getRequiredConditionParameter("falseCondition");
		this.modalIntiDelimiter = Double.parseDouble(getStringParameter("modalIntiDelimiter").trim());
		this.textMIDelimiter = getStringParameter("textMIDelimiter");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result)
	{
		Double modalInti = SubmissionFormat.modalInti.isEmpty() ? null : ValidationUtil.toDouble(SubmissionFormat.modalInti.get(0));
		if (modalInti == null)
		{
			return Tupple2.<RequiredCondition, String> builder().a(RequiredCondition.O).b("").build();
		}
		boolean reached = modalInti >= modalIntiDelimiter;
		String params = "karena modal inti " + (reached ? ">= " : "< ") + textMIDelimiter;
		return Tupple2.<RequiredCondition, String> builder().a(reached ? trueCondition : falseCondition).b(params).build();
	}
}
