package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Numbers of a row's cells, and of the rows the monthly report's forms keep in
 * SubmissionFormat.mapPosValueLBBPRK before validation (key "office-pos" on the office forms,
 * "000-form-line" on the others; each list holds the saved columns at their own index).
 */
final class SegmentValues {

	private SegmentValues() {
	}

	/** The value as a number, or null when it is empty or not a number (the field checks report those). */
	static BigDecimal number(String value) {
		if (value == null) {
			return null;
		}
		try {
			return new BigDecimal(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** A parameter's column number, or null when the parameter is absent. */
	static Integer integer(String value) {
		return value == null ? null : Integer.valueOf(value.trim());
	}

	/** fieldGroup "a-b-c|d-e-f" as {{a,b,c},{d,e,f}} */
	static int[][] groups(String fieldGroup) {
		String[] groups = fieldGroup.split("[|]");
		int[][] result = new int[groups.length][];
		for (int i = 0; i < groups.length; i++) {
			String[] fields = groups[i].split("-");
			result[i] = new int[] { Integer.parseInt(fields[0].trim()), Integer.parseInt(fields[1].trim()),
					Integer.parseInt(fields[2].trim()) };
		}
		return result;
	}

	static BigDecimal cell(ValidationResult result, int column) {
		return column < result.rowSplited.length ? number(result.rowSplited[column]) : null;
	}

	/**
	 * The sum of one column over the saved rows of the code (a pos code, or a form code) for the office;
	 * a null office takes every office but the combined one, "000". Rows without a number there add
	 * nothing.
	 */
	static BigDecimal sumSaved(String office, String code, int column) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Map.Entry<String, List<String>> entry : SubmissionFormat.mapPosValueLBBPRK.entrySet()) {
			String[] key = entry.getKey().split("-");
			if (key.length < 2 || !key[1].equals(code)
					|| (office == null ? key[0].equals("000") : !key[0].equals(office))) {
				continue;
			}
			List<String> values = entry.getValue();
			BigDecimal value = column < values.size() ? number(values.get(column)) : null;
			if (value != null) {
				sum = sum.add(value);
			}
		}
		return sum;
	}
}
