package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;

/**
 * FormulaReaderValidationMede's check for the business-plan forms: on the row of selectPosCode, for
 * each selectField column, leftFormula against rightFormula over the pos values of
 * SubmissionFormat.mapPosValue (this and other forms), compared exactly unless maxPrecision is given.
 * These forms keep only their value columns in the map, in the order of their fieldSavePos (column 2
 * first, or the percentage columns 4|7|10...), so a column is looked up at its place in that list;
 * forms of one report list the same columns in the same order, which lets a rule read another form.
 */
public class FormulaReaderValidation extends FormulaReaderValidationMede {

	public FormulaReaderValidation() {
	}

	public FormulaReaderValidation(String param) {
		super(param);
	}

	@Override
	int valueIndex(SubmissionFormat format, int column) {
		if (format.getFieldSavePos() != null) {
			String[] columns = format.getFieldSavePos().split("&")[0].split("[|]");
			for (int i = 0; i < columns.length; i++) {
				if (columns[i].trim().equals(String.valueOf(column))) {
					return i;
				}
			}
		}
		return column;
	}
}
