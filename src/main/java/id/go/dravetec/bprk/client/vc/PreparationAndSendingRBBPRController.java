package id.go.dravetec.bprk.client.vc;

/**
 * The report's choice (Rutin, Koreksi or Koreksi Pengawas) as ReadDirectoryRBBPR reads it; the report screen sets it before a run.
 */
public class PreparationAndSendingRBBPRController {

	private static boolean rutin;
	private static boolean koreksi;
	private static boolean koreksiPengawas;

	public static boolean getRutin() {
		return rutin;
	}

	public static boolean getKoreksi() {
		return koreksi;
	}

	public static boolean getKoreksiPengawas() {
		return koreksiPengawas;
	}

	public static void setChoice(boolean rutin, boolean koreksi, boolean koreksiPengawas) {
		PreparationAndSendingRBBPRController.rutin = rutin;
		PreparationAndSendingRBBPRController.koreksi = koreksi;
		PreparationAndSendingRBBPRController.koreksiPengawas = koreksiPengawas;
	}
}
