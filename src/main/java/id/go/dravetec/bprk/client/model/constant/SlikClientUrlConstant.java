/*
 * Relative request paths, none with a leading slash, grouped by prefix into submission, download,
 * account and public calls.
 */
package id.go.dravetec.bprk.client.model.constant;

public class SlikClientUrlConstant {
	/**
	 * Submission paths all share the app/submission/ prefix.
	 */
	public static final String PATH_SUBMISSION_CHECK_FUTUREDATE = "app/submission/checkFutureDate";
	public static final String PATH_SUBMISSION_SIGNATURE = "app/submission/signature";
	public static final String PATH_SUBMISSION_CHECK_SIGNATURE = "app/submission/checkSignature";
	public static final String PATH_SUBMISSION_READY = "app/submission/ready";
	public static final String PATH_SUBMISSION_CEKSTATUSREADY = "app/submission/cekStatusReady";
	/**
	 * Download paths share the app/download/ prefix.
	 */
	public static final String PATH_DOWNLOAD_CEKVERSION = "app/download/cekVersion";
	public static final String PATH_DOWNLOAD_UPDATEONLINE = "app/download/updateOnline";
	public static final String PATH_CHANGEPASSWORD = "app/changePassword";
	/**
	 * Login and logout sit at the root, outside the app/ prefix.
	 */
	public static final String PATH_LOGIN = "login";
	public static final String PATH_LOGOUT = "logout";
	public static final String PATH_CLIENTHEARTBEAT = "app/clientHeartbeat";
	/**
	 * The only path under the pub/ prefix.
	 */
	public static final String PATH_PUB_CONNECTIONTEST = "pub/connectionTest";
	public static final String PATH_OJK_MEMBERSTATICATTRIBUTE = "app/ojk/memberStaticAttribute";
}
