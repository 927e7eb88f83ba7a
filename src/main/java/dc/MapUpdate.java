/*
 * Lets a presenter clear the map, add labelled markers by id and move the camera.
 */
package dc;

/** The map a view presenter draws on: markers for points and the camera. */
public interface MapUpdate {
	void clear();

	void addMarker(String id, double latitude, double longitude, String label);

	void moveCamera(double latitude, double longitude);
}
