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
     * amountExtractor has kind 2 and reads the primary button of an OnboardingView.
     */
    public static final FieldExtractor tokenExtractor = new FieldExtractor(0);

    public static final FieldExtractor cardListExtractor = new FieldExtractor(1);

    public static final FieldExtractor amountExtractor = new FieldExtractor(2);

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

    public static final FieldExtractor codeExtractor = new FieldExtractor(15);

    public static final FieldExtractor labelExtractor = new FieldExtractor(16);

    public static final FieldExtractor timeExtractor = new FieldExtractor(17);

    public static final FieldExtractor typeExtractor = new FieldExtractor(18);

    public static final FieldExtractor counterExtractor = new FieldExtractor(19);

    public static final FieldExtractor bankExtractor = new FieldExtractor(20);

    public static final FieldExtractor cityExtractor = new FieldExtractor(21);

    public static final FieldExtractor countryExtractor = new FieldExtractor(22);

    public static final FieldExtractor urlExtractor = new FieldExtractor(23);

    public static final FieldExtractor flagExtractor = new FieldExtractor(24);

    public static final FieldExtractor sizeExtractor = new FieldExtractor(25);

    public static final FieldExtractor rateExtractor = new FieldExtractor(26);

    public static final FieldExtractor noteExtractor = new FieldExtractor(27);

    public static final FieldExtractor pageExtractor = new FieldExtractor(28);

    public static final FieldExtractor rowExtractor = new FieldExtractor(29);

    /**
     * Selects the branch in apply. Values 0 to 28 have their own cases; 29 and any other value
     * take the default branch.
     */
    public final int kind;

    @Override
    public final Object apply(Object o) {
        // Each case casts its argument to a different type, so applying an extractor to the wrong
        // kind of object throws ClassCastException.
        switch (kind) {
            case 0:
                return ((TopUpView) o).changePaymentMethodButton();
            case 1:
                return ((OnboardingView) o).getTitle();
            case 2:
                return ((OnboardingView) o).getPrimaryButton();
            case 3:
                return ((AccountView) o).currency();
            case 4:
                return ((AccountView) o).fee();
            case 5:
                return ((AccountView) o).balance();
            case 6:
                return ((AccountView) o).limit();
            case 7:
                return ((AccountView) o).status();
            case 8:
                return ((Wrapper) o).content;
            case 9:
                return ((CartViewContract) o).getNameInput();
            case 10:
                return ((ScheduleView) o).getDate();
            case 11:
                return ((MethodView) o).getMethod();
            case 12:
                return ((ReasonView) o).getReason();
            case 13:
                return ((RegionView) o).getRegion();
            // Builds a new option from the snapshot instead of reading a field, with the second
            // argument left null.
            case 14: {
                SessionSnapshot snapshot = (SessionSnapshot) o;
                return new RegionPresenter.Option(snapshot, null);
            }
            case 15:
                return ((ReviewView) o).getStatus();
            case 16:
                return ((ReviewView) o).getTip();
            case 17:
                return ((ReviewView) o).getScore();
            case 18:
                return ((CountryCodeView) o).getResults();
            case 19:
                return ((CounterView) o).getCounter();
            case 20:
                return ((Wrapper) o).content;
            case 21:
                return ((CityView) o).getCity();
            case 22:
                return ((CountryView) o).getCountry();
            case 23: {
                LinkPresenter.Link item = (LinkPresenter.Link) o;
                return null;
            }
            case 24:
                return ((FlagView) o).getFlag();
            case 25:
                return ((FlagView) o).getSize();
            case 26: {
                // Wraps the location services result in an action instead of reading a field.
                LocationServices.Result result = (LocationServices.Result) o;
                return new LocationAction(LocationAction.Type.PROCESS_LOCATION_SERVICES_RESULT, result);
            }
            case 27:
                return ((PaymentScreen) o).getDoneAction();
            case 28:
                return ((ItemListView) o).getErrorState();
            // Serves rowExtractor (kind 29) and every kind without its own case.
            default:
                return ((ItemListView) o).getItemsState();
        }
    }

    /**
     * Any int is accepted; the kind is never checked against the constants.
     */
    public FieldExtractor(int kind) {
        this.kind = kind;
    }

}
