/*
 * Runs one validation of a report folder, the report kind being chosen by the display scene. run
 * first sets the static screen flags, the session's bank and report codes and the controllers'
 * choices, and clears the static cross-form state. It then builds a new progress object and hands
 * the folder to that kind's directory reader. Only when the reader returns no errors and has
 * marked the progress ready does validate fill the cross-form maps over every segment and then run
 * one handler per segment, in segment order. The progress and model fields are volatile so that
 * stop, called from another thread, sees the current run.
 */
package id.go.dravetec.bprk.client.service;

import id.go.dravetec.bprk.client.metadata.SubmissionMetadataFactory;
import id.go.dravetec.bprk.client.model.SaveMapValueLapbul;
import id.go.dravetec.bprk.client.model.SaveMapValueMede;
import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.bind.ProgressSegment;
import id.go.dravetec.bprk.client.model.bind.ProgressSegmentFile;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryLBBPRK;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryLSBU;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryLTBPRK;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryProfilRisikoBPR;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryRBBPR;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectorySMD;
import id.go.dravetec.bprk.client.service.readdir.ReadDirectoryTataKelolaBPR;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.service.validation.VH_LSBU.ValidationHandlerLSBU;
import id.go.dravetec.bprk.client.service.validation.VH_PROFILRISIKOBPR.ValidationHandlerProfilRisikoBPR;
import id.go.dravetec.bprk.client.service.validation.VH_RBBPR.ValidationHandlerRBBPR;
import id.go.dravetec.bprk.client.service.validation.VH_TATAKELOLABPR.ValidationHandlerTataKelolaBPR;
import id.go.dravetec.bprk.client.service.validation.lbbrpk.ValidationHandlerLBBRPK;
import id.go.dravetec.bprk.client.service.validation.ltbrpk.ValidationHandlerLTBRPK;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingLSBUController;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingPRofilRisikoBPRController;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingRBBPRController;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingSMDController;
import id.go.dravetec.bprk.client.vc.PreparationAndSendingTataKelolaBPRController;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController.ReadSubmissionDirModel;

import java.io.File;
import java.util.List;

/**
 * The run of one report kind: the choices where the readers read them, the kind's reader on the folder, the
 * cross-form value maps, then one handler per segment in order. Reader errors are returned (and in the model's
 * error list); validation errors go to one error file per data file in {@link #getValidationErrorDir()}.
 */
public class ReportValidationService {

	/** Jenis usaha in the file names and header sector code 0102xx of the annual and monthly reports. */
	private static final String BUSINESS_TYPE_CODE = "01";

	private final SecurityService securityService;
	private final ReferenceService referenceService;
	private volatile ProgressPreparationAndSending progress;
	/**
	 * The current run's model, set by run before anything else. stop sets its stop flag, which
	 * validate checks before each segment and the LBBPRK reader checks while computing checksums.
	 */
	private volatile ReadSubmissionDirModel model;

	/**
	 * Both services must already be registered in the context. getService returns null for a
	 * missing one, and run would then fail at its first use of it.
	 */
	public ReportValidationService(ApplicationContext appCtx) {
		this.securityService = appCtx.getService(SecurityService.class);
		this.referenceService = appCtx.getService(ReferenceService.class);
	}

	/** The folder of the error files. */
	public File getValidationErrorDir() {
		return ProgressPreparationAndSending.defaultValidationErrorDir();
	}

	public ProgressPreparationAndSending getProgress() {
		return progress;
	}

	/** Asks the running reader or handler to stop. */
	public void stop() {
		// Either field may still be null, or may still hold the previous run's object, if stop is
		// called before run has set it. The model is set first and the progress later, so each is
		// checked on its own.
		if (model != null) {
			model.setStop(true);
		}
		if (progress != null) {
			progress.setRequestStop(true, true);
		}
	}

