/*
 * Contract shared by the route presenters: start and stop, action and state-result streams, edit
 * and remove button states, a done hook, and the waypoint slot and event type each one drives.
 */
package presenter.route;

import events.StateEvent;

import util.Pair;

import actions.Action;

import io.reactivex.Observable;

import screen.RouteState;

public interface RoutePresenter {

    void start();

    void stop();

    Observable<RouteState> bindActions(Observable<? extends Action> actions);

    StateEvent.ButtonState getEditState();

    StateEvent.ButtonState getRemoveState();

    void onDone();

    int getIndex();

    StateEvent.Type getActionType();

    Observable<Pair<String, RouteState>> bindStateResults(Observable<? extends Action> actions);
}
