/*
 * Implements one Function whose behaviour is chosen by an integer id; each public constant wraps
 * one id, and apply casts its argument to the type that id expects and returns one member of it.
 * Ids 0 to 2 read SettingsView, 13 to 22 read TripView and 25 to 29 read TripContract. The rest
 * read toggle, account, choice, order, PIN and tips values. Instances are handed to view-model
 * properties as selectors; for example, SettingsViewModel binds demoToggle, optionsToggle and
 * primaryToggle through NAVIGATOR, STATE and TITLE_TEXT.
 */
package app.settings;

import app.ui.event.MergeAccountEvent;

import java.util.function.Function;

import toggle.ToggleState;

import pin.PinForm;

import pin.PinInput;

import app.trip2.TripContract;

import app.trip.TipsItemData;

import app.trip.TripView;

import tips.TipsView;

import order.OrderState;

import choice.ChoiceState;

import account.AccountEvents;

import account.AccountState;

/**
 * Accessor functions that select the view element or value a property is bound to.
 */
public final class FieldSelector implements Function {
    public static final FieldSelector NAVIGATOR = new FieldSelector(0);
    public static final FieldSelector STATE = new FieldSelector(1);
    public static final FieldSelector TITLE_TEXT = new FieldSelector(2);
    public static final FieldSelector TOGGLE = new FieldSelector(3);
    public static final FieldSelector CURRENT_PASSWORD_INPUT = new FieldSelector(4);
    public static final FieldSelector ACCOUNT_CONTENT = new FieldSelector(5);
    public static final FieldSelector ACCOUNT_ENTRY_VALUE = new FieldSelector(6);
    public static final FieldSelector CHOICE = new FieldSelector(7);
    public static final FieldSelector ORDER_STATUS = new FieldSelector(8);
    public static final FieldSelector ORDER_DETAILS = new FieldSelector(9);
    public static final FieldSelector PIN_FIELD = new FieldSelector(10);
    public static final FieldSelector PIN_SUBMIT = new FieldSelector(11);
    public static final FieldSelector PIN_ENTRY_VALUE = new FieldSelector(12);
    public static final FieldSelector DRIVER_PLATE = new FieldSelector(13);
    public static final FieldSelector CHANGE_VISIBILITY = new FieldSelector(14);
    public static final FieldSelector SEND_MESSAGE_SOURCE = new FieldSelector(15);
    public static final FieldSelector DROPOFF_SOURCE = new FieldSelector(16);
    public static final FieldSelector RATING_VISIBILITY = new FieldSelector(17);
    public static final FieldSelector COUPON_EVENTS = new FieldSelector(18);
    public static final FieldSelector DRIVER_PHOTO = new FieldSelector(19);
    public static final FieldSelector TRIP_VISIBILITY = new FieldSelector(20);
    public static final FieldSelector CALL_SOURCE = new FieldSelector(21);
    public static final FieldSelector CALL_VISIBILITY = new FieldSelector(22);
    public static final FieldSelector TIPS_LIST = new FieldSelector(23);
    public static final FieldSelector TIPS_ITEM_VALUE = new FieldSelector(24);
    public static final FieldSelector SUBTITLE_STATE = new FieldSelector(25);
    public static final FieldSelector HEADER_STATE = new FieldSelector(26);
    public static final FieldSelector RATING_STATE = new FieldSelector(27);
    public static final FieldSelector ROUTE_STATE = new FieldSelector(28);
    public static final FieldSelector SECTIONS_STREAM = new FieldSelector(29);
    /**
     * Picks the branch taken in apply. The constants use 0 to 29, and any value not matched by a
     * case, including 29 itself, ends in the sectionsStream branch.
     */
    public final int id;

    @Override
    public final Object apply(Object t) {
        // The cast in each case assumes the caller passes the matching type; no case checks it
        // first, so a mismatched argument raises ClassCastException.
        switch (id) {
            case 0:
                return ((SettingsView) t).getNavigator();
            case 1:
                return ((SettingsView) t).getState();
            case 2:
                return ((SettingsView) t).getTitleText();
            case 3:
                return ((ToggleState) t).toggle();
            // Unlike the other cases, this one builds a new value: the incoming string becomes a
            // MergeAccountEvent of type INPUT_CURRENT_PASSWORD that carries that string.
            case 4:
                String s = (String) t;
                return new MergeAccountEvent(MergeAccountEvent.Type.INPUT_CURRENT_PASSWORD, s);
            case 5:
                return ((AccountState) t).content();
            case 6:
                return ((AccountEvents.Entry) t).value;
            case 7:
                return ((ChoiceState) t).choice();
            case 8:
                return ((OrderState) t).orderStatus();
            case 9:
                return ((OrderState) t).orderDetails();
            case 10:
                return ((PinForm) t).pinField();
            case 11:
                return ((PinForm) t).submitButton();
            case 12:
                return ((PinInput.Entry) t).value;
            case 13:
                return ((TripView) t).getDriverPlate();
            case 14:
                return ((TripView) t).getChangeVisibility();
            case 15:
                return ((TripView) t).getSendMessageSource();
            case 16:
                return ((TripView) t).getDropoffSource();
            case 17:
                return ((TripView) t).getRatingVisibility();
            case 18:
                return ((TripView) t).getCouponEvents();
            case 19:
                return ((TripView) t).getDriverPhoto();
            case 20:
                return ((TripView) t).getTripVisibility();
            case 21:
                return ((TripView) t).getCallSource();
            case 22:
                return ((TripView) t).getCallVisibility();
            case 23:
                return ((TipsView) t).tipsList();
            case 24:
                return ((TipsItemData) t).value;
            case 25:
                return ((TripContract) t).subtitleState();
            case 26:
                return ((TripContract) t).headerState();
            case 27:
                return ((TripContract) t).ratingState();
            case 28:
                return ((TripContract) t).routeState();
            // Reached by id 29 (SECTIONS_STREAM) and by any id without a case, including negative
            // ones, so such an id is always treated as a TripContract.
            default:
                return ((TripContract) t).sectionsStream();
        }
    }

    /**
     * The constructor is public, so ids outside the declared constants can be created; each of
     * them goes to the default branch.
     */
    public FieldSelector(int id) {
        this.id = id;
    }
}
