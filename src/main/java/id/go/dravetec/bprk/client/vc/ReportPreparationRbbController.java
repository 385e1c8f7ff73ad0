/*
 * A dialog step that lets the user choose one of four report kinds, then closes itself and asks
 * the main application to open the matching view. While progressModel reports a running process,
 * the Back and Next buttons are disabled and closing the window only shows an error alert. Back
 * returns to the report preparation dialog.
 */
package id.go.dravetec.bprk.client.vc;

import id.go.dravetec.bprk.client.MainApplication;
import id.go.dravetec.bprk.client.util.AlertUtil;
import id.go.dravetec.bprk.lib.client.model.bind.ProgressModel;

import javafx.fxml.FXML;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class ReportPreparationRbbController extends BaseDialogController {

    @FXML
    private ToggleGroup rbbGroup;

    @FXML
    private RadioButton rbbRutinRadio;

    @FXML
    private RadioButton rbbPerubahanRadio;

    @FXML
    private RadioButton rbbPenyesuaianRadio;

    @FXML
    private RadioButton rbbRealisasiRadio;

    @FXML
    private Button backButton;

    @FXML
    private Button nextButton;

    /**
     * Drives both the button bindings and the close-request guard, so one flag controls every way
     * out of the dialog.
     */
    private final ProgressModel progressModel = new ProgressModel("", true);

    private MainApplication mainApplication;

    private Stage stage;

    @Override
    @FXML
    protected void initialize() {
        super.initialize();
        // Fetched before any handler can run, because handleBack and handleNext both call into it.
        this.mainApplication = appCtx.getService(MainApplication.class);
        // Button
        backButton.disableProperty().bind(progressModel.onProcessProperty());
        nextButton.disableProperty().bind(progressModel.onProcessProperty());
        // Radio
        rbbRutinRadio.setToggleGroup(rbbGroup);
        rbbPerubahanRadio.setToggleGroup(rbbGroup);
        rbbPenyesuaianRadio.setToggleGroup(rbbGroup);
        rbbRealisasiRadio.setToggleGroup(rbbGroup);
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isReused() {
        return false;
    }

    @Override
    public void setStage(Stage stage) {
        this.stage = stage;
        // The event is always consumed, so the window closes only through the explicit
        // stage.close() when no process is running.
        stage.setOnCloseRequest((WindowEvent event) -> {
            event.consume();
            if (progressModel != null && progressModel.isOnProcess()) {
                AlertUtil.showAlert(Alert.AlertType.ERROR, "Proses sedang berjalan", "Proses update offline sedang berjalan!");
            } else {
                stage.close();
            }
        });
    }

    @FXML
    private void handleBack() {
        // This dialog closes before the previous dialog is reopened.
        stage.close();
        mainApplication.showReportPreparationDialog();
    }

    @FXML
    private void handleNext() {
        // The stage closes before the selection is checked, so if no radio is selected the dialog
        // simply disappears and no view opens.
        stage.close();

        // Each branch opens its view and then resyncs the menu with the displayed view.
        if (rbbRutinRadio.isSelected()) {
            mainApplication.showPelaporanData();
            mainApplication.synchMenuToRealDisplay();
        }
        if (rbbPerubahanRadio.isSelected()) {
            mainApplication.showPerubahanData();
            mainApplication.synchMenuToRealDisplay();
        }
        if (rbbPenyesuaianRadio.isSelected()) {
            mainApplication.showPenyesuaianData();
            mainApplication.synchMenuToRealDisplay();
        }
        if (rbbRealisasiRadio.isSelected()) {
            mainApplication.showRealisasiData();
            mainApplication.synchMenuToRealDisplay();
        }
    }

}
