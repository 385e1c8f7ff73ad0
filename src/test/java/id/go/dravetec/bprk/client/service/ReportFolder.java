/*
 * Generates a report folder from SubmissionMetadata, with all methods sharing the instance's
 * state. write first gathers into posCodes the pos codes named by the rules of every format. For
 * each format of the chosen kind, it then either copies the given lines or builds rows with row
 * and value, and lets solve fill in formula targets. addCodes gathers every non-empty value of a
 * reference field into tables, and the tables are written only after all forms, so they hold the
 * codes of every file. The counter is never reset, so generated reference codes differ across the
 * forms of one write.
 */
package id.go.dravetec.bprk.client.service;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SimpleValidation;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ConditionalRequired;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MapParamSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a folder of correct files for the formats of one report kind, as small as the formats allow: a header,
 * the fewest data rows the form takes (each value the first simple one its field accepts, the pos codes the form's
 * rules name), the footers the form has; and the reference tables of the codes used. What the formats cannot tell
 * (sums, weights, fixed values) the test gives per form.
 */
class ReportFolder {

	/**
	 * Default value tried first for non-date fields and second for date fields; callers set "1" or
	 * "2" so numeric fields start there.
	 */
	String number = "0";
	/**
	 * Appended after the last line of each text file, e.g. "\r\n" for a trailing line end.
	 */
	String lastLineEnd = "";
	/**
	 * When false, no F01 or F02 line is generated and no footer is subtracted from minRow.
	 */
	boolean footers = true;
	/**
	 * When true, minRow is taken to include the footer lines, so they are subtracted to get the
	 * data rows.
	 */
	boolean footersInMinRow = true;
	/**
	 * When set, a form with a maxRow gets maxRow rows, less one when it has an F01 footer.
	 */
	boolean rowsFromMaxRow;
	/** Data rows per form, where the form's minRow does not tell. */
	final Map<String, Integer> rows = new HashMap<>();
	/** Data and footer lines per form ("\r\n" between lines), instead of generated rows. */
	final Map<String, String> lines = new HashMap<>();
	/** "form/field" to the value of that field in every generated row. */
	final Map<String, String> cells = new HashMap<>();

	/**
	 * Keyed by "type/form", then by field number; each list keeps its codes in the order first
	 * found, without repeats.
	 */
	private final Map<String, Map<Integer, List<String>>> posCodes = new HashMap<>();
	/**
	 * A TreeSet per table keeps each table sorted and free of duplicates.
	 */
	private final Map<ReferenceMetadata, Set<String>> tables = new HashMap<>();
	/**
	 * Source of generated reference codes; it only grows while the instance lives.
	 */
	private int counter;

