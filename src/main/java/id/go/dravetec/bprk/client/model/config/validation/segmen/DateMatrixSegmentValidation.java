package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.List;

/**
 * Date rules between the yyyyMMdd fields of a row. The parameter is not key=value: one rule line per
 * date field, lines separated by newlines, "field|toReportDate|comparation|field2|comparation|field3...":
 * the field's date compared with the report date (the last day of the data month), then with the date
 * of each following field. The tokens are Comparation names; na compares nothing. For example
 * "8|na|gt|7\n7|lte": the due date (8) after the start date (7), the start date not after the report
 * date. An empty or invalid date takes no part (the field checks report it).
 */
public class DateMatrixSegmentValidation extends MapParamSegmentValidation {

	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

	/** other is -1 for the report date */
	private record Rule(int field, Comparation comparation, int other) {
	}

	private List<Rule> rules;

	public DateMatrixSegmentValidation() {
	}

	public DateMatrixSegmentValidation(String param) {
		super(param);
	}

	@Override
	public DateMatrixSegmentValidation initialized() {
		rules = new ArrayList<>();
		for (String line : getParameter().split("\n")) {
			String[] tokens = line.trim().split("[|]");
			if (tokens[0].isEmpty()) {
				continue;
			}
			int field = Integer.parseInt(tokens[0].trim());
			if (tokens.length > 1) {
				rules.add(new Rule(field, Comparation.valueOf(tokens[1].trim()), -1));
			}
			for (int i = 2; i + 1 < tokens.length; i += 2) {
				rules.add(new Rule(field, Comparation.valueOf(tokens[i].trim()), Integer.parseInt(tokens[i + 1].trim())));
			}
		}
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		for (Rule rule : rules) {
			int field = rule.field();
			Comparation comparation = rule.comparation();
			int other = rule.other();
			LocalDate date = date(result, field);
			LocalDate otherDate = other < 0 ? reportDate(data) : date(result, other);
			if (comparation == Comparation.na || date == null || otherDate == null
					|| comparation.testCompareDate(date, otherDate)) {
				continue;
			}
			String otherName = other < 0 ? "Tanggal Laporan" : format.getFieldName(other);
			result.errors.add(new ValidationError(format.getFields().get(field), ValidationErrorCode.E50_02_FORMULA,
					date.format(DATE) + " " + comparation.getCode() + " " + otherDate.format(DATE),
					format.getFieldName(field) + " harus " + comparation.getCode() + " " + otherName));
		}
	}

	private static LocalDate date(ValidationResult result, int field) {
		if (field >= result.rowSplited.length) {
			return null;
		}
		try {
			return LocalDate.parse(result.rowSplited[field].trim(), DATE);
		} catch (DateTimeParseException e) {
			return null;
		}
	}

	private static LocalDate reportDate(ProgressPreparationAndSending.SubmissionData data) {
		if (data == null || data.getDataYear() == null || data.getDataMonth() == null) {
			return null;
		}
		return YearMonth.of(Integer.parseInt(data.getDataYear()), Integer.parseInt(data.getDataMonth())).atEndOfMonth();
	}
}
