/*
 * Holds the trip-selection screen's bindings: one list binding for the trip rows, keyed by
 * TripFields.tripRows, and a show-more toggle keyed by ToggleFields.showMore.
 * TripSelectionPresenter attaches both row binders to tripList and drives the toggle.
 */
package app.ixvofen;

import app.trip2.TripFields;

import binding.BindingModel;
import binding.ToggleBinding;
import binding.ViewHost;

import screen.ScreenModel;

import toggles.ToggleFields;

public class TripSelectionModel extends ScreenModel<TripSelectionView> {

    public BindingModel<TripSelectionView, TripSelectionView>.ListBinding<TripSelectionPresenter.HeaderItem, TripSelectionPresenter.TripItem, TripSelectionView.HeaderView, TripSelectionView.TripItemView, TripSelectionView.RowType> tripList;

    public ToggleBinding showMoreToggle;

    public TripSelectionModel(ViewHost<TripSelectionView> host) {
        super(host);
        TripFields listSpec = TripFields.tripRows;
        tripList = new ListBinding<>(listSpec);
        ToggleFields toggleSpec = ToggleFields.showMore;
        showMoreToggle = new ToggleBinding<>(this, toggleSpec);
    }

}
