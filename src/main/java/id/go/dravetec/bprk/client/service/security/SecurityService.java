package id.go.dravetec.bprk.client.service.security;

/**
 * Plain stand-in for the sign-in service: the session only holds what the program sets for the chosen report
 * kind (the report code the readers check) and the bank code the user gives. Nothing is signed in to a server.
 */
public class SecurityService {

	private final UserSession userSession = new UserSession();

	public UserSession getUserSession() {
		return userSession;
	}

	public static class UserSession {

		private String reportCode;
		private String bankCode;

		public String getReportCode() {
			return reportCode;
		}

		public void setReportCode(String reportCode) {
			this.reportCode = reportCode;
		}

		public String getBankCode() {
			return bankCode;
		}

		public void setBankCode(String bankCode) {
			this.bankCode = bankCode;
		}
	}
}
