package routes;

import model.ProfileKey;
import model.RouteData;
import model.Step;

import util.Collections2;

import objects.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Route summary with duration, distance, step list and an encoded polyline, whose points are
 * decoded lazily.
 */
public class Route {
    /**
     * Both duration and distance are null here, so isEmpty is true for this instance.
     */
    public static final Route EMPTY = new Route(null, null);
    public final Long duration;
    public final Long distance;
    public List<Step> steps;
    public String polyline;
    public List<ProfileKey> decodedPoints;

    public Route(RouteData route) {
        this.duration = route.duration;
        this.distance = route.distance;
        this.polyline = route.polyline;
        this.steps = route.steps;
    }

    public Route(Long l, Long l2) {
        this.duration = null;
        this.distance = null;
    }

    public boolean isEmpty() {
        // A route lacking either duration or distance counts as empty, not only the shared EMPTY
        // instance.
        return this == EMPTY || this.duration == null || this.distance == null;
    }

    // Decodes the encoded polyline into points, caching the result
    public List<ProfileKey> getPoints() {
        // The decoded list is cached and not rebuilt if polyline is reassigned later.
        if (this.decodedPoints != null) {
            return this.decodedPoints;
        }
        // A null polyline yields null, and nothing is cached, so the check repeats on each call.
        if (this.polyline != null) {
            int length = this.polyline.length();
            int x = 0;
            int y = 0;
            List<ProfileKey> decodedPoints = new ArrayList<>();
            int i = 0;
            // Each point is two values, each a run of 5-bit chunks; a chunk at 31 or above after
            // adjustment means more chunks follow.
            while (i < length) {
                int i2;
                int i5 = 1;
                int i3 = 0;
                while (true) {
                    i2 = i + 1;
                    // Subtracting '?' and 1 gives the chunk minus one; i5 starting at 1 puts that
                    // one back, so '?' gives 0 and 'A' gives 2.
                    int nameOffset1 = this.polyline.charAt(i) - '?' - 1;
                    i5 += nameOffset1 << i3;
                    i3 += 5;
                    if (nameOffset1 < 31) {
                        break;
                    }
                    i = i2;
                }
                // Odd values are negative: 2 decodes to +1 and 1 (from '@') decodes to -1; each
                // value is a delta added to the running total.
                x = ((i5 & 1) != 0 ? ~(i5 >> 1) : i5 >> 1) + x;
                i3 = 0;
                i5 = 1;
                while (true) {
                    i = i2 + 1;
                    // A polyline cut off mid-value makes charAt throw
                    // StringIndexOutOfBoundsException.
                    int nameOffset = this.polyline.charAt(i2) - '?' - 1;
                    i5 += nameOffset << i3;
                    i3 += 5;
                    if (nameOffset < 31) {
                        break;
                    }
                    i2 = i;
                }
                y = ((i5 & 1) != 0 ? ~(i5 >> 1) : i5 >> 1) + y;
                // Totals are in units of 1e-5 degrees, so a running total of 3850000 becomes 38.5.
                decodedPoints.add(new ProfileKey(x * 1.0E-5d, y * 1.0E-5d));
            }
            this.decodedPoints = decodedPoints;

        }
        return this.decodedPoints;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Route)) {
            return false;
        }
        Route route = (Route) object;
        return !(!ObjectUtils.equal(this.duration, route.duration) || !ObjectUtils.equal(this.distance, route.distance) || !ObjectUtils.equal(this.polyline, route.polyline) || !Collections2.equalSorted(getPoints(), route.getPoints(), BiFunctionDispatcher.kind0Factory));
    }

    @Override
    public int hashCode() {
        Long l = this.duration;
        int i = 0;
        // Combines the same fields that equals compares, with 31 as the multiplier.
        int hashCode = (l != null ? l.hashCode() : 0) * 31;
        Long l2 = this.distance;
        int hashCode2 = (hashCode + (l2 != null ? l2.hashCode() : 0)) * 31;
        String str = this.polyline;
        if (str != null) {
            i = str.hashCode();
        }
        return ((hashCode2 + i) * 31) + (getPoints() != null ? getPoints().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Route{duration=" + this.duration + ", distance=" + this.distance + ", polyline='" + this.polyline + '\'' + ", points.size=" + (getPoints() == null ? null : Integer.valueOf(getPoints().size())) + '}';
    }
}
