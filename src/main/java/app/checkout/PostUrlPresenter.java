/*
 * Shows a web view that posts a request: the constructor dispatches a POST_URL command carrying
 * the given PostRequest, bindData builds the PostView from the host's view model owner, and an
 * EXIT action closes the screen; other actions are ignored.
 */
package app.checkout;

import actions.WebAction;

import app.orders.PresentedScreen;

import commands.WebCommand;

import app.data.Data;
import app.di.AppComponent;

import java.util.Objects;

import app.mvp.Event;
import ui.ViewModelOwner;

import app.state.ScreenAction;
import app.state.ScreenState;

import app.framework.Factory;

import web.PostRequest;
import web.PostView;

public class PostUrlPresenter extends PresentedScreen<PostView> {
    @Override
    public void handleEvent(Event action) {
        if(((WebAction)action).type == WebAction.Type.EXIT) {
            close();
        }
    }

    @Override
    public void bindData(Data component) {
        ViewModelOwner viewContext = ((AppComponent)component).host.viewModelOwner();
        // A null view model owner fails here with NullPointerException.
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        this.presenter = new PostView(viewContext);
    }

    public PostUrlPresenter(Factory<app.state.ScreenState, ScreenAction> presenterDeps, PostRequest message) {
        super(presenterDeps);
        dispatch(new WebCommand(WebCommand.Type.POST_URL, message));
    }
}
