/*
 * Opens one MainApplication window for the whole class and drives its dialog through
 * showRbbDialog. For each radio id paired with an expected scene, it first resets the window to
 * home, selects the radio and fires Next. It then checks that the dialog has closed, that the app
 * reports the expected scene and that the window title ends with that scene's name. The null entry
 * checks that Next without a choice closes the dialog and leaves the window on home.
 */
package id.go.dravetec.bprk.client.vc;

import static id.go.dravetec.bprk.client.model.constant.DisplayScene.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.MainApplication;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.RadioButton;
import javafx.stage.Stage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The business plan dialog as the main window opens it: the chosen radio and Next show the matching scene.
 */
public class ReportPreparationRbbControllerTest {

	private static MainApplication app;
	private static Stage mainStage;

	@BeforeClass
	public static void startMainWindow() throws Exception {
		// The latch holds the test thread until the toolkit has run the startup runnable. When the
		// toolkit was already started, the latch is counted down directly so that await does not
		// block forever.
		CountDownLatch started = new CountDownLatch(1);
		try {
			Platform.startup(started::countDown);
		} catch (IllegalStateException alreadyStarted) {
			started.countDown();
		}
		started.await();
		Platform.setImplicitExit(false);
		// app and mainStage are static state shared by every test in the class. The Stage must be
		// created on the FX thread.
		app = new MainApplication();
		onFx(() -> {
			mainStage = new Stage();
			app.start(mainStage);
			return null;
		});
	}

	private static <T> T onFx(Callable<T> job) throws Exception {
		FutureTask<T> task = new FutureTask<>(job);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	/** Opens the dialog, selects the radio (none when null), fires Next; returns whether the dialog stays open. */
	private static boolean chooseAndNext(String radioId) throws Exception {
		return onFx(() -> {
			Stage dialog = app.showRbbDialog();
			if (radioId != null) {
				((RadioButton) dialog.getScene().lookup("#" + radioId)).setSelected(true);
			}
			((Button) dialog.getScene().lookup("#nextButton")).fire();
			return dialog.isShowing();
		});
	}

	@Test
	public void nextShowsTheChosenSceneAndNothingWithoutChoice() throws Exception {
		String[] radios = { "rbbRutinRadio", "rbbPerubahanRadio", "rbbPenyesuaianRadio", "rbbRealisasiRadio", null };
		DisplayScene[] scenes = { pelaporanPreparationRBB, perubahanPreparationRBB, penyesuaianPreparationRBB, realisasiPreparationRBB, home };
		// radios and scenes are parallel arrays, so index i pairs them; for example, index 4 pairs
		// null with home.
		for (int i = 0; i < radios.length; i++) {
			// Resetting to home gives each case the same starting scene, so in the null case a
			// home result shows that Next changed nothing.
			onFx(() -> {
				app.showScene(home);
				return null;
			});
			// In every case, including null, Next must leave the dialog closed.
			assertFalse(chooseAndNext(radios[i]));
			assertEquals(scenes[i], app.getCurrentScene());
			// The title is read on the FX thread. It is only checked for its ending, because text
			// comes before the scene name.
			assertTrue(onFx(mainStage::getTitle).endsWith(scenes[i].getName()));
		}
	}
}
