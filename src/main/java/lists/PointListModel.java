/*
 * Mutable map-route model that holds a point list and a visibility flag.
 */
package lists;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a route as a map shows them, and whether they are shown.
 */
public class PointListModel {
	public List<Object> items = new ArrayList<>();
	public boolean visible;

	public void setItems(List<?> points) {
		// Copies the given points, so later changes to the caller's list do not reach items; a
		// null list throws.
		items = new ArrayList<>(points);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
