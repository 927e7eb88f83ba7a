/*
 * Builds on demand the object a deferred load or request needs, choosing what to build by the kind
 * code each constructor fixes. The products are profile screens, a 3DS confirmation screen, route,
 * time-picker, card-list and offer screens, a feedback text, or a trip distance label. Because it
 * implements Supplier, an instance can be passed wherever a Supplier is taken. get() reads owner,
 * dependency and argument back with the casts that match the kind, so those three fields only make
 * sense together with kind.
 */
package app.ui.presenter;

import account.AccountType;

import actor.Navigator;

import model.DeviceId;

import app.checkout.CardListPresenter;
import app.checkout.OfferPresenter;
import app.checkout.TimePickerPresenter;

import data.UserData;

import factory.ActorFactory;

import feedback.FeedbackPresenter;

import trip.TripOrder;

import presenter.route.RouteScreen;

import java.util.function.Consumer;
import java.util.function.Supplier;

import java.util.List;
import java.util.Objects;

import app.screens.OrderViewModel;
import app.screens.ProfileScreen;
import app.screens.ThreeDsPresenter;

import app.ui.factory.DetailPresenter;

import app.sync.RouteModel;

import app.payment.PaymentPresenter;

import app.trip2.TripPresenter;

import orders.OrderEvent;

import page.UserPage;

import request.DeviceRequest;

import service.PaymentService;

import app.time.TimeSource;

import units.DistanceUnits;

public final class ObjectFactory implements Supplier {
    /**
     * Selects the branch of get(). It is set only by the constructors, to values 0 to 8, and 8
     * falls to the distance-label default.
     */
    public final int kind;
    public final Object owner;
    /**
     * These fields are untyped so one class can serve every kind; each typed constructor stores
     * exactly what get() casts back for the kind it sets.
     */
    public final Object dependency;
    public final Object argument;

    public ObjectFactory(UserInfoPresenter owner, UserData dependency, String argument) {
        this.kind = 0;
        this.owner = owner;
        this.dependency = dependency;
        this.argument = argument;
    }

    public ObjectFactory(UserInfoPresenter owner, UserData dependency, UserPage argument) {
        this.kind = 1;
        this.owner = owner;
        this.dependency = dependency;
        this.argument = argument;
    }

    /**
     * Kind 2 stores the resource string in argument and the OrderEvent in dependency, the reverse
     * of most constructors, and get() reads them that way.
     */
    public ObjectFactory(PaymentPresenter.ConfirmationStep owner, String resId, OrderEvent args) {
        this.kind = 2;
        this.owner = owner;
        this.argument = resId;
        this.dependency = args;
    }

    public ObjectFactory(DetailPresenter owner, RouteModel routeDetails, DeviceId orderInfo) {
        this.kind = 6;
        this.owner = owner;
        this.dependency = routeDetails;
        this.argument = orderInfo;
    }

    public ObjectFactory(DetailPresenter owner, RouteModel routeDetails, RouteScreen.Listener orderInfo) {
        this.kind = 3;
        this.owner = owner;
        this.dependency = routeDetails;
        this.argument = orderInfo;
    }

    public ObjectFactory(DetailPresenter owner, List savedCards, String orderInfo) {
        this.kind = 5;
        this.owner = owner;
        this.dependency = savedCards;
        this.argument = orderInfo;
    }

    public ObjectFactory(DetailPresenter owner, TimeSource currentTimePicker, Consumer selectedTimeListener) {
        this.kind = 4;
        this.owner = owner;
        this.dependency = currentTimePicker;
        this.argument = selectedTimeListener;
    }

    /**
     * Kind 7 likewise keeps user in argument and phone in dependency.
     */
    public ObjectFactory(FeedbackPresenter viewModel, String user, String phone) {
        this.kind = 7;
        this.owner = viewModel;
        this.argument = user;
        this.dependency = phone;
    }

    public ObjectFactory(TripPresenter viewModel, Long position, TripOrder.State tripOrderState) {
        this.kind = 8;
        this.owner = viewModel;
        this.dependency = position;
        this.argument = tripOrderState;
    }

