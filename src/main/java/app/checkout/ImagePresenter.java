package app.checkout;

import app.di.AppScreenComponent;
import app.di.ScreenComponent;
import app.events.Event;
import app.gallery.ImageActions;
import app.image.ImageViewModel;
import app.launcher.ScreenLauncher;
import app.nav.Transitions;
import app.orders.PresentedScreen;
import app.route.Route;
import app.route.RouteResult;
import app.screenevents.ImageEvent;
import app.values.ItemValue;
import app.viewstate.ImageScreen;

/**
 * Full-screen image viewer. It leaves on an EXIT event.
 */
public class ImagePresenter extends PresentedScreen<ImageViewModel> {

    public ImagePresenter(ScreenLauncher<Route, RouteResult> screenLauncher, ItemValue<?> value) {
        super(screenLauncher);
        actionFactory = ImageActions.FACTORY;
        // The image is dispatched once, in the constructor, before inject creates the view.
        dispatch(actionFactory.apply(ImageScreen.Command.SHOW_IMAGE, value));
    }

    @Override
    public void onEvent(Event event) {
        // Only EXIT is handled. Other image events are ignored.
        if (((ImageEvent) event).type == ImageEvent.Type.EXIT) {
            close();
        }
    }

    @Override
    public void inject(ScreenComponent component) {
        view = new ImageViewModel(((AppScreenComponent) component).parent.viewFactory());
    }

    @Override
    public Transitions.Direction getTransition() {
        // Overrides the inherited transition with TO_BOTTOM.
        return Transitions.Direction.TO_BOTTOM;
    }
}
