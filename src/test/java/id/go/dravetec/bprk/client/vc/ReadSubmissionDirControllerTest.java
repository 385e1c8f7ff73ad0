/*
 * Drives the real main window on the JavaFX thread to check the report screen that the first menu
 * opens. It opens the screen, checks that one radio is hidden, picks koreksiRadio, points the
 * directory field at an empty temporary folder and fires Start. It then waits for the Start button
 * to become enabled again, which the test takes as the end of the run. Finally it checks the
 * static koreksi and rutin flags on PreparationAndSendingLSBUController, the error list and the
 * process log.
 */
package id.go.dravetec.bprk.client.vc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.MainApplication;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.model.validation.ValidationError;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.MenuBar;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The report screen as the main window's menu opens it: Start runs the check with the choices the screen shows (needs a
 * display, e.g. xvfb-run).
 */
public class ReadSubmissionDirControllerTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Platform.startup throws IllegalStateException once the toolkit is already running, for
	 * example when another test class started it, so that case is ignored. setImplicitExit(false)
	 * keeps the FX thread alive after the last window hides.
	 */
	@BeforeClass
	public static void startFx() {
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException alreadyStarted) {
		}
		Platform.setImplicitExit(false);
	}

	/**
	 * Runs the callable on the FX application thread and blocks for up to 10 seconds. A failure
	 * inside the callable comes back as an ExecutionException and a timeout as a TimeoutException,
	 * and either one fails the test.
	 */
	private static <T> T onFx(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<>(callable);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void startRunsTheCheckWithTheChosenKoreksi() throws Exception {
		File folder = temp.newFolder("laporan");
		// Sets the static choice state before the window is built. The flags checked at the end
		// are read from the same class.
		PreparationAndSendingLSBUController.setChoice(true, false);
		Stage stage = onFx(Stage::new);
		// Every lookup and UI action runs inside one FX task, because JavaFX nodes must be touched
		// on that thread.
		Parent root = onFx(() -> {
			new MainApplication().start(stage);
			Scene window = stage.getScene();
			((MenuBar) window.lookup(".menu-bar")).getMenus().get(0).getItems().stream().filter(
					item -> DisplayScene.pelaporanPreparationLSBU.getName().equals(item.getText())).findFirst().get().fire();
			// The koreksiPengawasRadio must already be hidden before anything is selected.
			assertFalse(window.lookup("#koreksiPengawasRadio").isVisible());
			((RadioButton) window.lookup("#koreksiRadio")).setSelected(true);
			((TextField) window.lookup("#directoryField")).setText(folder.getAbsolutePath());
			((TextField) window.lookup("#bankCodeField")).setText("600001");
			((Button) window.lookup("#startButton")).fire();
			return window.getRoot();
		});
		Button start = (Button) root.lookup("#startButton");
		// Polls at most 100 times, 100 ms apart, which is about 10 seconds, while Start stays
		// disabled. Each check goes through onFx, and the loop stops as soon as the button is
		// enabled.
		for (int i = 0; i < 100 && onFx(start::isDisabled); i++) {
			Thread.sleep(100);
		}
		// If Start is still disabled after the wait, the run did not finish in time.
		assertFalse(onFx(start::isDisabled));

		assertTrue(PreparationAndSendingLSBUController.getKoreksi());
		assertFalse(PreparationAndSendingLSBUController.getRutin());
		@SuppressWarnings("unchecked")
		ListView<ValidationError> errors = (ListView<ValidationError>) root.lookup("#errorList");
		String messages = onFx(() -> errors.getItems().toString());
		// The folder is empty, so the errors must name its absolute path. Passing messages as the
		// assertion text shows the actual list when the assertion fails.
		assertTrue(messages, messages.contains("tidak berisi file laporan") && messages.contains(folder.getAbsolutePath()));
		@SuppressWarnings("unchecked")
		ListView<String> log = (ListView<String>) root.lookup("#processLogList");
		assertTrue(onFx(() -> log.getItems().contains("Baca direktori Gagal, detail cek tab Error")));
		// Hides the window. Because implicit exit is off, the FX thread keeps running for other
		// tests.
		onFx(() -> {
			stage.hide();
			return null;
		});
	}
}
