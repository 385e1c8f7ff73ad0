package id.go.dravetec.bprk.client;

import static id.go.dravetec.bprk.client.model.constant.DisplayScene.*;

import id.go.dravetec.bprk.client.model.constant.ConfigVersion;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.service.ReferenceService;
import id.go.dravetec.bprk.client.service.ReportValidationService;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.vc.BaseDialogController;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.Label;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.RadioMenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.BorderPane;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The program: a main window whose menu lists the report scenes, the scene shown in its center.
 */
public class MainApplication extends Application {

	private static final String TITLE = "BPRK " + ConfigVersion.APPLICATION_VERSION;
	private static final String RBB_KIND = "Rencana Bisnis";

	private final ApplicationContext appCtx = new ApplicationContext();
	private final BorderPane root = new BorderPane();
	private final ToggleGroup menuGroup = new ToggleGroup();
	private final Map<DisplayScene, RadioMenuItem> menuItems = new EnumMap<>(DisplayScene.class);
	/** The report kinds of the chooser, by label, in menu order. */
	private final Map<String, Runnable> kinds = new LinkedHashMap<>();
	private final Map<String, Tupple2<Stage, BaseDialogController>> reusedDialogs = new HashMap<>();
	private Stage primaryStage;
	private DisplayScene currentScene = home;

	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void start(Stage stage) {
		primaryStage = stage;
		appCtx.register(MainApplication.class, this);
		appCtx.register(SecurityService.class, new SecurityService());
		appCtx.register(ReferenceService.class, new ReferenceService());
		appCtx.register(ReportValidationService.class, new ReportValidationService(appCtx));
		root.setTop(createMenuBar());
		stage.setScene(new Scene(root, 900, 600));
		showScene(home);
		stage.show();
	}

	private MenuBar createMenuBar() {
		MenuItem chooser = new MenuItem(preparationAndSending.getName() + "...");
		chooser.setOnAction(e -> showReportPreparationDialog());
		Menu menu = new Menu(preparationAndSending.getName());
		menu.getItems().addAll(chooser, new SeparatorMenuItem(), sceneItem(pelaporanPreparationLSBU, null), sceneItem(pelaporanPreparationSMD, null),
				rbbItem(), sceneItem(pelaporanPreparationERBBRK, null), sceneItem(realisasiPreparationERBBRK, null),
				sceneItem(pelaporanPreparationProfilRisikoBPR, null), sceneItem(pelaporanPreparationTataKelolaBPR, null),
				groupMenu(pelaporanPreparationLTBPRK, penyesuaianPreparationLTBPRK),
				groupMenu(pelaporanPreparationLBBPRK, perubahanPreparationLBBPRK, penyesuaianPreparationLBBPRK, penyesuaianKAPPreparationLBBPRK));
		return new MenuBar(menu);
	}

	/**
	 * The business plan item opens its dialog; it stands for the four scenes the dialog picks.
	 */
	private RadioMenuItem rbbItem() {
		RadioMenuItem item = new RadioMenuItem(RBB_KIND + "...");
		item.setToggleGroup(menuGroup);
		item.setOnAction(e -> {
			showRbbDialog();
			synchMenuToRealDisplay();
		});
		for (DisplayScene scene : new DisplayScene[] { pelaporanPreparationRBB, perubahanPreparationRBB, penyesuaianPreparationRBB, realisasiPreparationRBB }) {
			menuItems.put(scene, item);
		}
		kinds.put(RBB_KIND, this::showRbbDialog);
		return item;
	}

	/**
	 * A sub menu named after its first scene (its labels are not unique outside it).
	 */
	private Menu groupMenu(DisplayScene... scenes) {
		Menu group = new Menu(scenes[0].getName());
		for (DisplayScene scene : scenes) {
			group.getItems().add(sceneItem(scene, group));
		}
		return group;
	}

