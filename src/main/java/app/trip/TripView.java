/*
 * Contract for the trip screen as a screen, navigation and dialog view. It declares getters for
 * its text, click, image, list, snackbar and visibility bindings, plus two nested row views for
 * price and confirm items and the three stage panel types. Being an interface, it holds no state
 * of its own.
 */
package app.trip;

import bg.NavigationView;

import gj.DialogView;
import gj.ScreenView;

import hc.Signals;

import hd.Binding;
import hd.ClickBinding;
import hd.ItemsBinding;
import hd.ListBindable;
import hd.SnackbarBinding;
import hd.TextBinding;
import hd.ValueBinding;

import events.PaymentResultEvent;

import sd.ItemListModel;
import sd.ItemView;

public interface TripView extends ScreenView, NavigationView, DialogView {
    /**
     * Row view exposing two text bindings for a fare.
     */
    interface PriceSignals extends ItemView {
        TextBinding getFareAmount();

        TextBinding getFareVisibility();
    }

    interface ConfirmSignals extends ItemView {
        Binding getConfirmText();

        TextBinding getConfirmVisibility();
    }

    /**
     * TripPresenter sets TYPE2 for ARRIVED, TYPE1 for STARTED, TYPE3 for TRANSFERRING and null for
     * REVIEW_SUMMARY, and leaves the value untouched for SEARCH.
     */
    enum PanelType {
        TYPE1, TYPE2, TYPE3
    }

    TextBinding getSearchText();

    TextBinding getStageTitle();

    TextBinding getStageSubtitle();

    Binding getSearchPanel();

    Binding getDriverPanel();

    TextBinding getCarModel();

    Binding getContactPanel();

    TextBinding getCarColor();

    ValueBinding<PanelType> getPanelTypeSource();

    TextBinding getCarPlate();

    Binding getOrderPanel();

    TextBinding getDriverRating();

    ClickBinding getSosButton();

    Binding getTipsPanel();

    ClickBinding getCancelButton();

    TextBinding getDriverName();

    ClickBinding getCallButton();

    TextBinding getCallLabel();

    ClickBinding getMessageButton();

    Binding getTransferPanel();

    TextBinding getTipsTitle();

    TextBinding getTipsHint();

    ClickBinding getChangeTipsButton();

    ClickBinding getAddCardButton();

    Binding getWarningPanel();

    ClickBinding getInfoButton();

    ListBindable<ItemListModel<Object>> getEventStream();

    /**
     * Typed with PaymentResultEvent, the class whose INSTANCE both TipsItemData and TripItem
     * return as payload.
     */
    ItemsBinding<Signals<TripView.PriceSignals, PaymentResultEvent>> getTipsEvents();

    TextBinding getTransferPageTitle();

    ItemsBinding<Signals<TripView.ConfirmSignals, PaymentResultEvent>> getCouponEvents();

    SnackbarBinding getSnackbarSource();

    TextBinding getTransferPageText();

    // Read by app.settings.FieldSelector kinds 13-22.
    TextBinding getDriverPlate();

    Binding getChangeVisibility();

    ClickBinding getSendMessageSource();

    TextBinding getDropoffSource();

    Binding getRatingVisibility();

    hd.ImageBinding getDriverPhoto();

    Binding getTripVisibility();

    ClickBinding getCallSource();

    Binding getCallVisibility();

    /** Hidden 5 s after it shows (app.dispatch2.SwitchRunnable kind 2). */
    Indicator getIndicator();
}
