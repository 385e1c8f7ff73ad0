/*
 * Declares a callback that receives integer status updates, with the four codes 0 to 3 defined
 * here.
 */
package id.go.dravetec.bprk.lib.client.model.bind;

public interface StatusCallback {
	public static int disable = 0;
	public static int start = 1;
	public static int success = 2;
	public static int error = 3;

	public void updateStatus(int statusCode);
}
