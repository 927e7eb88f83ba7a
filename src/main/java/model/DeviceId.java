/*
 * Wraps a backend id string with equality by value, so two instances with the same value match as
 * map keys.
 */
package model;

/**
 * An id given by the backend (orders, cards, places...); equal when the values are equal.
 */
public class DeviceId implements app.domain.DeviceId {
	public final String value;

	public DeviceId(String value) {
		this.value = value;
	}

	/** Null for a null value. */
	public static DeviceId of(String value) {
		return value == null ? null : new DeviceId(value);
	}

	@Override
	public boolean equals(Object o) {
		// equals and hashCode both dereference value, so they need a non-null value; of() never
		// creates an instance without one.
		return o instanceof DeviceId && value.equals(((DeviceId) o).value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		return value;
	}
}
