/*
 * Supplies the parameter handling for conditional-required rules: setParameter stores the raw
 * string, and the typed getters parse it into a key-value map on first use and read from that
 * cached map afterwards. Subclasses call these getters from initialized().
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.config.validation.segmen.MapParamSegmentValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;

import java.util.Map;

/**
 * A conditional-required rule configured by a parameter string "key=value&key=value".
 */
public abstract class MapParamConditionalRequired implements ConditionalRequired {

	private String parameter;

	/**
	 * Excluded from XStream serialization, so after reading from XML it is null, and
	 * getStringParameter rebuilds it from parameter.
	 */
	@XStreamOmitField
	private Map<String, String> parameterMap;

	@XStreamOmitField
	protected ApplicationContext applicationContext;

	@Override
	public MapParamConditionalRequired setParameter(String parameter) {
		this.parameter = parameter;
		// Dropping the cached map forces the next lookup to parse the new string.
		this.parameterMap = null;
		return this;
	}

	@Override
	public String getParameter() {
		return parameter;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	protected String getStringParameter(String key) {
		if (parameterMap == null) {
			parameterMap = MapParamSegmentValidation.parseParameter(parameter);
		}
		return parameterMap.get(key);
	}

	protected Integer getIntParameter(String key) {
		String value = getStringParameter(key);
		// A blank value counts as absent; any other non-numeric text throws NumberFormatException.
		return value == null || value.trim().isEmpty() ? null : Integer.valueOf(value.trim());
	}

	/** "M", "O", "C" or "N" as a RequiredCondition; null when absent. */
	protected RequiredCondition getRequiredConditionParameter(String key) {
		String value = getStringParameter(key);
		// Any other text throws IllegalArgumentException from valueOf.
		return value == null || value.trim().isEmpty() ? null : RequiredCondition.valueOf(value.trim());
	}
}
