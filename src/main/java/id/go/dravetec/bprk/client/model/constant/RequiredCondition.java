/*
 * Four one-letter condition codes, with a helper that lists their names.
 */
package id.go.dravetec.bprk.client.model.constant;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum RequiredCondition {
	M,
	O,
	C,
	N;
	
	/**
	 * Builds a fresh list of constant names in declaration order: M, O, C, N.
	 */
	public static List<String> getValueList(){
		return Arrays.asList(RequiredCondition.values()).stream().map((condition) -> condition.name()).collect(Collectors.toList());
	}
}
