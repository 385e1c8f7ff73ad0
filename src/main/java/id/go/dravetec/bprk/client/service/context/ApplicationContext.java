/*
 * Holds one service instance per class: register replaces any earlier entry for the class, and
 * getService returns null when none was registered.
 */
package id.go.dravetec.bprk.client.service.context;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's registry of services, by class.
 */
public class ApplicationContext {

	private final Map<Class<?>, Object> services = new HashMap<>();

	public <T> void register(Class<T> type, T service) {
		services.put(type, service);
	}

	public <T> T getService(Class<T> type) {
		return type.cast(services.get(type));
	}
}
