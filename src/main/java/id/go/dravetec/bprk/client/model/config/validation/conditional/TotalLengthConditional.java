/*
 * Chooses a RequiredCondition from the character length of one configured column and pairs it with
 * a message naming that column and the length found. initialized() reads lengthValue after the
 * parent's own setup, and analizeRequiredCondition relies on that value.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

/**
 * Picks trueCondition when the value of column fieldNumber is exactly lengthValue characters long
 * (e.g. a 6-character Sandi Bank is a BPR), else falseCondition.
 */
@XStreamAlias("totalLengthConditional")
public class TotalLengthConditional extends ExistValueConditional
{
	private int lengthValue;

	public TotalLengthConditional()
	{
	}

	public TotalLengthConditional(String params)
	{
		super(params);
	}

	@Override
	public TotalLengthConditional initialized()
	{
		super.initialized();
		// This must run after super.initialized(). Until it runs, lengthValue stays 0, so only an
		// empty cell would match.
		this.lengthValue = getIntParameter("lengthValue");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result)
	{
		int length = cell(result, fieldNumber).length();
		String params = "karena panjang kolom '" + fieldName(format, fieldNumber) + "' " + length + " karakter";
		// With lengthValue 6, a cell "600123" (length 6) yields trueCondition and a 5-character
		// cell yields falseCondition. The message in b is returned either way.
		return Tupple2.<RequiredCondition, String> builder().a(length == lengthValue ? trueCondition : falseCondition).b(params).build();
	}
}
