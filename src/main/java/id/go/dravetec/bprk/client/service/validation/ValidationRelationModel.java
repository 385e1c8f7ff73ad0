package id.go.dravetec.bprk.client.service.validation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The value sets of the named uniques, published after each validated file, that later segments'
 * relation checks and uniques of the same name read.
 */
public class ValidationRelationModel {

	private final Map<String, HashSet<String>> relations = new HashMap<>();

	/** The values published under the name, or null when none were. */
	public synchronized HashSet<String> getRelation(String name) {
		return relations.get(name);
	}

	public synchronized void put(String name, HashSet<String> values) {
		relations.put(name, values);
	}
}
