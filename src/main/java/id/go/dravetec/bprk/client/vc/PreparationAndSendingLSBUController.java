package id.go.dravetec.bprk.client.vc;

/**
 * The LSBU report's choice (Rutin or Koreksi) as ReadDirectoryLSBU reads it; the report screen sets it before a run.
 */
public class PreparationAndSendingLSBUController {

	private static boolean rutin;
	private static boolean koreksi;

	public static boolean getRutin() {
		return rutin;
	}

	public static boolean getKoreksi() {
		return koreksi;
	}

	public static void setChoice(boolean rutin, boolean koreksi) {
		PreparationAndSendingLSBUController.rutin = rutin;
		PreparationAndSendingLSBUController.koreksi = koreksi;
	}
}
