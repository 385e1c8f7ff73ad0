package id.go.dravetec.bprk.client.service.validation.VH_RBBPR;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.config.ConfigLocalDate;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Validates one business plan segment with the run's ReferenceService, set before initialized(). The base class never calls the three hooks below.
 */
public class ValidationHandlerRBBPR extends ValidationHandlerBaseRBBPR {

	public ValidationHandlerRBBPR(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment,
			ReferenceService referenceService) {
		super(progressModel, progressSegment, null);
		this.referenceService = referenceService;
	}

	/** ConfigLocalDate names no date, so none is configured. */
	@Override
	protected LocalDate getConfig(ConfigLocalDate configLocalDate) {
		return null;
	}

	@Override
	protected List<ValidationError> validateEntityTypeAndEntityCode(String entityType, String entityCode) {
		return new ArrayList<>();
	}

	@Override
	protected void validateReference(SubmissionField field, String value, List<Integer> digits,
			List<ValidationError> errors) {
	}
}
