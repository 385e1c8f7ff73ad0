package id.go.dravetec.bprk.client.vc;

/**
 * The SMD report's choice (Rutin or Koreksi) as ReadDirectorySMD reads it; the report screen sets it before a run.
 */
public class PreparationAndSendingSMDController {

	private static boolean rutin;
	private static boolean koreksi;

	public static boolean getRutin() {
		return rutin;
	}

	public static boolean getKoreksi() {
		return koreksi;
	}

	public static void setChoice(boolean rutin, boolean koreksi) {
		PreparationAndSendingSMDController.rutin = rutin;
		PreparationAndSendingSMDController.koreksi = koreksi;
	}
}
