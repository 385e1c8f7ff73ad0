/*
 * Reads a submission file and stores chosen columns of each "D01" detail row in the static map
 * SubmissionFormat.mapPosValue, keyed by the office code from the second field. The fieldSavePos
 * setting has two parts split by '&': the column indices to keep, then optional office-code
 * fragments whose rows get the line number appended to the key. saveBeforeValidate drives the
 * line-by-line read and closes the streams in finally; an IOException becomes a RuntimeException
 * naming the file.
 */
package id.go.dravetec.bprk.client.model;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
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

public class SaveMapValueMede {
	private SubmissionFormat submissionFormat;
	private File file;
	private InputStream inputStream;
	private CustomBufferedReader bufferedReader;
	private int rowCounter;
	private ProgressPreparationAndSending progressModel;

	public SaveMapValueMede(ProgressPreparationAndSending progressModel, ProgressSegment progressSegment, File file) {
		this.submissionFormat = progressSegment.getSubmissionFormat();
		this.progressModel = progressModel;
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

			// For "0|3&01|02" the indices are 0 and 3 and the fragments are "01" and "02".
			String[] lastLison = submissionFormat.getFieldSavePos().split("[&]");
			String[] fieldSavePosSplit = lastLison[0].split("[|]");
			List<String> mapPosValue = new ArrayList<String>();
			String itemGet = null;
			String officeCode = validationResult.rowSplited[1];
			// By default rows sharing an office code overwrite one another in the map.
			String peratadCode = officeCode;
			// Unlike the other mappers, the list follows the index order written in the setting,
			// one entry per index, rather than one entry per column.
			for (String field : fieldSavePosSplit) {
				try {
					int value = Integer.parseInt(field);
					itemGet = validationResult.rowSplited[value];
				} catch (Exception e) {
				}
				mapPosValue.add(String.valueOf(itemGet));
			}
			// office codes matching an entry after '&' are keyed per line
			if (lastLison.length == 2) {
				String[] codepos = lastLison[1].split("[|]");
				for (String cabangUtama : codepos) {
					// contains is a substring test, so office code "A01B" matches fragment "01"
					// and is keyed "A01B-" plus the line number.
					if (officeCode.contains(cabangUtama)) {
						peratadCode = officeCode + "-" + validationResult.lineNumber;
					}
				}
			}
			SubmissionFormat.mapPosValue.put(peratadCode, mapPosValue);
		}
	}

	private void closeInputStream() {
		IOUtils.closeQuietly(bufferedReader);
		IOUtils.closeQuietly(inputStream);
	}

}