	/** name and header are formats of the form code; the files go to dir, the reference tables to refDir. */
	void write(SubmissionMetadata metadata, String typeReportCode, File dir, File refDir, String name, String header)
			throws IOException {
		// Every format is scanned, not just the written kind, because a rule's leftForm or
		// rightForm may place codes on another form.
		for (SubmissionFormat format : metadata.getFormats()) {
			collectPosCodes(format, format.getTypeReportCode() + "/");
		}
		for (SubmissionFormat format : metadata.getFormats()) {
			if (!typeReportCode.equals(format.getTypeReportCode())) {
				continue;
			}
			// The name pattern takes the form code, e.g. "SPLM-%s-..." with 01A gives
			// "SPLM-01A-...".
			File file = new File(dir, String.format(name, format.getCode()) + format.getExtention());
			// A PDF format gets only a PDF signature line, with no header or rows.
			if (format.getExtention().equals(".pdf")) {
				Files.write(file.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
				continue;
			}
			StringBuilder text = new StringBuilder(String.format(header, format.getCode()));
			// Given lines replace both generated rows and footers; their codes still reach the
			// tables.
			boolean generated = !lines.containsKey(format.getCode());
			if (!generated) {
				for (String line : lines.get(format.getCode()).split("\r\n")) {
					text.append("\r\n").append(line);
					// The -1 limit keeps trailing empty cells, so cell indexes stay aligned with
					// field numbers.
					addCodes(format, line.split("[|]", -1));
				}
			} else {
				// This local list shadows the rows field, which only holds count overrides.
				List<String[]> rows = new ArrayList<>();
				for (int i = 0; i < rowCount(format); i++) {
					rows.add(row(format, i));
				}
				// solve runs only after every row exists, because a formula reads the cells of
				// other rows.
				solve(format, rows);
				for (String[] row : rows) {
					text.append("\r\n").append(String.join("|", row));
				}
			}
			// Footers are added only to generated content; given lines carry their own.
			text.append(generated && footers && format.getF01() ? "\r\nF01|x" : "").append(generated && footers && format.getF02() ? "\r\nF02|x" : "").append(lastLineEnd);
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		}
		for (Map.Entry<ReferenceMetadata, Set<String>> table : tables.entrySet()) {
			// Files.write puts one code per line, in sorted order, into a file named after the
			// constant.
			Files.write(new File(refDir, table.getKey().name() + ".txt").toPath(), table.getValue());
		}
	}

	/**
	 * Precedence: an explicit count in rows, then maxRow when rowsFromMaxRow is set, then minRow
	 * less the footers. With minRow 5, F01 and F02 present and both footer flags on, the result is
	 * 5 - 2 = 3. With minRow 1 and two footers it is max(0, -1) = 0, and maxRow 10 with F01 gives
	 * 9.
	 */
	private int rowCount(SubmissionFormat format) {
		int footerRows = footers ? (format.getF01() ? 1 : 0) + (format.getF02() ? 1 : 0) : 0;
		if (rows.containsKey(format.getCode())) {
			return rows.get(format.getCode());
		}
		if (rowsFromMaxRow && format.getMaxRow() != null) {
			return format.getMaxRow() - (format.getF01() ? 1 : 0);
		}
		return Math.max(0, (format.getMinRow() == null ? 0 : format.getMinRow()) - (footersInMinRow ? footerRows : 0));
	}

	/** The pos codes the form's rules name: required positions for their field, formula codes for column 1. */
	private void collectPosCodes(SubmissionFormat format, String type) {
		// Only MapParamSegmentValidation rules carry parameters; other kinds add no codes.
		for (Object validation : format.getSegmentValidations()) {
			if (validation instanceof MapParamSegmentValidation) {
				Map<String, String> p = MapParamSegmentValidation.parseParameter(((MapParamSegmentValidation) validation).getParameter());
				// Takes the first column of an "a|b" selectField list, or column 1 when the
				// parameter is absent.
				String field = p.getOrDefault("selectField", "1").split("[|]")[0].trim();
				// Both value lists are scanned as one text, and their codes go to the selected
				// column.
				addPosCodes(type + format.getCode(), Integer.parseInt(field), p.getOrDefault("singleValue", "") + " " + p.getOrDefault("multiValue", ""));
				addPosCodes(type + format.getCode(), 1, p.getOrDefault("selectPosCode", ""));
				// Formula codes go to column 1 of the form the formula names, which defaults to
				// the rule's own form.
				addPosCodes(type + p.getOrDefault("leftForm", format.getCode()), 1, p.getOrDefault("leftFormula", ""));
				addPosCodes(type + p.getOrDefault("rightForm", format.getCode()), 1, p.getOrDefault("rightFormula", ""));
			}
		}
	}

	private void addPosCodes(String form, int field, String text) {
		// A code is an uppercase-alphanumeric run with at least one digit, so "7100+7200*A" yields
		// 7100 and 7200 but not A. The list order later decides which generated row gets which
		// code.
		Matcher code = Pattern.compile("[0-9A-Z]*[0-9][0-9A-Z]*").matcher(text);
		while (code.find()) {
			List<String> list = posCodes.computeIfAbsent(form, k -> new HashMap<>()).computeIfAbsent(field, k -> new ArrayList<>());
			if (!list.contains(code.group())) {
				list.add(code.group());
			}
		}
	}

	/**
	 * Field numbers must lie below the field count, since they index the array.
	 */
	private String[] row(SubmissionFormat format, int index) {
		String[] row = new String[format.getFields().size()];
		for (SubmissionField field : format.getFields()) {
			String cell = cells.get(format.getCode() + "/" + field.getNumber());
			row[field.getNumber()] = cell != null ? cell : value(format, field, index);
		}
		// The row is joined so that the conditional rule sees the values just generated, at row
		// index + 1.
		ValidationResult result = new ValidationResult(1, index + 1, new Tupple3<>(null, String.join("|", row), null));
		for (SubmissionField field : format.getFields()) {
			ConditionalRequired conditional = field.getSimpleValidation().getConditionalRequired();
			if (field.getSimpleValidation().getRequiredCondition() == RequiredCondition.C && conditional != null
					&& conditional.initialized().analizeRequiredCondition(format, result).getA() == RequiredCondition.N) {
				row[field.getNumber()] = "";
			}
		}
		// Codes are recorded after blanking, so a blanked value never reaches a table.
		addCodes(format, row);
		return row;
	}

	/**
	 * Where a rule of the form sets a pos (leftFormula) to a sum, ratio or constant of the form's own pos values
	 * (rightFormula), gives the pos that value, in the rule's column.
	 */
	private void solve(SubmissionFormat format, List<String[]> rows) {
		// Rows are keyed by their pos code in column 1; a later row with the same code replaces
		// the earlier one.
		Map<String, String[]> byCode = new HashMap<>();
		rows.forEach(row -> byCode.put(row[1], row));
		for (Object validation : format.getSegmentValidations()) {
			Map<String, String> p = validation instanceof MapParamSegmentValidation
					? MapParamSegmentValidation.parseParameter(((MapParamSegmentValidation) validation).getParameter()) : new HashMap<>();
			String[] left = byCode.get(p.getOrDefault("leftFormula", ""));
			String formula = p.getOrDefault("rightFormula", "");
			// A rule is skipped when its target pos has no row, when its right side lies on
			// another form, or when the formula holds anything besides codes, digits, dots,
			// operators and parentheses.
			if (left == null || p.containsKey("rightForm") || !formula.matches("[0-9A-Z.+*/()-]+")) {
				continue;
			}
			for (String field : p.get("selectField").split("[|]")) {
				int column = Integer.parseInt(field.trim());
				Matcher code = Pattern.compile("[A-Z0-9]+").matcher(formula);
				StringBuffer expression = new StringBuffer();
				boolean known = true;
				while (code.find()) {
					String[] row = byCode.get(code.group());
					// A token with no row and under four characters counts as a number literal,
					// e.g. "100". A longer token without a row, or the target pos itself, makes
					// the value unknown. "2.5" splits into the tokens 2 and 5, and the dot between
					// them stays in the expression.
					boolean number = row == null && code.group().length() < 4;
					known &= number || row != null && row != left;
					// Each pos code becomes "(cell)", so "7100+7200" with cells 0.25 and 0.30
					// becomes "(0.25)+(0.30)".
					code.appendReplacement(expression, number ? code.group() : row == null ? "" : "(" + row[column] + ")");
				}
				code.appendTail(expression);
				// NaN leaves the target cell as generated.
				double value = known ? eval(expression.toString()) : Double.NaN;
				if (!Double.isNaN(value)) {
					// A whole result is written without decimals, e.g. 0.25*100 gives "25". Any
					// other result gets two decimals in the ROOT locale, so the separator is a dot
					// under any default locale, e.g. 2.2/3 gives "0.73".
					left[column] = value == Math.rint(value) ? String.valueOf((long) value)
							: String.format(java.util.Locale.ROOT, "%.2f", value);
				}
			}
		}
	}

	/**
	 * Evaluates the expression with the JavaScript script engine; a script error, or a result that
	 * is not a Number, gives NaN.
	 */
	private static double eval(String expression) {
		try {
			return ((Number) new javax.script.ScriptEngineManager().getEngineByName("JavaScript").eval(expression)).doubleValue();
		} catch (javax.script.ScriptException | ClassCastException e) {
			return Double.NaN;
		}
	}

	private void addCodes(SubmissionFormat format, String[] row) {
		for (SubmissionField field : format.getFields()) {
			// Cells beyond a short row, such as a footer line "F01|x", are skipped, as are empty
			// cells. Each remaining value goes into every table its field names.
			if (field.getNumber() < row.length && !row[field.getNumber()].isEmpty()) {
				for (ReferenceMetadata table : field.getSimpleValidation().getReferences()) {
					tables.computeIfAbsent(table, k -> new TreeSet<>()).add(row[field.getNumber()]);
				}
			}
		}
	}

	/**
	 * Chooses a cell value in this order: the field's constant, empty for N or O fields, a
	 * reference code, and otherwise the first candidate that fits the length limits and both
	 * regexes.
	 */
	private String value(SubmissionFormat format, SubmissionField field, int index) {
		SimpleValidation sv = field.getSimpleValidation();
		if (sv.getConstant() != null) {
			return sv.getConstant();
		}
		if (sv.getRequiredCondition() == RequiredCondition.N || sv.getRequiredCondition() == RequiredCondition.O) {
			return "";
		}
		// At least one character, even when minLength is 0.
		int length = Math.max(1, sv.getMinLength());
		if (sv.getReferences().length > 0) {
			List<String> codes = posCodes.getOrDefault(format.getTypeReportCode() + "/" + format.getCode(), new HashMap<>()).getOrDefault(field.getNumber(), new ArrayList<>());
			// Drops codes whose length lies outside the field's range, removing them from the
			// stored list itself when one exists.
			codes.removeIf(c -> c.length() < sv.getMinLength() || c.length() > sv.getMaxLength());
			// The row index picks the matching pos code. Past the end of the list a counter code
			// is used: length 1 gives counter mod 10 (counter 13 gives "3"), and length 4 gives
			// "9" plus three zero-padded digits (counter 7 gives "9007"). The exponent is capped
			// at 9 so the modulus fits in an int.
			return index < codes.size() ? codes.get(index) : length == 1 ? String.valueOf(counter++ % 10)
					: "9" + String.format("%0" + (length - 1) + "d", counter++ % (int) Math.pow(10, Math.min(length - 1, 9)));
		}
		// A date field starts with the first day of month 1 + field number mod 12, so field 3
		// gives month 4 and field 12 wraps to month 1.
		String date = sv.getDataType() == DataType.date ? String.format("2024%02d01", 1 + field.getNumber() % 12) : number;
		for (String candidate : new String[] { date, number, "A", "1", "1.0", "-6.175,106.827", "a@b.co", "2024", "202401" }) {
			// A candidate shorter than minLength is repeated minLength times, e.g. "1" with
			// minLength 3 gives "111".
			String v = candidate.length() < sv.getMinLength() ? candidate.repeat(sv.getMinLength()) : candidate;
			if (v.length() <= sv.getMaxLength() && (sv.getDataType().getRegex() == null || v.matches(sv.getDataType().getRegex()))
					&& (sv.getRegex() == null || v.matches(sv.getRegex()))) {
				return v;
			}
		}
		// Reached only when no candidate fits, so write stops and names the form and the field.
		throw new IllegalStateException("Tidak ada nilai untuk " + format.getCode() + " " + field.getName());
	}
}
