/*
 * Implemented by the app; InAppService.start calls it once for each chosen message.
 */
package app.dispatch;

import model.InAppMessage;

/** Shows a message; reports through the callbacks when it was seen, clicked or dismissed. */
public interface EventListener {
	void onMessage(InAppMessage message, DisplayCallbacks callbacks);
}
