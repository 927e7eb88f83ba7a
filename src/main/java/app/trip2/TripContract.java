/*
 * Declares what the trip view reads from its presenter: map style, actions, section and stop
 * streams, and one State per screen element, from title and rating to courier contact and status.
 * StopType names a stop's role by its position in the route, which TripPresenter uses when it
 * builds the stop rows.
 */
package app.trip2;

import dc.MapStyle;

import gj.ViewContract;

import util.Pair;

import hd.Action;
import hd.State;
import hd.Stream;
import hd.Subscription;

import events.PaymentResultEvent;

import sd.ListItem;

public interface TripContract extends ViewContract {
    interface TripSection extends ListItem {
        State sectionTitle();
        State value();
    }

    /**
     * TripPresenter gives route position 0 PICKUP, the last position FINAL_DROPOFF and the
     * positions between MIDDLE_DROPOFF; a one-stop route gets only PICKUP unless a final drop-off
     * row is appended.
     */
    static enum StopType {
        PICKUP,
        MIDDLE_DROPOFF,
        FINAL_DROPOFF;
    }

    interface TripActions extends ListItem {
        State declineAction();
        State confirmAction();
        State cancelAction();
    }

    MapStyle mapStyle();
    State keyState();
    Action callCompanyAction();
    Action dismissAction();
    Stream<Pair<TripSection, PaymentResultEvent>> sectionsStream();
    Stream<Pair<TripActions, StopType>> stopsStream();
    Subscription titleState();
    Subscription subtitleState();
    State infoPanelState();
    State loadingState();
    State refreshState();
    State errorState();
    State headerState();
    State ratingState();
    State priceState();
    State primaryButton();
    State secondaryButton();
    State backAction();
    State pickupTimeState();
    State dropoffTimeState();
    /** Read by app.settings.FieldSelector kind 28. */
    State routeState();
    /** The courier's rows, the order's status and its delete / cancel actions (app.trip2.TripView). */
    State courierContactState();
    State companyState();
    State statusState();
    Action cancelOrderAction();
}
