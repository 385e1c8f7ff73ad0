package id.go.dravetec.bprk.client.vc;

import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.lib.client.model.bind.ProgressModel;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ReadSubmissionDirController {

	/**
	 * One run's progress, process log, error list and stop flag, as the readers write them.
	 */
	public static class ReadSubmissionDirModel extends ProgressModel {

		private final ObservableList<String> processLog = FXCollections.observableArrayList();
		private final ObservableList<ValidationError> errors = FXCollections.observableArrayList();

		public ReadSubmissionDirModel(boolean runInJavaFx) {
			super("Baca direktori", runInJavaFx);
		}

		public void writeProcessLog(String text) {
			runLater(() -> processLog.add(text));
		}

		public void logError(ValidationError error) {
			runLater(() -> errors.add(error));
		}

		public ObservableList<String> getProcessLog() {
			return processLog;
		}

		public ObservableList<ValidationError> getErrors() {
			return errors;
		}
	}
}
