/*
 * Packs many two-argument operations into one BiFunction class selected by an integer kind. Each
 * shared instance fixes its kind, and apply switches on that kind either to build a value object
 * from a type or config argument plus a payload, or to compare its two arguments. Kinds 0 and 2
 * compare ProfileKey pairs through GeoPoints.compare, kind 1 orders Timed values newest first, and
 * the remaining kinds each construct one object type. Three lambda constants cover further (kind,
 * payload) factories without a kind number. Every argument is cast unchecked, so a caller passing
 * the wrong types gets a ClassCastException.
 */
package routes;

import app.ui.event.ContactEvent;
import app.ui.event.PhoneCodeEvent;

import model.ProfileKey;

import criteria.Grouping;
import criteria.Matching;
import criteria.Option;
import criteria.Ranking;
import criteria.Sorting;

import transforms.Bounding;
import transforms.Bucketing;
import transforms.Encoding;
import transforms.Hashing;
import transforms.Merging;
import transforms.Padding;
import transforms.Scoring;
import transforms.Shuffling;
import transforms.Slicing;
import transforms.Splitting;
import transforms.Tagging;
import transforms.Tiering;
import transforms.Weighting;

import helpers.GeoPoints;

import java.util.function.BiFunction;

import timing.Timed;

public final class BiFunctionDispatcher implements BiFunction {
    /**
     * Shared instances, one per kind; ROUTE_POINT_ORDER is the ProfileKey comparator used by
     * Route.equals.
     */
    public static final BiFunctionDispatcher ROUTE_POINT_ORDER = new BiFunctionDispatcher(0);
    /**
     * Orders Timed values by descending time; see the kind 1 branch of apply.
     */
    public static final BiFunctionDispatcher NEWEST_FIRST = new BiFunctionDispatcher(1);
    /**
     * Performs exactly the same comparison as ROUTE_POINT_ORDER, but under kind 2 instead of 0.
     */
    public static final BiFunctionDispatcher PROFILE_KEY_ORDER = new BiFunctionDispatcher(2);
    /**
     * This constant and the ones after it are factories. apply passes the first argument as the
     * type, config, mode or rule, and the second as the payload, to the matching constructor.
     */
    public static final BiFunctionDispatcher STATUS_MESSAGES = new BiFunctionDispatcher(3);
    public static final BiFunctionDispatcher SORTINGS = new BiFunctionDispatcher(4);
    public static final BiFunctionDispatcher GROUPINGS = new BiFunctionDispatcher(5);
    public static final BiFunctionDispatcher RANKINGS = new BiFunctionDispatcher(6);
    public static final BiFunctionDispatcher MATCHINGS = new BiFunctionDispatcher(7);
    public static final BiFunctionDispatcher SCORINGS = new BiFunctionDispatcher(8);
    public static final BiFunctionDispatcher WEIGHTINGS = new BiFunctionDispatcher(9);
    public static final BiFunctionDispatcher SLICINGS = new BiFunctionDispatcher(10);
    public static final BiFunctionDispatcher BOUNDINGS = new BiFunctionDispatcher(11);
    public static final BiFunctionDispatcher SHUFFLINGS = new BiFunctionDispatcher(12);
    public static final BiFunctionDispatcher CONTACT_EVENTS = new BiFunctionDispatcher(13);
    public static final BiFunctionDispatcher TIERINGS = new BiFunctionDispatcher(14);
    public static final BiFunctionDispatcher BUCKETINGS = new BiFunctionDispatcher(15);
    public static final BiFunctionDispatcher MERGINGS = new BiFunctionDispatcher(16);
    public static final BiFunctionDispatcher SPLITTINGS = new BiFunctionDispatcher(17);
    public static final BiFunctionDispatcher REVIEW_EVENTS = new BiFunctionDispatcher(18);
    public static final BiFunctionDispatcher PHONE_CODE_EVENTS = new BiFunctionDispatcher(19);
    public static final BiFunctionDispatcher HASHINGS = new BiFunctionDispatcher(20);
    public static final BiFunctionDispatcher ENCODINGS = new BiFunctionDispatcher(21);
    /**
     * Kind 22 builds a TripIntent. It is also what any kind outside 0 to 22 ends up building.
     */
    public static final BiFunctionDispatcher TRIP_INTENTS = new BiFunctionDispatcher(22);
    /** The stops view's events. */
    public static final BiFunction STOPS_EVENTS = (kind, payload) -> new stopevents.StopsEvent((app.ui.events.StopsEvent.Type) kind, payload);
    /** The pickup details form's event factory: (ScreenResult.Kind, payload) to a ScreenResult. */
    public static final BiFunction DEFAULT = (kind, payload) -> new results.ScreenResult((results.ScreenResult.Kind) kind, payload);
    /** The saved places screen's messages to its view. */
    public static final BiFunction FACTORY = (kind, payload) -> new app.ui.messages.PlacesMessage((app.ui.messages.PlacesMessage.Type) kind, payload);
    /**
     * Chooses the branch of apply and is fixed for the life of the instance.
     */
    public final int kind;

