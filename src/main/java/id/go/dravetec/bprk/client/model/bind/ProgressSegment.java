/*
 * Holds one submission format together with the list of its data files, both set at construction,
 * with files appended only through addSegmentFiles.
 */
package id.go.dravetec.bprk.client.model.bind;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;

import java.util.List;

/**
 * One form of a submission and its data files, in sequence order.
 */
public class ProgressSegment {

	private final SubmissionFormat submissionFormat;
	private final List<ProgressSegmentFile> segmentFiles;

	public ProgressSegment(SubmissionFormat submissionFormat, List<ProgressSegmentFile> segmentFiles) {
		this.submissionFormat = submissionFormat;
		// The caller's list is stored as is, so addSegmentFiles changes that list too and throws
		// if it is unmodifiable.
		this.segmentFiles = segmentFiles;
	}

	public SubmissionFormat getSubmissionFormat() {
		return submissionFormat;
	}

	public List<ProgressSegmentFile> getSegmentFiles() {
		return segmentFiles;
	}

	public void addSegmentFiles(ProgressSegmentFile segmentFile) {
		segmentFiles.add(segmentFile);
	}
}
