/*
 * display is called once per message and is given the callbacks for the user's actions.
 */
package display;

/** Shows in-app messages: the screen part that displays a message and reports what the user did. */
public interface DisplayComponent {
	void display(model.InAppMessage message, app.dispatch.DisplayCallbacks callbacks);
}
