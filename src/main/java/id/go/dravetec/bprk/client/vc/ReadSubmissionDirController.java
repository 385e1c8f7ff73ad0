/*
 * Drives the report screen for one report kind. load builds the FXML view and hands the controller
 * its ReportValidationService and scene, and setScene then decides which choices are shown or
 * fixed. Start reads the fields on the JavaFX thread, clears the model and runs the validation on
 * a daemon thread. That thread writes progress, log lines and errors through
 * ReadSubmissionDirModel, whose runLater posts each change back to the JavaFX thread, where
 * initialize bound the controls. When the run returns an empty result, logErrorFiles copies rows
 * from the error files into the error list. Stop only asks the service to stop, and the onProcess
 * flag switches Start, the folder button and Stop while a run is on.
 */
package id.go.dravetec.bprk.client.vc;

import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.service.ReportValidationService;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.lib.client.model.bind.ProgressModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.stream.Stream;

import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;

/**
 * The report screen, one view for every report kind: the folder, the bank code, the kind's choices, Start and Stop,
 * the progress, the process log, the error list and the folder of the error files.
 */
public class ReadSubmissionDirController {

	/** Kinds whose reader knows Koreksi Pengawas beside Rutin and Koreksi. */
	private static final EnumSet<DisplayScene> KOREKSI_PENGAWAS = EnumSet.of(DisplayScene.pelaporanPreparationRBB,
			DisplayScene.perubahanPreparationRBB, DisplayScene.penyesuaianPreparationRBB,
			DisplayScene.realisasiPreparationRBB, DisplayScene.pelaporanPreparationERBBRK,
			DisplayScene.realisasiPreparationERBBRK, DisplayScene.pelaporanPreparationProfilRisikoBPR,
			DisplayScene.pelaporanPreparationTataKelolaBPR);

	/** Kinds with PDF forms, which are read only with the checksum. */
	private static final EnumSet<DisplayScene> CHECKSUM = EnumSet.complementOf(
			EnumSet.of(DisplayScene.pelaporanPreparationLSBU, DisplayScene.pelaporanPreparationSMD));

	@FXML
	private Label titleLabel;
	@FXML
	private TextField directoryField;
	@FXML
	private Button directoryButton;
	@FXML
	private TextField bankCodeField;
	@FXML
	private RadioButton rutinRadio;
	@FXML
	private RadioButton koreksiRadio;
	@FXML
	private RadioButton koreksiPengawasRadio;
	@FXML
	private Label formGroupLabel;
	@FXML
	private CheckBox checksumCheck;
	@FXML
	private Button startButton;
	@FXML
	private Button stopButton;
	@FXML
	private ProgressBar progressBar;
	@FXML
	private ListView<String> processLogList;
	@FXML
	private ListView<ValidationError> errorList;
	@FXML
	private Label errorDirLabel;

	/**
	 * Built with runInJavaFx true, so list and property changes made on the worker thread are
	 * posted to the JavaFX thread that the bound controls need.
	 */
	private final ReadSubmissionDirModel model = new ReadSubmissionDirModel(true);
	/**
	 * Both are null until setScene, so the handlers work only on a screen made through load.
	 */
	private ReportValidationService reportValidationService;
	private DisplayScene scene;

	/** Loads the screen for a report scene; the ReportValidationService comes from the context. */
	public static Parent load(ApplicationContext appCtx, DisplayScene scene) throws IOException {
		// The FXML is resolved relative to this class's package.
		FXMLLoader loader = new FXMLLoader(ReadSubmissionDirController.class.getResource("ReadSubmissionDir.fxml"));
		Parent root = loader.load();
		// getController returns the controller only after load() has run initialize.
		ReadSubmissionDirController controller = loader.getController();
		controller.setScene(appCtx.getService(ReportValidationService.class), scene);
		return root;
	}

	@FXML
	private void initialize() {
		// While onProcess is true, Start and the folder button are disabled and Stop is enabled;
		// the reverse holds when no run is on.
		startButton.disableProperty().bind(model.onProcessProperty());
		directoryButton.disableProperty().bind(model.onProcessProperty());
		stopButton.disableProperty().bind(model.onProcessProperty().not());
		progressBar.progressProperty().bind(model.progressProperty());
		// The list view shows the model's own list, so lines the worker adds appear without
		// copying.
		processLogList.setItems(model.getProcessLog());
		// after the list's skin has taken the new line
		model.getProcessLog().addListener((ListChangeListener<String>) change -> Platform
				.runLater(() -> processLogList.scrollTo(model.getProcessLog().size() - 1)));
		errorList.setItems(model.getErrors());
	}

