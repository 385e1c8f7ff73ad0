package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.util.HashMap;
import java.util.Map;

/**
 * A segment validation configured by a parameter string "key=value&key=value".
 */
public abstract class MapParamSegmentValidation extends SegmentValidation {

	private String parameter;

	@XStreamOmitField
	private Map<String, String> parameterMap;

	public MapParamSegmentValidation() {
	}

	public MapParamSegmentValidation(String parameter) {
		setParameter(parameter);
	}

	/**
	 * Splits "k=v&k=v" into a map: empty pieces (a leading '&', "&&") are skipped, each piece splits at its
	 * first '=', so a value may itself hold '='. A piece without '=' maps to an empty value.
	 */
	public static Map<String, String> parseParameter(String parameter) {
		Map<String, String> map = new HashMap<>();
		if (parameter == null) {
			return map;
		}
		for (String piece : parameter.split("&")) {
			if (piece.isEmpty()) {
				continue;
			}
			int eq = piece.indexOf('=');
			if (eq < 0) {
				map.put(piece, "");
			} else {
				map.put(piece.substring(0, eq), piece.substring(eq + 1));
			}
		}
		return map;
	}

	public MapParamSegmentValidation setParameter(String parameter) {
		this.parameter = parameter;
		this.parameterMap = null;
		return this;
	}

	public String getParameter() {
		return parameter;
	}

	protected String getStringParameter(String key) {
		if (parameterMap == null) {
			parameterMap = parseParameter(parameter);
		}
		return parameterMap.get(key);
	}

	protected String getStringParameter(String key, String defaultValue) {
		String value = getStringParameter(key);
		return value == null ? defaultValue : value;
	}

	/** 0 when the key is absent: every caller assigns it to an int. */
	protected Integer getIntParameter(String key) {
		String value = getStringParameter(key);
		return value == null || value.trim().isEmpty() ? 0 : Integer.valueOf(value.trim());
	}

	protected Double getDoubleParameter(String key) {
		String value = getStringParameter(key);
		return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
	}

	protected Boolean getBooleanParameter(String key) {
		String value = getStringParameter(key);
		return value == null ? null : Boolean.valueOf(value.trim());
	}
}
