package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * On the rows of the pos in selectPosCode ('|' list) whose field fieldCondition compares with
 * fieldConditionOperator to fieldConditionValue ('|' list: e = one of them, ne = none of them), field
 * selectField must compare with operator to trueValue. For example the capital pos of an office other
 * than 000 and 001 must hold 0: office 002 with 3102020000 = 10 fails. The message is "field harus
 * msgError".
 */
public class PosConditionValidation extends MapParamSegmentValidation {

	private int selectField;
	private List<String> selectPosCode;
	private int fieldCondition;
	private List<String> fieldConditionValue;
	private Comparation fieldConditionOperator;
	private BigDecimal trueValue;
	private Comparation comparation;
	private String msgError;

	public PosConditionValidation() {
	}

	public PosConditionValidation(String param) {
		super(param);
	}

	@Override
	public PosConditionValidation initialized() {
		selectField = SegmentValues.integer(getStringParameter("selectField"));
		selectPosCode = Arrays.asList(getStringParameter("selectPosCode").split("[|]"));
		fieldCondition = SegmentValues.integer(getStringParameter("fieldCondition"));
		fieldConditionValue = Arrays.asList(getStringParameter("fieldConditionValue").split("[|]"));
		fieldConditionOperator = Comparation.valueOf(getStringParameter("fieldConditionOperator", "e"));
		trueValue = new BigDecimal(getStringParameter("trueValue").trim());
		comparation = Comparation.valueOf(getStringParameter("operator", "e"));
		msgError = getStringParameter("msgError");
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData data, SubmissionFormat format, ValidationResult result) {
		String pos = result.rowSplited[format.getHavePosCode() ? 2 : 1];
		boolean listed = fieldConditionValue.contains(result.rowSplited[fieldCondition]);
		if (!selectPosCode.contains(pos) || (fieldConditionOperator == Comparation.ne ? listed : !listed)) {
			return;
		}
		BigDecimal value = SegmentValues.cell(result, selectField);
		if (value != null && !comparation.testCompareDouble(value.compareTo(trueValue), 0)) {
			result.errors.add(new ValidationError(format.getFields().get(selectField), ValidationErrorCode.E50_10_FORMULA2,
					format.getFieldName(selectField) + " pos " + pos + " harus " + msgError));
		}
	}
}
