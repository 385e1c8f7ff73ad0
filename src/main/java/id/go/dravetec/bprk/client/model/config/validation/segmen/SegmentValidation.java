package id.go.dravetec.bprk.client.model.config.validation.segmen;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.constant.SegmentValidationType;

import java.io.IOException;
import java.util.Map;

/**
 * A check over the rows of a segment. Type R is run by the row validator once per validated row; type P is
 * run by the handler once after the segment's last file through validatePost.
 */
public abstract class SegmentValidation {

	public SegmentValidationType getSegmentValidationType() {
		return SegmentValidationType.R;
	}

	public abstract SegmentValidation initialized();

	public abstract void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult result);

	public void validatePost(Map<String, ProgressSegment> progressSegmentMap,
			ProgressPreparationAndSending.SubmissionData submissionData, SubmissionFormat submissionFormat,
			ProgressSegmentFile progressSegmentFile) throws IOException {
	}

	public void cleanUp() {
	}
}
