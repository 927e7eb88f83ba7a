/*
 * A single eagerly created instance, read through getInstance(), whose value is an empty Optional.
 */
package config;

import java.util.Optional;

/** Default values; value is the "no account" value published on logout. */
public final class Defaults {
	private static final Defaults INSTANCE = new Defaults();

	public final Object value = Optional.empty();

	public static Defaults getInstance() {
		return INSTANCE;
	}
}