	/**
	 * Reads and validates the folder for the report kind of the scene. Blocking. Returns the reader's errors, empty
	 * when the folder was read.
	 */
	public List<ValidationError> run(DisplayScene scene, File directory, String bankCode, boolean rutin,
			boolean koreksi, boolean koreksiPengawas, boolean checksum, ReadSubmissionDirModel model) {
		this.model = model;
		// These SubmissionFormat flags are static and are set again on every run. Only the LSBU
		// scene turns on the first flag and only the SMD scene the second. Every run sets the
		// individual flag and clears the consolidated one.
		SubmissionFormat.preparationMonthlyScreen = scene == DisplayScene.pelaporanPreparationLSBU;
		SubmissionFormat.preparationQuarterlyScreen = scene == DisplayScene.pelaporanPreparationSMD;
		SubmissionFormat.preparationIndividuScreen = true;
		SubmissionFormat.preparationKonsolidasiScreen = false;
		securityService.getUserSession().setBankCode(bankCode);
		// The previous run's cross-form values are cleared before any reader or saver of this run
		// can fill them again.
		clearRunState();

		SubmissionMetadata metadata;
		// Stays null for the business plan, risk profile and governance scenes. Those readers get
		// null in its place, and the session's report code is set to null for them.
		String reportCode = null;
		// The report form group: 1 for the regular report. The adjustment scenes of LTBPRK and
		// LBBPRK pick another value, and for LBBPRK any value other than 1 makes the reader expect
		// type code K in the file names.
		int group = 1;
		switch (scene) {
		case pelaporanPreparationLSBU:
			// The readers take the routine/correction choice from the controller rather than from
			// their arguments, so it must be set before the reader call below.
			PreparationAndSendingLSBUController.setChoice(rutin, koreksi);
			metadata = SubmissionMetadataFactory.lsbu();
			reportCode = "SPL";
			break;
		case pelaporanPreparationSMD:
			PreparationAndSendingSMDController.setChoice(rutin, koreksi);
			metadata = SubmissionMetadataFactory.smd();
			reportCode = "SMD";
			break;
		case pelaporanPreparationRBB:
		case perubahanPreparationRBB:
		case penyesuaianPreparationRBB:
		case realisasiPreparationRBB:
		case pelaporanPreparationERBBRK:
		case realisasiPreparationERBBRK:
			PreparationAndSendingRBBPRController.setChoice(rutin, koreksi, koreksiPengawas);
			metadata = SubmissionMetadataFactory.erbbprk();
			break;
		case pelaporanPreparationProfilRisikoBPR:
			PreparationAndSendingPRofilRisikoBPRController.setChoice(rutin, koreksi, koreksiPengawas);
			metadata = SubmissionMetadataFactory.profilRisikoBPR();
			break;
		case pelaporanPreparationTataKelolaBPR:
			PreparationAndSendingTataKelolaBPRController.setChoice(rutin, koreksi, koreksiPengawas);
			metadata = SubmissionMetadataFactory.tataKelolaBPR();
			break;
		case pelaporanPreparationLTBPRK:
		case penyesuaianPreparationLTBPRK:
			// The LTBPRK adjustment scene uses group 3; this kind never gets group 2 here.
			group = scene == DisplayScene.pelaporanPreparationLTBPRK ? 1 : 3;
			metadata = SubmissionMetadataFactory.ltbprk(bankCode);
			reportCode = "LTBPRK";
			break;
		case pelaporanPreparationLBBPRK:
		case perubahanPreparationLBBPRK:
		case penyesuaianPreparationLBBPRK:
		case penyesuaianKAPPreparationLBBPRK:
			// pelaporan gives 1, perubahan 2, penyesuaian 3 and penyesuaianKAP 4; the last value
			// is the only case left after the three tests.
			group = scene == DisplayScene.pelaporanPreparationLBBPRK ? 1
					: scene == DisplayScene.perubahanPreparationLBBPRK ? 2
							: scene == DisplayScene.penyesuaianPreparationLBBPRK ? 3 : 4;
			metadata = SubmissionMetadataFactory.lbbprk(bankCode);
			reportCode = "LBBPRK";
			break;
		default:
			// Any other scene throws before a reader runs. The bank code set in the session and
			// the cleared static state from the steps above stay as they are.
			throw new IllegalArgumentException("Bukan layar laporan: " + scene);
		}
		// Set before the reader runs because readers take the report code from the session;
		// ReadDirectoryLBBPRK, for example, builds the expected file name prefix from it.
		securityService.getUserSession().setReportCode(reportCode);

		// A new progress object for every run, so segments from an earlier run never reach
		// validate. Its messages go to the model's process log.
		ProgressPreparationAndSending progress = new ProgressPreparationAndSending(metadata, model.isRunInJavaFx());
		progress.setProgressModel(model, model::writeProcessLog);
		this.progress = progress;
		// ReadDirectoryLBBPRK sets this back to false in its finally block, and validate sets it
		// to true again.
		model.setOnProcess(true);

		List<ValidationError> errors;
		switch (scene) {
		case pelaporanPreparationLSBU:
			errors = new ReadDirectoryLSBU(securityService).readDirectoryLSBU(progress, reportCode, bankCode, directory,
					model, checksum, 0);
			break;
		case pelaporanPreparationSMD:
			errors = new ReadDirectorySMD(securityService).readDirectorySMD(progress, reportCode, bankCode, directory,
					model, checksum, 0);
			break;
		case pelaporanPreparationProfilRisikoBPR:
			errors = new ReadDirectoryProfilRisikoBPR(securityService).readDirectoryProfilRisikoBPR(progress, null,
					bankCode, directory, model, checksum, 1);
			break;
		case pelaporanPreparationTataKelolaBPR:
			errors = new ReadDirectoryTataKelolaBPR(securityService).readDirectoryTataKelolaBPR(progress, null,
					bankCode, directory, model, checksum, 1);
			break;
		case pelaporanPreparationLTBPRK:
		case penyesuaianPreparationLTBPRK:
			// The annual and monthly readers receive the sector code 01 in this position; the LSBU
			// and SMD readers get the report code there and the others get null.
			errors = new ReadDirectoryLTBPRK(securityService, group).readDirectoryLTBPRK(progress, BUSINESS_TYPE_CODE,
					bankCode, directory, model, checksum, 0);
			break;
		case pelaporanPreparationLBBPRK:
		case perubahanPreparationLBBPRK:
		case penyesuaianPreparationLBBPRK:
		case penyesuaianKAPPreparationLBBPRK:
			errors = new ReadDirectoryLBBPRK(securityService, group).readDirectoryLBBPRK(progress, BUSINESS_TYPE_CODE,
					bankCode, directory, model, checksum);
			break;
		default:
			// The two realisation scenes read with type 2, and every other business plan scene
			// with type 1.
			int typeReport = scene == DisplayScene.realisasiPreparationRBB
					|| scene == DisplayScene.realisasiPreparationERBBRK ? 2 : 1;
			errors = new ReadDirectoryRBBPR(securityService).readDirectoryRBBPR(progress, null, bankCode, directory,
					model, checksum, typeReport);
		}
		// Validation starts only when the reader reported no errors and has also marked the
		// progress ready to process. A stopped or failed read therefore returns the reader's
		// errors without validating.
		if (errors.isEmpty() && progress.isReadyToProcess()) {
			validate(scene, group, progress, model);
		}
		return errors;
	}

