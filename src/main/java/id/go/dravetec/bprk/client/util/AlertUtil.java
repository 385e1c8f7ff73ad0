package id.go.dravetec.bprk.client.util;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;

/**
 * Message boxes of the program.
 */
public class AlertUtil {

	public static void showAlert(AlertType type, String title, String content) {
		show(type, title, null, content);
	}

	/**
	 * May be called from a worker thread: the box is then shown later on the JavaFX thread.
	 */
	public static void showAlertSafe(AlertType type, String title, String header, String content) {
		if (Platform.isFxApplicationThread()) {
			show(type, title, header, content);
		} else {
			Platform.runLater(() -> show(type, title, header, content));
		}
	}

	private static void show(AlertType type, String title, String header, String content) {
		Alert alert = new Alert(type);
		alert.setTitle(title);
		alert.setHeaderText(header);
		alert.setContentText(content);
		alert.showAndWait();
	}
}
