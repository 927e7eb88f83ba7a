/*
 * Shows an onboarding screen with a single safety page and closes it when the user exits. The
 * constructor picks the message factory, and bindData creates the view from the AppComponent's
 * view context and handler. onStart builds SET_ONBOARDING_INFO through that factory and dispatches
 * it.
 */
package app.checkout;

import app.di.AppComponent;
import app.data.Data;
import app.framework.Factory;
import app.orders.PresentedScreen;
import app.screens.PreferenceKeys;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.mvp.Event;
import app.ui.events.OnboardingEvent;
import app.ui.messages.OnboardingMessage;
import java.util.LinkedList;

public class OnboardingPresenter extends PresentedScreen<app.dispatch2.OnboardingPresenter> {

    public OnboardingPresenter(Factory<ScreenState, ScreenAction> graph) {
        super(graph);
        
        messageFactory = PreferenceKeys.FACTORY;
    }

    @Override public void onStart() {
        super.onStart();
        
        // Pages go in list order. Here the list holds only SAFETY, so the info carries exactly one
        // page.
        LinkedList<OnboardingMessage.Info.Page> steps = new LinkedList<>();
        steps.add(OnboardingMessage.Info.Page.SAFETY);

        OnboardingMessage.Type action = OnboardingMessage.Type.SET_ONBOARDING_INFO;
        OnboardingMessage.Info args = new OnboardingMessage.Info(steps);

        dispatch(messageFactory.apply(action, args));
    }

    @Override public void bindData(Data component) {
        AppComponent appComponent = (AppComponent) component;
        presenter = new app.dispatch2.OnboardingPresenter(appComponent.core.viewContext(), appComponent.core.handler());
    }

    @Override public void handleEvent(Event event) {
        OnboardingEvent onboardingEvent = (OnboardingEvent) event;

        // Every event type other than EXIT is ignored.
        if (onboardingEvent.type == OnboardingEvent.Type.EXIT) {
            close();
        }
    }
}
