/*
 * Declares the view contract for the item list form: header and load text states, an error state,
 * and a list state that carries ListUpdate batches of rows.
 */
package app.items;

import diffing.ListUpdate;

import events.PaymentResultEvent;

import lists.ListItem;

import state.ErrorState;
import state.ListState;
import state.SelectionState;
import state.TextState;

import views.ContentView;

public interface ItemListView extends ContentView {

    TextState getHeaderState();
    TextState getLoadState();
    ErrorState getErrorState();
    ListState<ListUpdate<Row, PaymentResultEvent>> getItemsState();

    /**
     * Each row exposes a selection state and a flags text state along with its title and value
     * widgets.
     */
    interface Row extends ListItem {
        SelectionState getSelection();
        TextState getFlags();
        /** The row's title and its value text (the side menu's rows). */
        widget.TextValue title();
        widget.StatusText value();
    }

}
