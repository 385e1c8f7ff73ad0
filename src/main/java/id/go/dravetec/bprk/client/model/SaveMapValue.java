/*
 * Reads a submission file line by line and stores selected columns of each qualifying detail row
 * in the shared static map SubmissionFormat.mapPosValueLBBPRK. saveBeforeValidate numbers each
 * line into a ValidationResult, passes it to startMapping and closes both streams in finally. A
 * row counts only when a save-position list is configured, its first field is "D01" and its field
 * count matches the format. An IOException is printed and swallowed, so callers see no failure.
 */
package id.go.dravetec.bprk.client.model;

import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple3;
import id.go.dravetec.bprk.lib.client.util.CustomBufferedReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class SaveMapValue {
	private SubmissionFormat submissionFormat;
	private File file;
	private InputStream inputStream;
	private CustomBufferedReader bufferedReader;
	private int rowCounter;

	public SaveMapValue(ProgressSegment progressSegment, File file) {
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.file = file;
	}

	public void saveBeforeValidate() {
		Tupple3 user = null;
		try {
			inputStream = new FileInputStream(file);
			bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
			while ((user = bufferedReader.readLineWithStartPosition()) != null) {
				// rowCounter is passed before it is incremented, so the first line read gets 0.
				ValidationResult validationResult = new ValidationResult(1, this.rowCounter++, user);
				this.startMapping(validationResult);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeInputStream();
		}
	}

	private void startMapping(ValidationResult validationResult) {
		if (submissionFormat.getFieldSavePos() != null
				&& submissionFormat.getFields().size() == validationResult.rowSplited.length
				&& validationResult.rowSplited[0].equals("D01")) {
			List<String> mapPosValue = new ArrayList<String>();
			String[] fieldSavePosSplit = submissionFormat.getFieldSavePos().split("[|]");
			String officeCode = submissionFormat.getHaveOfficeCode() ? validationResult.rowSplited[1] : "000";
			String postCode = submissionFormat.getHavePosCode() ? validationResult.rowSplited[2]
					: submissionFormat.getCode();
			String peratadPost = officeCode + "-" + postCode;
			String peratadCode = peratadPost + "-" + validationResult.lineNumber;
			// With both flags set the key has no line number, so later rows with the same office
			// and post code replace earlier ones; with only the post flag, row ["D01","A","P7"]
			// gives "000-P7-" plus the line number.
			String peratadFinalCode = submissionFormat.getHaveOfficeCode() && submissionFormat.getHavePosCode()
					? peratadPost
					: peratadCode;
			// Builds one entry per column, null where the column index is absent from
			// fieldSavePos; "0|2" over three fields gives [D01, null, P7].
			for (int i = 0; i < validationResult.rowSplited.length; i++) {
				String itemGet = null;
				for (String field : fieldSavePosSplit) {
					if (field.equals(String.valueOf(i))) {
						itemGet = validationResult.rowSplited[i];
					}
				}
				mapPosValue.add(itemGet);
			}
			SubmissionFormat.mapPosValueLBBPRK.put(peratadFinalCode, mapPosValue);
		}
	}

	private void closeInputStream() {
		IOUtils.closeQuietly(bufferedReader);
		IOUtils.closeQuietly(inputStream);
	}

}
