/*
 * Defines the types R and P and lists their names as strings.
 */
package id.go.dravetec.bprk.lib.client.model.constant;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum SegmentValidationType {
	R, P
	;
	
	/**
	 * Follows declaration order, giving [R, P].
	 */
	public static List<String> getValueList() {
		return Arrays.asList(values()).stream().map(x -> x.name()).collect(Collectors.toList());
	}
}
