package id.go.dravetec.bprk.lib.client.util;

/**
 * The line ending read at the end of a line.
 */
public enum CrLfType {
	cr, lf, crLf;

	/** Number of characters of the line ending; 0 for a last line without one (null). */
	public static int getLength(CrLfType type) {
		if (type == null) {
			return 0;
		}
		return type == crLf ? 2 : 1;
	}
}