	/**
	 * A menu item that shows the scene; it is also a kind of the chooser, named after its group when it has one.
	 */
	private RadioMenuItem sceneItem(DisplayScene scene, Menu group) {
		RadioMenuItem item = new RadioMenuItem(scene.getName());
		item.setToggleGroup(menuGroup);
		item.setOnAction(e -> showScene(scene));
		menuItems.put(scene, item);
		kinds.put(group == null ? scene.getName() : group.getText() + " - " + scene.getName(), () -> showScene(scene));
		return item;
	}

	public DisplayScene getCurrentScene() {
		return currentScene;
	}

	/**
	 * Shows the scene in the main window.
	 */
	public void showScene(DisplayScene scene) {
		currentScene = scene;
		root.setCenter(createSceneContent(scene));
		synchMenuToRealDisplay();
	}

	/**
	 * The content of a scene in the main window.
	 */
	protected Node createSceneContent(DisplayScene scene) {
		if (menuItems.containsKey(scene)) {
			// every report scene of the menu runs its check on the report screen
			try {
				return ReadSubmissionDirController.load(appCtx, scene);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return new Label(scene.getName());
	}

	/**
	 * The main window shows the scene now displayed: its label in the title, its menu item selected.
	 */
	public void synchMenuToRealDisplay() {
		primaryStage.setTitle(currentScene.getName().isEmpty() ? TITLE : TITLE + " - " + currentScene.getName());
		menuGroup.selectToggle(menuItems.get(currentScene));
	}

	/**
	 * The report-kind chooser: the business plan opens its dialog, every other kind shows its scene.
	 */
	public void showReportPreparationDialog() {
		ChoiceDialog<String> dialog = new ChoiceDialog<>(null, kinds.keySet());
		dialog.initOwner(primaryStage);
		dialog.setTitle(preparationAndSending.getName());
		dialog.setHeaderText("Pilih jenis laporan");
		dialog.setOnHidden(e -> {
			if (dialog.getResult() != null) {
				kinds.get(dialog.getResult()).run();
			}
		});
		dialog.show();
	}

	public void showPelaporanData() {
		showScene(pelaporanPreparationRBB);
	}

	public void showPerubahanData() {
		showScene(perubahanPreparationRBB);
	}

	public void showPenyesuaianData() {
		showScene(penyesuaianPreparationRBB);
	}

	public void showRealisasiData() {
		showScene(realisasiPreparationRBB);
	}

	/**
	 * The business plan dialog, which picks one of the four business plan scenes.
	 */
	public Stage showRbbDialog() {
		return showDialog("vc/ReportPreparationRbb.fxml", RBB_KIND);
	}

	/**
	 * Opens a dialog from its FXML (relative to this class); its controller gets the application context before
	 * initialize() and its stage before it is shown. A reused dialog is reset and shown again.
	 */
	private Stage showDialog(String fxml, String title) {
		Tupple2<Stage, BaseDialogController> reused = reusedDialogs.get(fxml);
		if (reused != null) {
			reused.getB().reset();
			reused.getA().show();
			return reused.getA();
		}
		FXMLLoader loader = new FXMLLoader(MainApplication.class.getResource(fxml));
		loader.setControllerFactory(type -> {
			try {
				Object controller = type.getDeclaredConstructor().newInstance();
				if (controller instanceof BaseDialogController) {
					((BaseDialogController) controller).setApplicationContext(appCtx);
				}
				return controller;
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
		Parent content;
		try {
			content = loader.load();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		Stage stage = new Stage();
		stage.initOwner(primaryStage);
		stage.initModality(Modality.WINDOW_MODAL);
		stage.setTitle(title);
		stage.setScene(new Scene(content));
		BaseDialogController controller = loader.getController();
		controller.setStage(stage);
		if (controller.isReused()) {
			reusedDialogs.put(fxml, new Tupple2<>(stage, controller));
		}
		stage.show();
		return stage;
	}
}
