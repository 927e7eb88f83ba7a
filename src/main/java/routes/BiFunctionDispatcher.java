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

/**
 * One BiFunction whose behaviour is picked by kind: some kinds build an object from a typed first
 * argument and a second value, others compare two values.
 */
public final class BiFunctionDispatcher implements BiFunction {
    /**
     * Shared instances, one per kind; kind0Factory is the ProfileKey comparator used by
     * Route.equals.
     */
    public static final BiFunctionDispatcher kind0Factory = new BiFunctionDispatcher(0);
    public static final BiFunctionDispatcher kind1Factory = new BiFunctionDispatcher(1);
    public static final BiFunctionDispatcher kind2Factory = new BiFunctionDispatcher(2);
    public static final BiFunctionDispatcher kind3Factory = new BiFunctionDispatcher(3);
    public static final BiFunctionDispatcher kind4Factory = new BiFunctionDispatcher(4);
    public static final BiFunctionDispatcher kind5Factory = new BiFunctionDispatcher(5);
    public static final BiFunctionDispatcher kind6Factory = new BiFunctionDispatcher(6);
    public static final BiFunctionDispatcher kind7Factory = new BiFunctionDispatcher(7);
    public static final BiFunctionDispatcher kind8Factory = new BiFunctionDispatcher(8);
    public static final BiFunctionDispatcher kind9Factory = new BiFunctionDispatcher(9);
    public static final BiFunctionDispatcher kind10Factory = new BiFunctionDispatcher(10);
    public static final BiFunctionDispatcher kind11Factory = new BiFunctionDispatcher(11);
    public static final BiFunctionDispatcher kind12Factory = new BiFunctionDispatcher(12);
    public static final BiFunctionDispatcher kind13Factory = new BiFunctionDispatcher(13);
    public static final BiFunctionDispatcher kind14Factory = new BiFunctionDispatcher(14);
    public static final BiFunctionDispatcher kind15Factory = new BiFunctionDispatcher(15);
    public static final BiFunctionDispatcher kind16Factory = new BiFunctionDispatcher(16);
    public static final BiFunctionDispatcher kind17Factory = new BiFunctionDispatcher(17);
    public static final BiFunctionDispatcher kind18Factory = new BiFunctionDispatcher(18);
    public static final BiFunctionDispatcher kind19Factory = new BiFunctionDispatcher(19);
    public static final BiFunctionDispatcher kind20Factory = new BiFunctionDispatcher(20);
    public static final BiFunctionDispatcher kind21Factory = new BiFunctionDispatcher(21);
    public static final BiFunctionDispatcher kind22Factory = new BiFunctionDispatcher(22);
    /** The pickup details form's event factory: (ScreenResult.Kind, payload) to a ScreenResult. */
    /** The stops view's events. */
    public static final BiFunction STOPS_EVENTS = (kind, payload) -> new stopevents.StopsEvent((app.ui.events.StopsEvent.Type) kind, payload);
    public static final BiFunction DEFAULT = (kind, payload) -> new results.ScreenResult((results.ScreenResult.Kind) kind, payload);
    /** The saved places screen's messages to its view. */
    public static final BiFunction FACTORY = (kind, payload) -> new app.ui.messages.PlacesMessage((app.ui.messages.PlacesMessage.Type) kind, payload);
    public final int kind;

    public BiFunctionDispatcher(int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        // Arguments are cast to the types expected by the chosen kind, so passing the wrong types
        // throws ClassCastException.
        switch (this.kind) {
            // Any kind not listed falls through to case 22 and builds a TripIntent.
            default:
            case 22: {
                return new ej.TripIntent((ej.TripIntent.Kind) object, object2);
            }
            case 21: {
                return new Encoding((Encoding.Config) object, object2);
            }
            case 20: {
                return new Hashing((Hashing.Config) object, object2);
            }
            case 19: {
                return new PhoneCodeEvent((PhoneCodeEvent.Type) object, object2);
            }
            case 18: {
                return new signals.ReviewEvent((signals.ReviewEvent.Type) object, object2);
            }
            case 17: {
                return new Splitting((Splitting.Config) object, object2);
            }
            case 16: {
                return new Merging((Merging.Config) object, object2);
            }
            case 15: {
                return new Bucketing((Bucketing.Config) object, object2);
            }
            case 14: {
                return new Tiering((Tiering.Config) object, object2);
            }
            case 13: {
                return new ContactEvent((ContactEvent.Type) object, object2);
            }
            case 12: {
                return new Shuffling((Shuffling.Config) object, object2);
            }
            case 11: {
                return new Bounding((Bounding.Mode) object, object2);
            }
            case 10: {
                return new Slicing((Slicing.Config) object, object2);
            }
            case 9: {
                return new Weighting((Weighting.Config) object, object2);
            }
            case 8: {
                return new Scoring((Scoring.Config) object, object2);
            }
            case 7: {
                // Kinds 3 to 7 cast the first argument through Enum before casting to the specific
                // enum type.
                return new Matching((Matching.Rule) ((Enum) object), object2);
            }
            case 6: {
                return new Ranking((Ranking.Level) ((Enum) object), object2);
            }
            case 5: {
                return new Grouping((Grouping.Mode) ((Enum) object), object2);
            }
            case 4: {
                return new Sorting((Sorting.Order) ((Enum) object), object2);
            }
            case 3: {
                return new Option((Option.Kind) ((Enum) object), object2);
            }
            case 2: {
                // Kind 2 compares the same way as kind 0.
                return GeoPoints.compare((ProfileKey) object, (ProfileKey) object2);
            }
            case 1: {
                // Negating the comparison orders Timed values by time from newest to oldest.
                return -Long.compare(((Timed) object).time(), ((Timed) object2).time());
            }
            case 0: {
                return GeoPoints.compare((ProfileKey) object, (ProfileKey) object2);
            }
        }
    }
}
