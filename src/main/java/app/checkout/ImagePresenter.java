/*
 * Shows one image value on its own screen. The value is dispatched at construction, and bindData
 * creates the view model from the host's view model owner. An EXIT event closes the screen, which
 * enters with a bottom transition.
 */
package app.checkout;

import app.di.AppComponent;
import app.data.Data;
import app.mvp.Event;
import app.gallery.ImageActions;
import app.image.ImageViewModel;
import app.framework.Factory;
import actor.Navigator;
import app.orders.PresentedScreen;
import app.state.ScreenState;
import app.state.ScreenAction;
import app.screenevents.ImageEvent;
import app.values.ItemValue;
import app.viewstate.ImageScreen;

public class ImagePresenter extends PresentedScreen<ImageViewModel> {

    public ImagePresenter(Factory<ScreenState, ScreenAction> screenLauncher, ItemValue<?> value) {
        super(screenLauncher);
        messageFactory = ImageActions.FACTORY;
        // The image is dispatched once, in the constructor, before bindData creates the view.
        dispatch(messageFactory.apply(ImageScreen.Command.SHOW_IMAGE, value));
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        // Any other image event type is ignored.
        if (((ImageEvent) event).type == ImageEvent.Type.EXIT) {
            close();
        }
    }

    @Override
    public void bindData(Data component) {
        // The component must be an AppComponent for this cast to succeed.
        presenter = new ImageViewModel(((AppComponent) component).host.viewModelOwner());
    }

    @Override
    public Navigator.Transition getTransition() {
        return Navigator.Transition.TO_BOTTOM;
    }
}
