package id.go.dravetec.bprk.client.model;

/**
 * A period taken from a file name: the year (yyyy), optionally followed by the month (MM); empty
 * when the name carries none.
 */
public class MonthDate {

	private final String value;

	public MonthDate(String value) {
		this.value = value == null ? "" : value;
	}
}
