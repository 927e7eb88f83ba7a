/*
 * Holds a paged view and a fresh PageState created for each controller; getView returns the same
 * view that was given to the constructor.
 */
package transitions;

/**
 * Drives a paged view: state holds the page direction, the view redraws on refresh
 * (app.payment.UiCommand kind 27 turns back to LEFT_TO_RIGHT and refreshes).
 */
public class PageController {
	public final Object state = new PageState();
	public final View view;

	public PageController(View view) {
		this.view = view;
	}

	public View getView() {
		return view;
	}

	/** The paged view. */
	public interface View {
		void refresh();
	}
}
