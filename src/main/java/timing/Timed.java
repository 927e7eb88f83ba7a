/*
 * One method returning a time in milliseconds.
 */
package timing;

/**
 * A value taken at a time (ms).
 */
public interface Timed {
	long time();
}