	/**
	 * Fills the cross-form maps first, then runs the handlers in the order of
	 * progress.getSegments(). A stop request is checked before each segment, so a segment already
	 * running is not interrupted by this loop, but no later segment starts.
	 */
	private void validate(DisplayScene scene, int group, ProgressPreparationAndSending progress,
			ReadSubmissionDirModel model) {
		model.setOnProcess(true);
		try {
			saveMapValues(scene, progress);
			model.setTotalLength(progress.getTotalFileSize());
			model.writeProcessLog("Validasi data");
			for (ProgressSegment segment : progress.getSegments()) {
				if (progress.isRequestStop() || model.isStop()) {
					break;
				}
				// A RuntimeException from one form is written to the log and the loop moves on to
				// the next segment, so one failing form does not stop the others.
				try {
					validateSegment(scene, group, progress, segment);
				} catch (RuntimeException e) {
					model.writeProcessLog("Kesalahan saat validasi form " + segment.getSubmissionFormat().getCode()
							+ " : " + e.getMessage());
				}
			}
			// The closing message says whether the loop was stopped, and gives the total errors
			// and the absolute path of the error folder.
			model.writeProcessLog((progress.isRequestStop() || model.isStop() ? "Validasi dihentikan, " : "Validasi selesai, ")
					+ progress.getTotalErrorString() + ", file kesalahan di " + progress.getValidationErrorDir().getAbsolutePath());
		} finally {
			// Also reset when something other than a RuntimeException escapes, so the model does
			// not stay in its running state.
			model.setOnProcess(false);
		}
	}

