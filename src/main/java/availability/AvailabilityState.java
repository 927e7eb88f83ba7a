/*
 * The ServiceAvailability subtype that observe emits; it adds no state of its own.
 */
package availability;

/**
 * The service availability at the pickup as the route fields show it.
 */
public class AvailabilityState extends ServiceAvailability {
	public AvailabilityState(boolean available) {
		super(available);
	}
}
