/*
 * Static helpers. currentValue reads a Property, and throwIfFatal hands off to RxJava's
 * Exceptions.throwIfFatal, which rethrows fatal errors and returns normally for all others.
 */
package app.rxutil;

import app.observables.Property;

import io.reactivex.exceptions.Exceptions;

/** Small helpers over properties and Rx errors. */
public final class RxUtils {
	private RxUtils() {
	}

	/** The property's value now. */
	public static <T> T currentValue(Property<T> property) {
		return property.get();
	}

	/** Rethrows errors that must not be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
	public static void throwIfFatal(Throwable error) {
		Exceptions.throwIfFatal(error);
	}
}