    public final Object get() {
        // TO_BOTTOM is the default transition for the 3DS screen and for kinds 3 to 5.
        Navigator.Transition direction = Navigator.Transition.TO_BOTTOM;
        switch (kind) {
            case 0:
                String screenKey = (String) this.argument;
                UserInfoPresenter userInfoPresenter = (UserInfoPresenter) this.owner;
                return new ProfileScreen(userInfoPresenter.actorFactory, (UserData) this.dependency, null, screenKey);
            case 1:
                UserPage user = (UserPage) this.argument;
                UserInfoPresenter userInfoPresenter2 = (UserInfoPresenter) this.owner;
                return new ProfileScreen(userInfoPresenter2.actorFactory, (UserData) this.dependency, AccountType.USER, user.getScreenKey());
            case 2:
                String url = (String) this.argument;
                PaymentPresenter.ConfirmationStep step = (PaymentPresenter.ConfirmationStep) this.owner;
                // Passes TO_BOTTOM when step.items has exactly one entry; with zero or several
                // entries it uses RIGHT_TO_LEFT.
                Navigator.Transition transition = step.items.size() != 1 ? Navigator.Transition.RIGHT_TO_LEFT : direction;
                PaymentPresenter presenter = step.outer;
                ActorFactory factory = presenter.actorFactory;
                // ignoreElement keeps only the completion or error of the payment service's send
                // for the OrderEvent's id, and the screen receives that together with the url.
                return new ThreeDsPresenter(factory, url, transition, ((PaymentService) presenter.getService()).send(new DeviceRequest(((OrderEvent) this.dependency).id)).ignoreElement());
            case 3: {
                OrderViewModel screen = new RouteScreen(((DetailPresenter) this.owner).actorFactory, (RouteModel) this.dependency, (RouteScreen.Listener) this.argument);
                // Kinds 3 to 5 all set TO_BOTTOM on the new screen, while kind 6 uses
                // LEFT_TO_RIGHT.
                screen.transition = direction;
                return screen;
            }
            case 4: {
                OrderViewModel screen = new TimePickerPresenter(((DetailPresenter) this.owner).actorFactory, (TimeSource) this.dependency, (Consumer) this.argument);
                screen.transition = direction;
                return screen;
            }
            case 5: {
                OrderViewModel screen = new CardListPresenter(((DetailPresenter) this.owner).actorFactory, (List) this.dependency, (String) this.argument);
                screen.transition = direction;
                return screen;
            }
            case 6: {
                OrderViewModel screen = new OfferPresenter(((DetailPresenter) this.owner).actorFactory, (RouteModel) this.dependency, (DeviceId) this.argument);
                screen.transition = Navigator.Transition.LEFT_TO_RIGHT;
                return screen;
            }
            case 7:
                // Kind 7 returns a String, not a screen: the composed text, a blank line made of
                // two CRLF pairs, then the footer.
                return ((FeedbackPresenter) this.owner).getTexts().composeText((String) this.argument, (String) this.dependency) + "\r\n\r\n" + ((FeedbackPresenter) this.owner).getTexts().getFooterText();
            default:
                Long length = (Long) this.dependency;
                TripPresenter tripPresenter = (TripPresenter) this.owner;
                TripOrder.State tripOrderState = (TripOrder.State) this.argument;
                // Throws NullPointerException if the owner is null. A null length skips all
                // formatting and returns null.
                Objects.requireNonNull(tripPresenter);
                String label = null;
                if (length != null) {
                    DistanceUnits distanceUnit = tripPresenter.getDistanceUnits(tripOrderState.region);
                    double distance = length.longValue();
                    boolean imperial = distanceUnit.imperial;
                    boolean lessThan = false;
                    double amount;
                    String unitLabel;
                    // The distance is in metres, so the threshold is one mile (1609.34 m) or one
                    // kilometre.
                    if (distance < (imperial ? 1609.34 : 1000.0)) {
                        // Short distances are shown in yards or metres, rounded to 50.
                        double smallUnits = distance / (imperial ? 0.9144 : 1.0);
                        amount = 50.0;
                        lessThan = true;
                        // Values strictly between 0 and 50 show as "<50"; all others round to the
                        // nearest 50. For example, 730 m becomes 750 and 0 stays 0. In imperial,
                        // 1200 m is about 1312 yards, and 1312.34 / 50 = 26.25 rounds to 26,
                        // giving 1300.
                        if (!(0.0 < smallUnits) || !(smallUnits < 50.0)) {
                            amount = Math.round(smallUnits / 50.0) * 50L;
                            lessThan = false;
                        }
                        unitLabel = distanceUnit.smallUnit;
                    } else {
                        // At or above the threshold the value rounds to whole kilometres or miles.
                        // For example, 5400 m gives 5, and 1500 m gives 2 because round(1.5) goes
                        // up.
                        amount = Math.round(distance / (imperial ? 1609.34 : 1000.0));
                        unitLabel = distanceUnit.largeUnit;
                    }
                    StringBuilder sb = new StringBuilder(16);
                    if (lessThan) {
                        sb.append("<");
                    }
                    // The formatted amount gets a "<" prefix when lessThan is set, and is followed
                    // by a space and the unit label only when the label is not null.
                    sb.append(distanceUnit.format(Math.round(amount)));
                    if (unitLabel != null) {
                        sb.append(' ');
                        sb.append(unitLabel);
                    }
                    label = sb.toString();
                }
                return label;
        }
    }
}