	/**
	 * Fills the maps the validators read across forms before any form is validated: the monthly report's handler and
	 * the business plan and governance handlers do not fill them; the risk profile's handler fills its own only as it
	 * validates each file, after its first form (0000) has read the later forms; the annual report's reader fills its
	 * own.
	 */
	private static void saveMapValues(DisplayScene scene, ProgressPreparationAndSending progress) {
		for (ProgressSegment segment : progress.getSegments()) {
			for (ProgressSegmentFile segmentFile : segment.getSegmentFiles()) {
				File file = segmentFile.getFileIntegrity().getFile();
				// Only names ending in lower-case .txt are passed to the savers; .pdf files and
				// anything else are skipped.
				if (!file.getName().endsWith(".txt")) {
					continue;
				}
				switch (scene) {
				case pelaporanPreparationLBBPRK:
				case perubahanPreparationLBBPRK:
				case penyesuaianPreparationLBBPRK:
				case penyesuaianKAPPreparationLBBPRK:
					new SaveMapValueLapbul(segment, file).saveBeforeValidate();
					break;
				case pelaporanPreparationTataKelolaBPR:
				case pelaporanPreparationProfilRisikoBPR:
				case pelaporanPreparationRBB:
				case perubahanPreparationRBB:
				case penyesuaianPreparationRBB:
				case realisasiPreparationRBB:
				case pelaporanPreparationERBBRK:
				case realisasiPreparationERBBRK:
					new SaveMapValueMede(progress, segment, file).saveBeforeValidate();
					break;
				// The LSBU, SMD and both LTBPRK scenes have no saver here.
				default:
				}
			}
		}
	}

	/**
	 * Builds a new handler for every segment and always calls initialized before startValidation.
	 * Only the LTBPRK and LBBPRK handlers receive the report form group. The LSBU and SMD scenes
	 * share one handler type.
	 */
	private void validateSegment(DisplayScene scene, int group, ProgressPreparationAndSending progress,
			ProgressSegment segment) {
		switch (scene) {
		case pelaporanPreparationLSBU:
		case pelaporanPreparationSMD:
			ValidationHandlerLSBU lsbu = new ValidationHandlerLSBU(progress, segment, referenceService);
			lsbu.initialized();
			lsbu.startValidation();
			break;
		case pelaporanPreparationProfilRisikoBPR:
			ValidationHandlerProfilRisikoBPR profilRisiko = new ValidationHandlerProfilRisikoBPR(progress, segment,
					referenceService);
			profilRisiko.initialized();
			profilRisiko.startValidation();
			break;
		case pelaporanPreparationTataKelolaBPR:
			ValidationHandlerTataKelolaBPR tataKelola = new ValidationHandlerTataKelolaBPR(progress, segment,
					referenceService);
			tataKelola.initialized();
			tataKelola.startValidation();
			break;
		case pelaporanPreparationLTBPRK:
		case penyesuaianPreparationLTBPRK:
			ValidationHandlerLTBRPK tahunan = new ValidationHandlerLTBRPK(progress, segment, referenceService);
			tahunan.initialized();
			tahunan.startValidation(group);
			break;
		case pelaporanPreparationLBBPRK:
		case perubahanPreparationLBBPRK:
		case penyesuaianPreparationLBBPRK:
		case penyesuaianKAPPreparationLBBPRK:
			ValidationHandlerLBBRPK bulanan = new ValidationHandlerLBBRPK(progress, segment, referenceService);
			bulanan.initialized();
			bulanan.startValidation(group);
			break;
		default:
			// This default arm serves the six business plan scenes, the only ones left after the
			// cases above, because run throws for any other scene before reaching validation.
			ValidationHandlerRBBPR rbb = new ValidationHandlerRBBPR(progress, segment, referenceService);
			rbb.initialized();
			rbb.startValidation();
		}
	}

	/** The static values that one run's validators share across forms, which no handler clears. */
	private static void clearRunState() {
		SubmissionFormat.mapPosValue.clear();
		SubmissionFormat.mapPosValueLBBPRK.clear();
		SubmissionFormat.mapPosValueLTBPRK.clear();
		SubmissionFormat.listRincianKantor.clear();
		SubmissionFormat.modalInti.clear();
		SubmissionFormat.noSurat.clear();
		SubmissionFormat.kategori.clear();
		SubmissionFormat.kategoriA.clear();
		SubmissionFormat.kategoriB.clear();
		SubmissionFormat.kategoriC.clear();
		SubmissionFormat.StatusKomite.clear();
		// Reference fields are reset to null or an empty string and counters to zero, so the next
		// run starts from the same values as a fresh program.
		SubmissionFormat.tempOtherCondition = null;
		SubmissionFormat.DataForm = "";
		SubmissionFormat.DataFormDua = "";
		SubmissionFormat.totalRowFormA0110 = 0;
		SubmissionFormat.totalRowFormA0120 = 0;
		SubmissionFormat.totalRowFormA0810 = 0;
		SubmissionFormat.statusAudit = 0;
		SubmissionFormat.totalRowForm = 0;
	}
}
