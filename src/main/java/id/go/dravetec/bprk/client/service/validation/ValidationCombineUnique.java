package id.go.dravetec.bprk.client.service.validation;

import id.go.dravetec.bprk.client.model.config.UniqueCombineField;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The value combinations seen in a combine unique. Rows whose column 1 holds one of the combine's pos
 * codes (or every row, when it has none) are keyed by the values of its columns; the other rows by the
 * value of the single column columnForPosNotUCF.
 */
public class ValidationCombineUnique {

	private final UniqueCombineField combineField;
	private final Set<String> combineValues = new HashSet<>();
	private final Set<String> singleValues = new HashSet<>();

	public ValidationCombineUnique(UniqueCombineField combineField) {
		this.combineField = combineField;
	}

	public UniqueCombineField getCombineField() {
		return combineField;
	}

	/**
	 * Records the row's key; false when it was already there.
	 */
	public boolean cekUniqueAndPut(String[] rowSplited) {
		String[] pos = combineField.getPos();
		if (pos.length > 0 && !Arrays.asList(pos).contains(rowSplited[1])) {
			return singleValues.add(rowSplited[Integer.parseInt(combineField.getColumnForPosNotUCF())]);
		}
		StringBuilder key = new StringBuilder();
		for (int column : combineField.getColumns()) {
			key.append(rowSplited[column]).append('|');
		}
		return combineValues.add(key.toString());
	}
}
