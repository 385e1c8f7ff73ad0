package id.go.dravetec.bprk.client.model.config;

/**
 * Key of a configured date handed to the handlers' getConfig; no key is named yet.
 */
public enum ConfigLocalDate {
}
