/*
 * Fills SubmissionFormat.mapPosValueLBBPRK, the same shared map SaveMapValue writes, from the
 * detail rows of a submission file, so whichever runs later overwrites entries with equal keys.
 * saveBeforeValidate reads each line with a running number, and startMapping filters the row,
 * builds its key and stores its values. A read failure surfaces as a RuntimeException carrying the
 * file and cause, and the finally block still closes the streams before it propagates.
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

public class SaveMapValueLapbul {

	private SubmissionFormat submissionFormat;
	private File file;
	private InputStream inputStream;
	private CustomBufferedReader bufferedReader;
	private int rowCounter;

	public SaveMapValueLapbul(ProgressSegment progressSegment, File file) {
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.file = file;
	}

	public void saveBeforeValidate() {
		Tupple3 user = null;
		try {
			inputStream = new FileInputStream(file);
			bufferedReader = new CustomBufferedReader(new InputStreamReader(inputStream));
			while ((user = bufferedReader.readLineWithStartPosition()) != null) {
				ValidationResult validationResult = new ValidationResult(1, this.rowCounter++, user);
				this.startMapping(validationResult);
			}

		} catch (IOException e) {
			throw new RuntimeException("Failed to read submission file: " + file, e);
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
			// Without an office column the office part is the fixed "000", and without a post
			// column the format's own code is used, so such keys differ between rows only by line
			// number.
			String officeCode = submissionFormat.getHaveOfficeCode() ? validationResult.rowSplited[1] : "000";
			String postCode = submissionFormat.getHavePosCode() ? validationResult.rowSplited[2]
					: submissionFormat.getCode();
			String peratadPost = officeCode + "-" + postCode;
			String peratadCode = peratadPost + "-" + validationResult.lineNumber;
			// Example: with both flags set, row ["D01","B2","P9",...] is keyed "B2-P9", a key
			// shared by every row of that office and post.
			String peratadFinalCode = submissionFormat.getHaveOfficeCode() && submissionFormat.getHavePosCode()
					? peratadPost
					: peratadCode;
			// Kept columns stay at their own index and the rest are null, so the list length
			// always equals the row's field count.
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
