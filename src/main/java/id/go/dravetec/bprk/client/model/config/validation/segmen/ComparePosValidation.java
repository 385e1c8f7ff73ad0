package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.constant.Comparation;

import java.math.BigDecimal;

/**
 * Compares pos formulas ("pos:column", "form:column") of an office, with the keys and the checks of
 * ComparePosValidationBigDecimal. Its exact branch-row test honours the rule's operator here, so a
 * gte rule (fixed assets against their depreciation) passes for a greater value as well.
 */
public class ComparePosValidation extends ComparePosValidationBigDecimal {

	public ComparePosValidation() {
	}

	public ComparePosValidation(String param) {
		super(param);
	}

	@Override
	public boolean testCompareBigDecimal(BigDecimal t1, BigDecimal t2) {
		return Comparation.valueOf(getStringParameter("operator")).testCompareDouble(t1.compareTo(t2), 0);
	}
}
