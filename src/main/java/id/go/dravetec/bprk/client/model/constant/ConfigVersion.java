/*
 * Holds string constants for version and build labels, plus one Boolean flag for the FTP root.
 */
package id.go.dravetec.bprk.client.model.constant;

public class ConfigVersion {

	/**
	 * Being compile-time constants, these strings are inlined into classes that read them, so
	 * changing one needs those classes recompiled.
	 */
	public static final String APPLICATION_VERSION = "3.11.3";
	public static final String MEDATADA_VERSION = "2.9.6";
	public static final String REFERENCE_VERSION = "2.8.0";
	
	public static final String SETUP_VERSION = "1.0.0";
	public static final String LIBRARY_VERSION = "1.0.0";
	
	public static final String APP_BUILD_DATE = "2025/01/10 23:00";
	public static final String APP_BUILD_DATE_PROD = "Update Version 10 Januari 2025";
	
	public static final Boolean DEVEL_ROOT_FTP = false;
}
