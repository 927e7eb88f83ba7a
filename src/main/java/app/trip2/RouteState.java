/*
 * Holds the environment and map context that TripPresenter resolves stop addresses against, plus
 * the Stop row model for the stops list. TripPresenter builds one Stop per route position and
 * hands the list to the view, where the DiffItem methods decide which rows match across updates.
 */
package app.trip2;

import bi.Environment;

import fe.Address;
import fe.MapContext;
import util.Strings;

import sd.DiffItem;

public class RouteState {
    public final Environment environment;
    public final MapContext route;

    public RouteState(Environment environment, MapContext route) {
        this.environment = environment;
        this.route = route;
    }

    public static class Stop implements DiffItem {
        public final TripContract.StopType type;
        public final String line1;
        public final String line2;
        public final long time;

        /**
         * A null address leaves both text lines null.
         */
        public Stop(Address address, TripContract.StopType type, long time) {
            this.type = type;
            this.line1 = (address != null) ? address.title : null;
            this.line2 = (address != null) ? address.subtitle : null;
            this.time = time;
        }

        @Override
        public Object getType() {
            return type;
        }

        @Override
        public boolean isSameItem(DiffItem item) {
            // Only PICKUP and FINAL_DROPOFF rows can match a row of the same type, so a
            // MIDDLE_DROPOFF row never counts as the same item as any other row.
            return type == item.getType()
                    && (type == TripContract.StopType.PICKUP || type == TripContract.StopType.FINAL_DROPOFF);
        }

        @Override
        public boolean hasSameContent(DiffItem item) {
            // Assumes the other item is a Stop, or the cast throws; only the two text lines are
            // compared, so a change in time alone does not count as new content.
            Stop other = (Stop) item;
            return Strings.areEqual(this.line1, other.line1)
                    && Strings.areEqual(this.line2, other.line2);
        }
    }
}
