/*
 * Fixed login dialog user and password strings, held as compile-time constants.
 */
package id.go.dravetec.bprk.client.model.constant;

public class TestEnvironment {
	public static final String loginDialogUser="";
	public static final String loginDialogPassword="";
}
