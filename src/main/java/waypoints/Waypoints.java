package waypoints;

/** The points of a ride, as far as a reader needs them. */
public interface Waypoints {
	int count();
}
