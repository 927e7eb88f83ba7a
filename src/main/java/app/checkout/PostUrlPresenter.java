package app.checkout;

import actions.WebAction;

import app.orders.PresentedScreen;

import commands.WebCommand;

import di.Injector;
import di.ScreenComponent;

import java.util.Objects;

import screen.Action;
import screen.ViewContext;

import state.ScreenEvent;
import state.ScreenState;

import store.Store;

import web.PostRequest;
import web.PostView;

/**
 * Screen that shows a PostView for the request passed at construction.
 */
public class PostUrlPresenter extends PresentedScreen<PostView> {
    @Override
    public void handleAction(Action action) {
        // Only EXIT is handled; every other action is ignored.
        if(((WebAction)action).type == WebAction.Type.EXIT) {
            close();
        }
    }

    @Override
    public void bindData(Injector component) {
        ViewContext viewContext = ((ScreenComponent)component).core.viewContext();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new PostView(viewContext);
    }

    public PostUrlPresenter(Store<ScreenState, ScreenEvent> presenterDeps, PostRequest message) {
        super(presenterDeps);
        // The post command is sent once, during construction.
        send(new WebCommand(WebCommand.Type.POST_URL, message));
    }
}
