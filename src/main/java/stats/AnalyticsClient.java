/*
 * Three callbacks, one for each outcome: shown, clicked or dismissed.
 */
package stats;

import model.InAppMessage;

/** Reports what happened to a shown message. */
public interface AnalyticsClient {
	void impression(InAppMessage message);

	void click(InAppMessage message);

	void dismiss(InAppMessage message);
}
