/*
 * Implements Condition around a Comparation field; the constructor accepts a Comparation and a
 * parameter string, and test returns false for every result it is given.
 */
package id.go.dravetec.bprk.client.model.config.validation.condition;

import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

public class ComparationCondition implements Condition
{
	private Comparation comparation;
	
	public ComparationCondition(Comparation comparation,String params) {
		
	}
	
	@Override
	public boolean test(ValidationResult result)
	{

		return false;
	}
}
