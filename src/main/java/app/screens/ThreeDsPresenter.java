/*
 * Drives a 3-D Secure page inside a card payment. The constructor queues the URL to open, the
 * actor task comes lazily from DependencyProvider kind 0, and view events decide between
 * finishing, asking to cancel and running the cancel timeout. threeDsCompleted records the
 * outcome, and cancelSubscription guards against starting the timeout twice.
 */
package app.screens;

import app.actor.ActorCommand;
import app.actor.ActorEvent;
import app.actor.ActorInitData;
import app.actor.ActorTask;
import app.analytics.Analytics;
import app.common.ScreenState;
import app.framework.Factory;
import app.errors.ThreeDsErrorHandler;
import app.threeds.ThreeDsView;
import app.ui.base.Actor;
import app.ui.base.ChildManager;
import app.ui.base.Navigator;
import app.ui.command.ThreeDsCommand;
import app.ui.event.ThreeDsEvent;

import io.reactivex.disposables.Disposable;

/**
 * Renders 3ds for card payments
 */
public class ThreeDsPresenter<TActor extends Actor, TChildManager extends ChildManager>
        extends app.actor.ActorScreen<TActor, TChildManager, ThreeDsView> {

    public final io.reactivex.Completable timeoutSource;

    /**
     * True only after CARD_3DS_FINISHED closes the screen; EXIT resets it to false.
     */
    public boolean threeDsCompleted;

    /**
     * Null or disposed means no cancel is in progress; both EXIT and CANCEL_3DS check this before
     * acting.
     */
    public Disposable cancelSubscription;

    public Navigator.Transition backButtonMode;

    public ThreeDsPresenter(Factory<TActor, TChildManager> actorFactory, String url, Navigator.Transition backButtonMode, io.reactivex.Completable timeoutSource) {
        super(actorFactory);
        this.backButtonMode = backButtonMode;
        this.timeoutSource = timeoutSource;
        dispatch(new ThreeDsCommand(ThreeDsCommand.Type.OPEN_URL, url));
    }

    @Override
    public Navigator.Transition getTransition() {
        return backButtonMode;
    }

    @Override
    public ActorTask<ThreeDsView, ? extends ActorCommand, ? extends ActorEvent> createActorTask(ActorInitData actorInitData) {
        return lazyTask(new DependencyProvider(this, actorInitData));
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        switch (((ThreeDsEvent) event).type) {
            case EXIT:
                threeDsCompleted = false;
                // While a cancel timeout runs, a further exit shows no second dialog.
                if (cancelSubscription == null || cancelSubscription.isDisposed()) {
                    dispatch(new ThreeDsCommand(ThreeDsCommand.Type.SHOW_CANCEL_3DS_DIALOG));
                }
                break;
            case CARD_3DS_FINISHED:
                // The closed check stops a repeated finish event from logging success and closing
                // again.
                if (!closed) {
                    threeDsCompleted = true;
                    Analytics.logEvent("Card_3dSecure_Success");
                    close();
                }
                break;
            case CANCEL_3DS:
                if (cancelSubscription == null || cancelSubscription.isDisposed()) {
                    dispatch(new ThreeDsCommand(ThreeDsCommand.Type.SHOW_BACK_BUTTON, false));
                    setState(ScreenState.WAITING);

                    // Mode 0 of ThreeDsTimeoutAction runs when the timeout ends in any way, and
                    // mode 1 runs on completion; errors go to ThreeDsErrorHandler.
                    cancelSubscription = timeoutSource
                            .doFinally(new ThreeDsTimeoutAction(this, 0))
                            .subscribe(new ThreeDsTimeoutAction(this, 1), new ThreeDsErrorHandler(this));
                }
                break;
        }
    }
}
