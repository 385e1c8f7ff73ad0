/*
 * Collects selected columns of annual-report detail rows into the static map
 * SubmissionFormat.mapPosValueLTBPRK, keyed by office and post codes. saveBeforeValidate streams
 * the file, giving each line a ValidationResult built from an ever-increasing counter, and
 * startMapping turns qualifying rows into a key and a value list. A failed read becomes a
 * RuntimeException naming the file, after the finally block has closed the reader and stream.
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

public class SaveMapValueLaporanTahunan {
	private SubmissionFormat submissionFormat;
	private File file;
	private InputStream inputStream;
	private CustomBufferedReader bufferedReader;
	private int rowCounter;

	public SaveMapValueLaporanTahunan(ProgressSegment progressSegment, File file) {
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.file = file;
	}

	public void saveBeforeValidate() {
		Tupple3 user = null;
		try {
			inputStream = new FileInputStream(file);
			bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
			while ((user = bufferedReader.readLineWithStartPosition()) != null) {
				// The counter starts at 0 and lives on the instance, so a second call on the same
				// object continues from the last number.
				ValidationResult validationResult = new ValidationResult(1, this.rowCounter++, user);
				this.startMapping(validationResult);
			}

		} catch (IOException e) {
			throw new RuntimeException("Failed to read annual report file: " + file, e);
		} finally {
			closeInputStream();
		}
	}

	private void startMapping(ValidationResult validationResult) {
		if (submissionFormat.getFieldSavePos() != null
				&& submissionFormat.getFields().size() == validationResult.rowSplited.length
				&& validationResult.rowSplited[0].equals("D01")) {
			List<String> mapPosValue = new ArrayList<String>();
			// The pipe sits in a character class because split takes a regex, where a bare | would
			// match the empty string.
			String[] fieldSavePosSplit = submissionFormat.getFieldSavePos().split("[|]");
			String officeCode = submissionFormat.getHaveOfficeCode() ? validationResult.rowSplited[1] : "000";
			String postCode = submissionFormat.getHavePosCode() ? validationResult.rowSplited[2]
					: submissionFormat.getCode();
			String peratadPost = officeCode + "-" + postCode;
			String peratadCode = peratadPost + "-" + validationResult.lineNumber;
			String peratadFinalCode = submissionFormat.getHaveOfficeCode() && submissionFormat.getHavePosCode()
					? peratadPost
					: peratadCode;
			for (int i = 0; i < validationResult.rowSplited.length; i++) {
				String itemGet = null;
				for (String field : fieldSavePosSplit) {
					if (field.equals(String.valueOf(i))) {
						itemGet = validationResult.rowSplited[i];
					}
				}
				mapPosValue.add(itemGet);
			}
			// put replaces any earlier list under the same key, so only the last matching row per
			// key survives.
			SubmissionFormat.mapPosValueLTBPRK.put(peratadFinalCode, mapPosValue);
		}
	}

	private void closeInputStream() {
		IOUtils.closeQuietly(bufferedReader);
		IOUtils.closeQuietly(inputStream);
	}

}
