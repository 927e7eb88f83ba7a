/*
 * One release() hook, called when the app lets a screen's kept resource go.
 */
package app.orderapi;

/** What the app keeps for a screen until it lets it go. */
public interface Releasable {
	void release();
}
