/*
 * Computes nothing of its own: it returns the condition and message already stored in the
 * validation result's refRequiredConditions under refNumber, which initialized reads from the
 * parameter map.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

@XStreamAlias("refConditional")
public class RefConditional extends MapParamConditionalRequired {
	private int refNumber;

	public RefConditional() {

	}
	
	public RefConditional(String parameter) {
		setParameter(parameter);
	}
	
	@Override
	public RefConditional initialized() {
		this.refNumber = getIntParameter("refNumber");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat submissionFormat,
			ValidationResult result) {
		// The stored tuple is returned as it is, so both its condition and its message come from
		// the entry placed under refNumber.
		return result.refRequiredConditions.get(this.refNumber);
	}

}
