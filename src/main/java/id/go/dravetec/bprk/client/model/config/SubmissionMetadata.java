package id.go.dravetec.bprk.client.model.config;

import java.util.List;

/**
 * The formats of one report kind, in form order.
 */
public class SubmissionMetadata {

	private final List<SubmissionFormat> formats;

	public SubmissionMetadata(List<SubmissionFormat> formats) {
		this.formats = formats;
	}

	public List<SubmissionFormat> getFormats() {
		return formats;
	}
}
