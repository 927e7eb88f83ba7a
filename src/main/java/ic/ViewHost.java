/*
 * Interface that hands out the view model owner a presenter's views are built from.
 */
package ic;

import ui.ViewModelOwner;

/** What builds a view presenter's views: the owner of the views. */
public interface ViewHost {
	ViewModelOwner viewModelOwner();
}
