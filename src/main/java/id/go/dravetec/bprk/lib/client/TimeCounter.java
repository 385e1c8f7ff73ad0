package id.go.dravetec.bprk.lib.client;

/**
 * Measures the time since it was created and writes a duration as "1 min 5 s 1 ms": minutes are
 * not rolled into hours, zero parts are left out.
 */
public class TimeCounter {

	private final long start = System.currentTimeMillis();

	public long getTimeElapse() {
		return System.currentTimeMillis() - start;
	}

	public String getTimeElapseFormated() {
		return format(getTimeElapse());
	}

	public String format(long millis) {
		long[] values = { millis / 60000L, millis / 1000L % 60L, millis % 1000L };
		String[] units = { "min", "s", "ms" };
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (values[i] != 0) {
				sb.append(sb.length() == 0 ? "" : " ").append(values[i]).append(' ').append(units[i]);
			}
		}
		return sb.length() == 0 ? "0 ms" : sb.toString();
	}
}
