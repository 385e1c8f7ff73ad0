package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.util.Arrays;
import java.util.List;

/**
 * The percentage rows (code in column 1 one of selectPosCode) share their columns with amount rows,
 * whose column pattern therefore admits any decimal part; on those rows each selectField value must
 * be a percentage: a number with at most two decimals, e.g. 12.5 or -7.25 but not 12.345.
 */
public class RowPatternPercent extends MapParamSegmentValidation {

	private static final String PERCENT = "-?[0-9]+(\\.[0-9]{1,2})?";

	private String[] selectField;
	private List<String> selectPosCode;

	public RowPatternPercent() {
	}

	public RowPatternPercent(String param) {
		super(param);
	}

	@Override
	public RowPatternPercent initialized() {
		selectField = getStringParameter("selectField").split("[|]");
		selectPosCode = Arrays.asList(getStringParameter("selectPosCode").split("[|]"));
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		if (!selectPosCode.contains(result.rowSplited[1])) {
			return;
		}
		for (String field : selectField) {
			int column = Integer.parseInt(field.trim());
			String value = result.rowSplited[column].trim();
			if (!value.isEmpty() && !value.matches(PERCENT)) {
				result.errors.add(new ValidationError(format.getFields().get(column), ValidationErrorCode.E11_00_FORMAT,
						"persentase berupa angka dengan paling banyak dua digit desimal (contoh 12.50)"));
			}
		}
	}
}
