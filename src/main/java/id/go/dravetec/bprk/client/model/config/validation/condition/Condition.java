/*
 * Declares a predicate that answers true or false for a given ValidationResult.
 */
package id.go.dravetec.bprk.client.model.config.validation.condition;

import id.go.dravetec.bprk.client.model.validation.ValidationResult;

public interface Condition {

	boolean test(ValidationResult result);
}
