package id.go.dravetec.bprk.client.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.client.service.ReportValidationService;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.client.service.security.SecurityService;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextField;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The report screen's Start runs the check with the choices the screen shows (needs a display, e.g. xvfb-run). */
public class ReadSubmissionDirControllerTest {

	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@BeforeClass
	public static void startFx() {
		try {
			Platform.startup(() -> {
			});
		} catch (IllegalStateException alreadyStarted) {
		}
	}

	private static <T> T onFx(Callable<T> callable) throws Exception {
		FutureTask<T> task = new FutureTask<>(callable);
		Platform.runLater(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void startRunsTheCheckWithTheChosenKoreksi() throws Exception {
		File folder = temp.newFolder("laporan");
		ApplicationContext appCtx = new ApplicationContext();
		SecurityService securityService = new SecurityService();
		appCtx.register(SecurityService.class, securityService);
		appCtx.register(ReferenceService.class, new ReferenceService(temp.getRoot()));
		appCtx.register(ReportValidationService.class, new ReportValidationService(appCtx));
		PreparationAndSendingLSBUController.setChoice(true, false);

		Parent root = onFx(() -> {
			Parent screen = ReadSubmissionDirController.load(appCtx, DisplayScene.pelaporanPreparationLSBU);
			assertFalse(screen.lookup("#koreksiPengawasRadio").isVisible());
			((RadioButton) screen.lookup("#koreksiRadio")).setSelected(true);
			((TextField) screen.lookup("#directoryField")).setText(folder.getAbsolutePath());
			((TextField) screen.lookup("#bankCodeField")).setText("600001");
			((Button) screen.lookup("#startButton")).fire();
			return screen;
		});
		Button start = (Button) root.lookup("#startButton");
		for (int i = 0; i < 100 && onFx(start::isDisabled); i++) {
			Thread.sleep(100);
		}
		assertFalse(onFx(start::isDisabled));

		assertTrue(PreparationAndSendingLSBUController.getKoreksi());
		assertFalse(PreparationAndSendingLSBUController.getRutin());
		assertEquals("SPL", securityService.getUserSession().getReportCode());
		assertEquals("600001", securityService.getUserSession().getBankCode());
		@SuppressWarnings("unchecked")
		ListView<ValidationError> errors = (ListView<ValidationError>) root.lookup("#errorList");
		String messages = onFx(() -> errors.getItems().toString());
		assertTrue(messages, messages.contains("tidak berisi file laporan") && messages.contains(folder.getAbsolutePath()));
		@SuppressWarnings("unchecked")
		ListView<String> log = (ListView<String>) root.lookup("#processLogList");
		assertTrue(onFx(() -> log.getItems().contains("Baca direktori Gagal, detail cek tab Error")));
	}
}
