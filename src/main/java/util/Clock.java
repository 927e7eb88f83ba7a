/*
 * Reads the system wall clock, and a subclass can override now.
 */
package util;

/**
 * The wall clock in milliseconds.
 */
public class Clock {
	public long now() {
		return System.currentTimeMillis();
	}
}
