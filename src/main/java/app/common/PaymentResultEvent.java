/*
 * A single-constant enum, so every tick is the same INSTANCE value.
 */
package app.common;

/**
 * A signal without payload (a refresh tick).
 */
public enum PaymentResultEvent {
	INSTANCE
}
