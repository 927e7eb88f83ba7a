/*
 * Looks the view up once, at construction; if the layout has no such id, view is null.
 */
package host;

import android.app.Activity;
import android.view.View;

/**
 * Holds the view with the given id in an Activity's layout.
 */
public class RecyclerHost<V extends View> {

	public final V view;

	public RecyclerHost(Activity activity, int id) {
		view = activity.findViewById(id);
	}
}
