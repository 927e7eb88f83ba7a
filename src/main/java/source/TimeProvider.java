/*
 * Abstracts the clock as a single call returning milliseconds.
 */
package source;

public interface TimeProvider {
	long getTimeMillis();
}
