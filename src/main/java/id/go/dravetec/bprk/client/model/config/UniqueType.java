package id.go.dravetec.bprk.client.model.config;

/**
 * How a unique field publishes its values: U at once, D after the temporary values of the file are
 * merged into the value set.
 */
public enum UniqueType {
	U,
	D
}
