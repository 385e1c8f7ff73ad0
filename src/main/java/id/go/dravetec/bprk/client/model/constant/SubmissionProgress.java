/*
 * Ordered submission stages, from choosing a directory through to completion.
 */
package id.go.dravetec.bprk.client.model.constant;

public enum SubmissionProgress {
	chooseDirectory,
	validation,
	compression,
	encryption,
	fileTransfer,
	complete;
}
