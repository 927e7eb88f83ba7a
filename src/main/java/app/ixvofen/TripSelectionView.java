/*
 * Contract for the trip-selection view: the list control, an error display, item states, and the
 * row-view types for headers and trips.
 */
package app.ixvofen;

import adapter.HeaderRow;
import lists.ListItem;

import events.ClickEvents;

import listing.ListState;

import screen.ScreenView;

import widget.ButtonProperty;
import widget.ListControl;
import widget.ListProperty;
import widget.TextProperty;

public interface TripSelectionView extends ScreenView {

    ListControl tripList();

    void showError(String errorMessage);

    ListProperty<ListState<HeaderView, TripItemView, RowType>> itemStates();

    /**
     * Row kinds returned by getViewType of TripItem and HeaderItem.
     */
    enum RowType {
        ITEM, HEADER
    }

    interface HeaderView extends HeaderRow {

        TextProperty titleLabel();

    }

    interface TripItemView extends ListItem {

        /**
         * TripRowBinder writes the formatted date here and the fare into totalLabel.
         */
        TextProperty fareLabel();

        TextProperty discountLabel();

        TextProperty totalLabel();

        TextProperty status();

        ButtonProperty selectAction();

        ClickEvents clickEvents();

    }

}
