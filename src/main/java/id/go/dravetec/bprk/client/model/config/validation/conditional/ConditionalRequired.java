/*
 * Contract for parameter-driven rules that decide how a field's requirement applies to the current
 * row. Callers set the parameter string, call initialized() to parse it, and then call
 * analizeRequiredCondition. That method returns a RequiredCondition paired with a message string.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

public interface ConditionalRequired
{
	ConditionalRequired setParameter(String params);

	String getParameter();

	ConditionalRequired initialized();

	void setApplicationContext(ApplicationContext appContext);

	Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat format, ValidationResult result);
}
