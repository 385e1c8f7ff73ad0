/*
 * Keeps a rule's raw parameter string and parses it into a key map on the first lookup. Every
 * typed getter goes through getStringParameter, so subclasses can read their keys in initialized()
 * once setParameter has run.
 */
package id.go.dravetec.bprk.client.model.config.validation.field;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.config.validation.segmen.MapParamSegmentValidation;

import java.util.Map;

/**
 * A field validation configured by a parameter string "key=value&key=value".
 */
public abstract class MapParamFieldValidation implements FieldValidation {

	private String parameter;

	/**
	 * XStream skips this field, so it is null after deserialization and is rebuilt from parameter
	 * on the first lookup.
	 */
	@XStreamOmitField
	private Map<String, String> parameterMap;

	public MapParamFieldValidation setParameter(String parameter) {
		this.parameter = parameter;
		// Clearing the cache makes the next lookup parse the new string instead of answering with
		// the old keys.
		this.parameterMap = null;
		return this;
	}

	public String getParameter() {
		return parameter;
	}

	protected String getStringParameter(String key) {
		if (parameterMap == null) {
			parameterMap = MapParamSegmentValidation.parseParameter(parameter);
		}
		return parameterMap.get(key);
	}

	protected Integer getIntParameter(String key) {
		String value = getStringParameter(key);
		// A blank or absent value gives null and " 12 " gives 12. A non-integer value throws
		// NumberFormatException.
		return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
	}

	protected Double getDoubleParameter(String key) {
		String value = getStringParameter(key);
		return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
	}

	protected Boolean getBooleanParameter(String key) {
		String value = getStringParameter(key);
		// Boolean.valueOf gives true only for "true" in any case, so "yes" gives false; an absent
		// key stays null.
		return value == null ? null : Boolean.valueOf(value.trim());
	}
}
