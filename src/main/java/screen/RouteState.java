package screen;

/**
 * Which route field a value belongs to (markers.MarkerType: PICKUP or DESTINATION).
 */
public interface RouteState {
}