    /**
     * The constructor is public, so callers can create extra instances with any kind, including
     * ones that fall into the default branch.
     */
    public BiFunctionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a newly allocated object for the factory kinds, or a boxed Integer for the
     * comparator kinds 0 to 2; nothing is cached between calls.
     */
    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            // Any kind not listed falls through to case 22 and builds a TripIntent.
            default:
            case 22: {
                return new ej.TripIntent((ej.TripIntent.Kind) first, second);
            }
            case 21: {
                return new Encoding((Encoding.Config) first, second);
            }
            case 20: {
                return new Hashing((Hashing.Config) first, second);
            }
            case 19: {
                return new PhoneCodeEvent((PhoneCodeEvent.Type) first, second);
            }
            case 18: {
                return new signals.ReviewEvent((signals.ReviewEvent.Type) first, second);
            }
            case 17: {
                return new Splitting((Splitting.Config) first, second);
            }
            case 16: {
                return new Merging((Merging.Config) first, second);
            }
            case 15: {
                return new Bucketing((Bucketing.Config) first, second);
            }
            case 14: {
                return new Tiering((Tiering.Config) first, second);
            }
            case 13: {
                return new ContactEvent((ContactEvent.Type) first, second);
            }
            case 12: {
                return new Shuffling((Shuffling.Config) first, second);
            }
            case 11: {
                return new Bounding((Bounding.Mode) first, second);
            }
            case 10: {
                return new Slicing((Slicing.Config) first, second);
            }
            case 9: {
                return new Weighting((Weighting.Config) first, second);
            }
            case 8: {
                return new Scoring((Scoring.Config) first, second);
            }
            case 7: {
                // Kinds 3 to 7 cast the first argument to Enum before casting it to the specific
                // type, so a non-enum argument fails at the first cast.
                return new Matching((Matching.Rule) ((Enum) first), second);
            }
            case 6: {
                return new Ranking((Ranking.Level) ((Enum) first), second);
            }
            case 5: {
                return new Grouping((Grouping.Mode) ((Enum) first), second);
            }
            case 4: {
                return new Sorting((Sorting.Order) ((Enum) first), second);
            }
            case 3: {
                return new Option((Option.Kind) ((Enum) first), second);
            }
            case 2: {
                return GeoPoints.compare((ProfileKey) first, (ProfileKey) second);
            }
            case 1: {
                // Negating Long.compare reverses the order. First at time 200 and second at 100
                // give -1, so the later value sorts first; equal times give 0.
                return -Long.compare(((Timed) first).time(), ((Timed) second).time());
            }
            case 0: {
                return GeoPoints.compare((ProfileKey) first, (ProfileKey) second);
            }
        }
    }
}
