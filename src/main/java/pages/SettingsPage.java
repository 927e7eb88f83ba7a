/*
 * Counts update calls in updates, starting at zero.
 */
package pages;

/** A settings page that updates its view. */
public class SettingsPage {
	public int updates;

	public void update() {
		updates++;
	}
}
