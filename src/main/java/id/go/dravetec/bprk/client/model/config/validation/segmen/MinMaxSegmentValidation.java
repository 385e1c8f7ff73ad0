package id.go.dravetec.bprk.client.model.config.validation.segmen;

/**
 * Range check (minValue/minEqual, maxValue/maxEqual) on the selectField columns of the rows whose
 * code in column 1 is one of selectPosCode: MinMaxSegmentValidation2nd's check.
 */
public class MinMaxSegmentValidation extends MinMaxSegmentValidation2nd {

	public MinMaxSegmentValidation() {
	}

	public MinMaxSegmentValidation(String param) {
		super(param);
	}
}