	private void setScene(ReportValidationService reportValidationService, DisplayScene scene) {
		this.reportValidationService = reportValidationService;
		this.scene = scene;
		titleLabel.setText(scene.getName());
		errorDirLabel.setText("File kesalahan: " + reportValidationService.getValidationErrorDir().getAbsolutePath());
		// The checksum box is hidden for LSBU and SMD; handleStart then treats it as unchecked
		// even if it is ticked.
		show(checksumCheck, CHECKSUM.contains(scene));
		show(koreksiPengawasRadio, KOREKSI_PENGAWAS.contains(scene));
		// The RBB scenes fix one choice and lock it, the LTBPRK and LBBPRK scenes replace the
		// choices with a fixed form group, and every other scene leaves the choices free.
		switch (scene) {
		case pelaporanPreparationRBB:
		case realisasiPreparationRBB:
			fixChoice(rutinRadio);
			break;
		case perubahanPreparationRBB:
			fixChoice(koreksiRadio);
			break;
		case penyesuaianPreparationRBB:
			fixChoice(koreksiPengawasRadio);
			break;
		case pelaporanPreparationLTBPRK:
		case penyesuaianPreparationLTBPRK:
		case pelaporanPreparationLBBPRK:
		case perubahanPreparationLBBPRK:
		case penyesuaianPreparationLBBPRK:
		case penyesuaianKAPPreparationLBBPRK:
			// The scene fixes the report form group, as ReportValidationService reads it.
			show(rutinRadio.getParent(), false);
			show(formGroupLabel, true);
			// For example, pelaporanPreparationLTBPRK shows "Kelompok form: Rutin", while
			// penyesuaianPreparationLTBPRK shows its scene name instead.
			formGroupLabel.setText("Kelompok form: " + (scene == DisplayScene.pelaporanPreparationLTBPRK
					|| scene == DisplayScene.pelaporanPreparationLBBPRK ? "Rutin" : scene.getName()));
			// This overrides the title set above: a constant name containing LTBPRK gives the
			// yearly title, and any other name gives the monthly one.
			titleLabel.setText(scene.name().contains("LTBPRK") ? "Laporan Tahunan" : "Laporan Bulanan");
			break;
		default:
		}
	}

	/**
	 * setManaged(false) also removes the node's space from the layout, not just its drawing.
	 */
	private static void show(Node node, boolean visible) {
		node.setVisible(visible);
		node.setManaged(visible);
	}

	private void fixChoice(RadioButton radio) {
		radio.setSelected(true);
		// Disabling rutinRadio's parent disables every child of that node, so the fixed selection
		// can't be changed.
		rutinRadio.getParent().setDisable(true);
	}

	@FXML
	private void handleDirectory() {
		DirectoryChooser chooser = new DirectoryChooser();
		// An empty or stale path is not a directory, so the chooser opens at its default folder.
		File current = new File(directoryField.getText());
		if (current.isDirectory()) {
			chooser.setInitialDirectory(current);
		}
		File directory = chooser.showDialog(directoryField.getScene().getWindow());
		// The result is null when the dialog is cancelled, and the field then keeps its text.
		if (directory != null) {
			directoryField.setText(directory.getAbsolutePath());
		}
	}

	@FXML
	private void handleStart() {
		// All control values are read here on the JavaFX thread, because the worker thread must
		// not touch controls.
		File directory = new File(directoryField.getText());
		String bankCode = bankCodeField.getText();
		boolean rutin = rutinRadio.isSelected();
		boolean koreksi = koreksiRadio.isSelected();
		boolean koreksiPengawas = koreksiPengawasRadio.isSelected();
		boolean checksum = checksumCheck.isVisible() && checksumCheck.isSelected();
		model.getProcessLog().clear();
		model.getErrors().clear();
		model.setProgress(0);
		// setOnProcess(true) also clears any earlier stop request before the new run starts.
		model.setOnProcess(true);
		Thread worker = new Thread(() -> {
			try {
				// Only an empty result leads to reading the error files. An exception is written
				// to the process log instead.
				if (reportValidationService.run(scene, directory, bankCode, rutin, koreksi, koreksiPengawas, checksum,
						model).isEmpty()) {
					logErrorFiles();
				}
			} catch (RuntimeException | IOException e) {
				model.writeProcessLog("Kesalahan: " + e);
			} finally {
				// The flag is reset in finally, so the buttons come back even after a failure.
				model.setOnProcess(false);
			}
		}, "validasi-laporan");
		// As a daemon, the worker does not keep the JVM alive once the window closes.
		worker.setDaemon(true);
		worker.start();
	}

	/** The error list also shows the rows' errors that the run wrote to the error files (the first 1000 a file). */
	private void logErrorFiles() throws IOException {
		for (ProgressSegment segment : reportValidationService.getProgress().getSegments()) {
			for (ProgressSegmentFile file : segment.getSegmentFiles()) {
				// A file is skipped if it has no errors, has no error file, or its error file is
				// missing.
				if (file.getTotalError() == 0 || file.getErrorFile() == null || !file.getErrorFile().isFile()) {
					continue;
				}
				try (Stream<String> lines = Files.lines(file.getErrorFile().toPath(), StandardCharsets.UTF_8)) {
					// Only lines starting with "Baris " count, at most 1000 per file. For example,
					// the line "Baris 3 ..." in file A.txt becomes an E01_05 error reading "A.txt
					// Baris 3 ...".
					lines.filter(line -> line.startsWith("Baris ")).limit(1000).forEach(line -> model.logError(
							new ValidationError(null, ValidationErrorCode.E01_05_INVALID_FILE,
									file.getFileIntegrity().getFileName() + " " + line)));
				}
			}
		}
	}

	@FXML
	private void handleStop() {
		// The worker's finally step, not this call, resets onProcess.
		reportValidationService.stop();
	}

	/**
	 * One run's progress, process log, error list and stop flag, as the readers write them.
	 */
	public static class ReadSubmissionDirModel extends ProgressModel {

		/**
		 * Worker code changes these lists only through runLater, and the controller clears them on
		 * the JavaFX thread.
		 */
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
