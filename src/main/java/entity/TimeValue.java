/*
 * One method, time, gives the moment the trip passed this point.
 */
package entity;

/** A point of a trip with the time the trip was there (epoch millis; 0 when not known). */
public interface TimeValue {
	long time();
}
