package id.go.dravetec.bprk.client.model.bind;

import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.service.validation.ValidationRelationModel;
import id.go.dravetec.bprk.lib.client.exception.SlikException;
import id.go.dravetec.bprk.lib.client.model.bind.ProgressModel;

import java.io.File;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The state of one submission: the segments a reader accepted, then the validation progress, error totals and stop
 * request of the handlers that validate them. Validation error files go to the folder of the system property
 * bprk.validationError.dir (default "validation-error").
 */
public class ProgressPreparationAndSending {

	private final SubmissionMetadata metadata;
	private final SubmissionData submissionData;
	private final List<ProgressSegment> segments = new ArrayList<>();
	private File submissionDirectory;
	private String submissionFTP;
	private long readDirectoryTimeElapse;
	private boolean readyToProcess;
	private volatile boolean requestStop;
	private final File validationErrorDir = defaultValidationErrorDir();
	private final int updateEveryRowNumber = 10000;
	private volatile String totalErrorString = "";
	private volatile SlikException slikException;
	private ProgressModel progressModel;
	private Consumer<String> processLog = s -> {
	};

	public ProgressPreparationAndSending(SubmissionMetadata metadata, boolean runInJavaFx) {
		this.metadata = metadata;
		this.submissionData = new SubmissionData(runInJavaFx);
	}

	public SubmissionMetadata getMetadata() {
		return metadata;
	}

	public SubmissionData getSubmissionData() {
		return submissionData;
	}

	/** Forgets the previous read and validation, before a folder is read again. */
	public void reset() {
		segments.clear();
		submissionDirectory = null;
		submissionFTP = null;
		readDirectoryTimeElapse = 0;
		readyToProcess = false;
		requestStop = false;
		totalErrorString = "";
		slikException = null;
	}

	public File getSubmissionDirectory() {
		return submissionDirectory;
	}

	public void setSubmissionDirectory(File submissionDirectory) {
		this.submissionDirectory = submissionDirectory;
	}

	public void setSubmissionFTP(String submissionFTP) {
		this.submissionFTP = submissionFTP;
	}

	public void addSegment(ProgressSegment segment) {
		segments.add(segment);
	}

	public List<ProgressSegment> getSegments() {
		return segments;
	}

	/** Bytes of all the segments' files. */
	public long getTotalFileSize() {
		long size = 0;
		for (ProgressSegment segment : segments) {
			for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
				size += segmentFile.getFileIntegrity().getFile().length();
			}
		}
		return size;
	}

	/** Takes over what the reader collected in prepared: segments, folder and data period. */
	public void readyToProcess(ProgressPreparationAndSending prepared) {
		segments.clear();
		segments.addAll(prepared.getSegments());
		submissionDirectory = prepared.getSubmissionDirectory();
		submissionData.dataYear = prepared.submissionData.dataYear;
		submissionData.dataMonth = prepared.submissionData.dataMonth;
	}

	public boolean isReadyToProcess() {
		return readyToProcess;
	}

	public void setReadyToProcess(boolean readyToProcess) {
		this.readyToProcess = readyToProcess;
	}

	public void setReadDirectoryTimeElapse(long readDirectoryTimeElapse) {
		this.readDirectoryTimeElapse = readDirectoryTimeElapse;
	}

	public File getValidationErrorDir() {
		return validationErrorDir;
	}

	/** The setting bprk.validationError.dir, default "validation-error". */
	public static File defaultValidationErrorDir() {
		return new File(System.getProperty("bprk.validationError.dir", "validation-error"));
	}

	public int getUpdateEveryRowNumber() {
		return updateEveryRowNumber;
	}

	public boolean isRequestStop() {
		return requestStop;
	}

	/** Asks the handlers to stop after the current row; showMessage is not used here. */
	public void setRequestStop(boolean requestStop, boolean showMessage) {
		this.requestStop = requestStop;
	}

	/** Sums the error counts of every file. */
	public void recalcTotalErrorString() {
		long sum = 0;
		for (ProgressSegment segment : segments) {
			for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
				sum += segmentFile.getTotalError();
			}
		}
		totalErrorString = "Total kesalahan : " + sum;
	}

	public String getTotalErrorString() {
		return totalErrorString;
	}

	/** The model whose progress moves with the validated bytes, and the process log the handlers write to. */
	public void setProgressModel(ProgressModel progressModel, Consumer<String> processLog) {
		this.progressModel = progressModel;
		this.processLog = processLog;
	}

	void addProcessedSize(long bytes) {
		if (progressModel != null) {
			progressModel.addProcessedLength(bytes);
		}
	}

	public void writeProcessLog(String text, boolean error) {
		processLog.accept(text);
	}

	/** One line for a validated file: its rows and errors. */
	public void writeProcessLogFile(String formatCode, ProgressSegmentFile segmentFile) {
		processLog.accept("Validasi form " + formatCode + " file " + segmentFile.getFileIntegrity().getFileName() + " : "
				+ segmentFile.getTotalRow() + " baris, " + segmentFile.getTotalError() + " kesalahan");
	}

	public void setSlikException(SlikException slikException) {
		this.slikException = slikException;
	}

	/**
	 * The data of one submission that the validators read: the run-in-JavaFX flag, the data period taken from the
	 * file names, and the relation values shared by all the handlers of one run.
	 */
	public static class SubmissionData {

		private final boolean runInJavaFx;
		private String dataYear;
		private String dataMonth;
		private final ValidationRelationModel validationRelationModel = new ValidationRelationModel();

		public SubmissionData(boolean runInJavaFx) {
			this.runInJavaFx = runInJavaFx;
		}

		public boolean isRunInJavaFx() {
			return runInJavaFx;
		}

		public void setDataYearMonth(String year, String month) {
			this.dataYear = year;
			this.dataMonth = month;
		}

		public String getDataYear() {
			return dataYear;
		}

		public String getDataMonth() {
			return dataMonth;
		}

		/** The last day of the data month, the period date the file names carry. */
		public LocalDate getDataYearMonth() {
			return YearMonth.of(Integer.parseInt(dataYear), Integer.parseInt(dataMonth)).atEndOfMonth();
		}

		public ValidationRelationModel getValidationRelationModel() {
			return validationRelationModel;
		}
	}
}
