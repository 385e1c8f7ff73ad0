package id.go.dravetec.bprk.client.vc;

import id.go.dravetec.bprk.client.service.context.ApplicationContext;

import javafx.fxml.FXML;
import javafx.stage.Stage;

/**
 * Controller of a dialog loaded from FXML. The opener sets the application context before FXML
 * calls initialize(), then hands the dialog its stage with setStage before showing it. A reused
 * dialog is kept after closing and reset() before it is shown again.
 */
public abstract class BaseDialogController {

	protected ApplicationContext appCtx;

	public void setApplicationContext(ApplicationContext appCtx) {
		this.appCtx = appCtx;
	}

	@FXML
	protected void initialize() {
	}

	public abstract void reset();

	public abstract boolean isReused();

	public abstract void setStage(Stage stage);
}
