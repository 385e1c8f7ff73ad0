/*
 * Declares a generic callback that derives a value of type T from a ValidationResult.
 */
package id.go.dravetec.bprk.client.model.config.validation;

import id.go.dravetec.bprk.client.model.validation.ValidationResult;

public interface ValueEvaluator<T>
{
     T get(ValidationResult result);
}
