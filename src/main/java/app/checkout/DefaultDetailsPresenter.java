/*
 * Shows and edits two defaults for a route: the carrier name in the profile of the route's first
 * item, and a reference held in detailsStore.reference. onStart sends both to the view. The save
 * event writes back only the values that changed and then closes; the close event closes without
 * saving. bindData must run first to create the view.
 */
package app.checkout;

import app.actions.DefaultDetailsAction;
import app.detailsscreen.DefaultDetailsView;
import app.di.AppComponent;
import app.data.Data;
import app.events.DefaultDetailsEvent;
import app.model.ContactData;
import model.ProfileData;
import app.model.RoutePoint;
import ui.ViewModelOwner;
import app.mvp.ViewEvent;
import app.orders.PresentedScreen;
import app.observables.Property;
import app.route.RouteItem;
import app.routing.RouteEntry;
import app.rxutil.RxUtils;
import app.framework.Factory;
import app.observables.mutable.MutableProperty;
import app.sync.RouteModel;
import app.transitions.Transitions;
import app.util.Converters;
import app.util.StringUtils;

import java.util.Optional;

import java.util.Objects;

public class DefaultDetailsPresenter extends PresentedScreen<DefaultDetailsView> {
    public final RouteModel detailsStore;

    public DefaultDetailsPresenter(Factory<app.state.ScreenState, app.state.ScreenAction> stateController, RouteModel detailsStore) {
        super(stateController);
        this.detailsStore = detailsStore;
    }

    @Override
    public void bindData(Data component) {
        AppComponent coreComponent = (AppComponent) component;
        ViewModelOwner viewContext = coreComponent.host.viewModelOwner();
        Objects.requireNonNull(viewContext, "Cannot return null from a non-@Nullable component method");
        presenter = new DefaultDetailsView(viewContext);
    }

    @Override
    public Transitions.Direction getTransition() {
        return Transitions.Direction.TO_BOTTOM;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A first item without profile data sends a null carrier name, and an empty reference
        // property sends null.
        ProfileData profile = detailsStore.route.itemAt(0).profile();
        dispatch(new DefaultDetailsAction(DefaultDetailsAction.Kind.SET_DEFAULT_DETAILS,
                new DefaultDetailsAction.Details(profile == null ? null : profile.carrierName,
                        RxUtils.currentValue(detailsStore.reference).orElse(null))));
    }

    @Override
    public void handleEvent(app.mvp.Event event) {
        ViewEvent detailsEvent = (DefaultDetailsEvent) event;
        switch (((DefaultDetailsEvent.Type) detailsEvent.type).ordinal()) {
            case 0:
                close();
                break;
            case 1:
                // The payload carries the edited carrier name and reference.
                DefaultDetailsAction.Details defaultDetails = (DefaultDetailsAction.Details) detailsEvent.payload;

                Optional storedReference = RxUtils.currentValue(detailsStore.reference);
                String storedValue = (String) storedReference.orElse(null);
                // The value is written only when it differs. It passes through
                // StringUtils.nullIfBlank and Optional.ofNullable, so a null result stores an
                // empty Optional. The property is cast to MutableProperty to set it, and any other
                // implementation throws ClassCastException.
                if (!StringUtils.equal(storedValue, defaultDetails.reference)) {
                    Property<Optional<String>> reference = detailsStore.reference;
                    Optional storedReferenceOpt = Optional.ofNullable(StringUtils.nullIfBlank(defaultDetails.reference));
                    ((MutableProperty) reference).set(storedReferenceOpt);
                }

                RouteItem route = detailsStore.route;

                RouteEntry entry = route.itemAt(0);
                ProfileData profileData = entry.profile();
                String storedCarrierName = profileData != null ? profileData.carrierName : null;

                // The first point is copied, changed and swapped back in at index 0 with
                // replaceAt, not edited in place. A point without a profile first gets a new
                // ProfileData built from its contact.
                if (!StringUtils.equal(storedCarrierName, defaultDetails.carrierName)) {
                    RoutePoint point = ((RoutePoint) entry.data).copy();
                    ProfileData profile = point.profile;
                    if (profile == null) {
                        ContactData contact = Converters.toContactData(point.contact);
                        profile = point.profile = new ProfileData(contact);
                    }
                    profile.carrierName = defaultDetails.carrierName;
                    route.replaceAt(0, route.wrap(point));
                }

                // Closes after a save whether or not anything changed.
                close();
                break;
            default:
                break;
        }
    }
}
