/*
 * Tracks whether the dialog is shown; hide only clears the flag.
 */
package screens;

/** A progress dialog. */
public class ProgressDialog {
	public boolean showing;

	public void hide() {
		showing = false;
	}
}
