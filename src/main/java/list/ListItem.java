/*
 * Mutable row state with two public flags; isConfirmed reads only confirmed.
 */
package list;

/** A row of a step's list; pending while its edit screen is open, confirmed once the edit was kept. */
public class ListItem {
	public boolean pending;
	public boolean confirmed;

	public boolean isConfirmed() {
		return confirmed;
	}
}
