package id.go.dravetec.bprk.client.model.config.validation.segmen;

/**
 * Compares two formulas over the columns of the same row (leftFieldFormula, rightFieldFormula, or a
 * fixed number with rightFixValue=true) with the operator; the error goes on field selectField with
 * msgError "left|right". The check itself is MedeApoloCompareColumnValidation's, which reads every
 * key these rules carry.
 */
public class CompareColumnValidation extends MedeApoloCompareColumnValidation {

	public CompareColumnValidation() {
	}

	public CompareColumnValidation(String param) {
		super(param);
	}
}
