/*
 * Maps a kind number to one accessor on one of many screen contracts, so a single Function class
 * can stand in for many small field readers passed to bindings. A shared instance exists for each
 * kind. apply casts its argument to the type that kind expects and returns the matching field,
 * while a few kinds build a new object from the argument instead. TopUpModel passes kind 0 to an
 * action binding to reach the change-payment-method button.
 */
package app.topup;

import account.AccountView;

import actions.LocationAction;

import adapter.Wrapper;

import app.countrycode.CountryCodeView;
import app.dispatch2.OnboardingView;
import app.items.ItemListView;
import app.review.ReviewView;

import cart.CartViewContract;

import city.CityView;

import counter.CounterView;

import country.CountryView;

import flag.FlagView;

import java.util.function.Function;

import links.LinkPresenter;

import location.LocationServices;

import methods.MethodView;

import payment.PaymentScreen;

import reason.ReasonView;

import region.RegionPresenter;
import region.RegionView;

import schedule.ScheduleView;

import snapshot.SessionSnapshot;

/**
 * Extracts a field of a view contract; the kind of the instance picks the field.
 */
public final class FieldExtractor implements Function {

    /**
     * Shared instances whose number is the kind that apply switches on. For example,
     * primaryButtonExtractor has kind 2 and reads the primary button of an OnboardingView.
     */
    public static final FieldExtractor changePaymentMethodExtractor = new FieldExtractor(0);

    public static final FieldExtractor titleExtractor = new FieldExtractor(1);

    public static final FieldExtractor primaryButtonExtractor = new FieldExtractor(2);

    public static final FieldExtractor currencyExtractor = new FieldExtractor(3);

    public static final FieldExtractor feeExtractor = new FieldExtractor(4);

    public static final FieldExtractor balanceExtractor = new FieldExtractor(5);

    public static final FieldExtractor limitExtractor = new FieldExtractor(6);

    public static final FieldExtractor statusExtractor = new FieldExtractor(7);

    public static final FieldExtractor idExtractor = new FieldExtractor(8);

    public static final FieldExtractor nameExtractor = new FieldExtractor(9);

    public static final FieldExtractor dateExtractor = new FieldExtractor(10);

    public static final FieldExtractor methodExtractor = new FieldExtractor(11);

    public static final FieldExtractor reasonExtractor = new FieldExtractor(12);

    public static final FieldExtractor regionExtractor = new FieldExtractor(13);

    public static final FieldExtractor optionExtractor = new FieldExtractor(14);

    public static final FieldExtractor reviewStatusExtractor = new FieldExtractor(15);

    public static final FieldExtractor tipExtractor = new FieldExtractor(16);

    public static final FieldExtractor scoreExtractor = new FieldExtractor(17);

    public static final FieldExtractor resultsExtractor = new FieldExtractor(18);

    public static final FieldExtractor counterExtractor = new FieldExtractor(19);

    public static final FieldExtractor bankExtractor = new FieldExtractor(20);

    public static final FieldExtractor cityExtractor = new FieldExtractor(21);

    public static final FieldExtractor countryExtractor = new FieldExtractor(22);

    public static final FieldExtractor urlExtractor = new FieldExtractor(23);

    public static final FieldExtractor flagExtractor = new FieldExtractor(24);

    public static final FieldExtractor sizeExtractor = new FieldExtractor(25);

    public static final FieldExtractor locationResultExtractor = new FieldExtractor(26);

    public static final FieldExtractor doneActionExtractor = new FieldExtractor(27);

    public static final FieldExtractor errorStateExtractor = new FieldExtractor(28);

    public static final FieldExtractor itemsStateExtractor = new FieldExtractor(29);

    /**
     * Set at construction and never changed; it alone decides which branch of apply runs, so
     * instances of the same kind behave identically.
     */
    public final int kind;

    @Override
    public final Object apply(Object source) {
        // Each case casts source to the type its kind expects. A source of another type makes the
        // cast throw ClassCastException, and a null source fails at the accessor call in the cases
        // that make one.
        switch (kind) {
            case 0:
                return ((TopUpView) source).changePaymentMethodButton();
            case 1:
                return ((OnboardingView) source).getTitle();
            case 2:
                return ((OnboardingView) source).getPrimaryButton();
            case 3:
                // Kinds 3 to 7 read five different fields of the same AccountView.
                return ((AccountView) source).currency();
            case 4:
                return ((AccountView) source).fee();
            case 5:
                return ((AccountView) source).balance();
            case 6:
                return ((AccountView) source).limit();
            case 7:
                return ((AccountView) source).status();
            case 8:
                // Kinds 8 and 20 both return the Wrapper's content field as it is.
                return ((Wrapper) source).content;
            case 9:
                return ((CartViewContract) source).getNameInput();
            case 10:
                // Kinds 10 to 13 each read one field of a schedule, method, reason or region view.
                return ((ScheduleView) source).getDate();
            case 11:
                return ((MethodView) source).getMethod();
            case 12:
                return ((ReasonView) source).getReason();
            case 13:
                return ((RegionView) source).getRegion();
            case 14: {
                // Kind 14 builds a new RegionPresenter.Option on every call, pairing the snapshot
                // with null.
                SessionSnapshot snapshot = (SessionSnapshot) source;
                return new RegionPresenter.Option(snapshot, null);
            }
            case 15:
                // Kinds 15 to 17 read the status, tip and score of a ReviewView, and 24 and 25
                // read the flag and size of a FlagView.
                return ((ReviewView) source).getStatus();
            case 16:
                return ((ReviewView) source).getTip();
            case 17:
                return ((ReviewView) source).getScore();
            case 18:
                // Kinds 18, 19, 21 and 22 read results, counter, city and country from their own
                // views.
                return ((CountryCodeView) source).getResults();
            case 19:
                return ((CounterView) source).getCounter();
            case 20:
                return ((Wrapper) source).content;
            case 21:
                return ((CityView) source).getCity();
            case 22:
                return ((CountryView) source).getCountry();
            case 23: {
                LinkPresenter.Link item = (LinkPresenter.Link) source;
                return null;
            }
            case 24:
                return ((FlagView) source).getFlag();
            case 25:
                return ((FlagView) source).getSize();
            case 26: {
                // Kind 26 wraps the location-services result in a new LocationAction of type
                // PROCESS_LOCATION_SERVICES_RESULT.
                LocationServices.Result result = (LocationServices.Result) source;
                return new LocationAction(LocationAction.Type.PROCESS_LOCATION_SERVICES_RESULT, result);
            }
            case 27:
                // Kind 27 reads a PaymentScreen's done action, and kind 28 reads an ItemListView's
                // error state beside the items state the default branch returns.
                return ((PaymentScreen) source).getDoneAction();
            case 28:
                return ((ItemListView) source).getErrorState();
            // Serves itemsStateExtractor (kind 29) and every kind without its own case.
            default:
                return ((ItemListView) source).getItemsState();
        }
    }

    /**
     * Any int is accepted without checks.
     */
    public FieldExtractor(int kind) {
        this.kind = kind;
    }

}
