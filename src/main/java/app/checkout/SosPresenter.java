/*
 * Presents an SOS countdown. The constructor sends both numbers and a 5000 ms timer to the view,
 * and posts SosTimeoutTask with the main number for the same delay. Tapping a number calls it
 * through EmergencyCaller, and cancelling records an analytics event. Both paths remove the
 * pending task before closing, and onStop removes it too, along with disposing the subscriptions.
 */
package app.checkout;

import app.analytics.Analytics;
import app.di.AppComponent;
import app.data.Data;
import app.emergency.EmergencyCaller;
import app.feedback.Feedback;
import app.feedback.FeedbackType;
import actor.Navigator.Transition;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.os.TaskHandler;
import app.sos.SosView;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.tasks.SosTimeoutTask;
import app.mvp.Event;
import app.ui.events.SosEvent;
import app.ui.messages.SosMessage;

public class SosPresenter extends PresentedScreen<SosView> {
    public final EmergencyCaller sosService;
    public final Runnable timeoutRunnable;
    public final TaskHandler handler;

    /**
     * Holds the time of the last accepted call tap in milliseconds; 0 means no tap has been
     * accepted yet.
     */
    public long lastClickTime;

    public SosPresenter(Factory<ScreenState, ScreenAction> graph, String mainNumber, String secondaryNumber) {
        super(graph);

        dispatch(new SosMessage(SosMessage.Type.SET_MAIN_NUMBER, mainNumber));
        dispatch(new SosMessage(SosMessage.Type.SET_SECONDARY_NUMBER, secondaryNumber));
        // The timer length equals the delay of the timeout task posted below.
        dispatch(new SosMessage(SosMessage.Type.START_TIMER, 5000L));

        sosService = services.emergencyCaller();
        timeoutRunnable = new SosTimeoutTask(this, mainNumber);

        handler = services.mainHandler();
        handler.postDelayed(timeoutRunnable, 5000L);
    }

    @Override public void onStop() {
        disposables.dispose();
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        presenter = new SosView(appComponent.host.viewModelOwner(), appComponent.core.handler(), appComponent.core.emergencyCaller());
    }

    @Override public void handleEvent(Event action) {
        SosEvent event = (SosEvent) action;

        switch (((SosEvent.Type) event.type).ordinal()) {
            case 1:
                // Example: a tap at 10000 ms is accepted. One at 11500 is ignored, since 1500 is
                // not above 2000. One at 12001 is accepted.
                long now = System.currentTimeMillis();
                // Ignore repeated taps within two seconds
                if (lastClickTime == 0 || (now - lastClickTime) > 2000) {
                    lastClickTime = now;
                    Feedback.play(FeedbackType.CLICK);
                    String number = (String) event.payload;

                    // The timeout task is removed before the call, so it does not run after the
                    // user has picked a number.
                    handler.removeCallbacks(timeoutRunnable);
                    sosService.call(number);
                    close();
                }
                break;
            case 0:
                Analytics.track("Trip_SOSCancel");
                handler.removeCallbacks(timeoutRunnable);
                close();
                break;
        }
    }

    @Override public Transition getTransition() {
        return Transition.FADE;
    }
}
