package app.checkout;

import app.di.AppComponent;
import app.di.Component;
import app.navigation.ScreenGraph;
import app.orders.PresentedScreen;
import app.screens.PreferenceKeys;
import app.state.AppEvent;
import app.state.AppState;
import app.ui.UiEvent;
import app.ui.events.OnboardingEvent;
import app.ui.messages.OnboardingMessage;
import java.util.LinkedList;

public class OnboardingPresenter extends PresentedScreen<app.dispatch2.OnboardingPresenter> {

    public OnboardingPresenter(ScreenGraph<AppState, AppEvent> graph) {
        super(graph);
        
        // Set in the constructor so that the send in onStart already has a factory.
        messageFactory = PreferenceKeys.FACTORY;
    }

    @Override public void onStart() {
        super.onStart();
        
        // The pages are shown in list order, and only SAFETY is listed now.
        LinkedList<OnboardingMessage.Info.Page> steps = new LinkedList<>();
        steps.add(OnboardingMessage.Info.Page.SAFETY);

        OnboardingMessage.Type action = OnboardingMessage.Type.SET_ONBOARDING_INFO;
        OnboardingMessage.Info args = new OnboardingMessage.Info(steps);

        send(messageFactory.apply(action, args));
    }

    @Override public void bindData(Component component) {
        AppComponent c = (AppComponent) component;
        presenter = new app.dispatch2.OnboardingPresenter(c.core.viewContext(), c.core.handler());
    }

    @Override public void handleAction(UiEvent event) {
        OnboardingEvent e = (OnboardingEvent) event;

        // Only EXIT is handled; every other onboarding event is ignored.
        if (e.type == OnboardingEvent.Type.EXIT) {
            close();
        }
    }
}
