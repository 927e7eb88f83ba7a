/*
 * Adds to a view contract the list widget that shows the dialog rows.
 */
package gj;

/** A view contract that shows its presenter's dialogs: a dialog's title, text and buttons as rows. */
public interface DialogView extends ViewContract {
	hd.ItemsBinding<Object> getDialogRows();
}
