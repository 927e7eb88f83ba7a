/*
 * Keeps a loading flag and counts update calls; both start at false or zero.
 */
package pages;

/** A page that shows while loading. */
public class LoadingPage {
	public boolean loading;
	public int updates;

	public void update() {
		updates++;
	}
}
