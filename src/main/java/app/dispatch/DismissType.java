/*
 * Four dismissal kinds; UNKNOWN_DISMISS_TYPE is first, at ordinal 0.
 */
package app.dispatch;

/** How a shown in-app message was dismissed (its ordinal is the reported dismiss type). */
public enum DismissType {
	UNKNOWN_DISMISS_TYPE,
	AUTO,
	CLICK,
	SWIPE
}
