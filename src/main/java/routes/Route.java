/*
 * Holds a route's duration, distance, steps and encoded polyline, and decodes the polyline lazily
 * into ProfileKey points. equals, hashCode and toString all reach the points through getPoints. A
 * route counts as empty when it is the shared EMPTY instance or lacks a duration or a distance.
 * Equality compares the scalar fields and then the decoded points through Collections2.equalSorted
 * with the route-point comparator.
 */
package routes;

import model.ProfileKey;
import model.RouteData;
import model.Step;

import util.Collections2;

import objects.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class Route {
    public static final Route EMPTY = new Route(null, null);
    public final Long duration;
    public final Long distance;
    public List<Step> steps;
    public String polyline;
    /**
     * Filled on the first getPoints call that finds a polyline. It stays null while polyline is
     * null, so getPoints can return null.
     */
    public List<ProfileKey> decodedPoints;

    public Route(RouteData route) {
        this.duration = route.duration;
        this.distance = route.distance;
        this.polyline = route.polyline;
        this.steps = route.steps;
    }

    public Route(Long duration, Long distance) {
        this.duration = null;
        this.distance = null;
    }

    public boolean isEmpty() {
        // A RouteData-built route whose duration or distance is null also counts as empty.
        return this == EMPTY || this.duration == null || this.distance == null;
    }

    // Decodes the encoded polyline into points, caching the result
    public List<ProfileKey> getPoints() {
        if (this.decodedPoints != null) {
            return this.decodedPoints;
        }
        if (this.polyline != null) {
            int length = this.polyline.length();
            int latitude = 0;
            int longitude = 0;
            List<ProfileKey> decodedPoints = new ArrayList<>();
            int i = 0;
            // Each pass reads one latitude delta and then one longitude delta, each made of 5-bit
            // chunks taken low bits first.
            while (i < length) {
                int next;
                int value = 1;
                int shift = 0;
                while (true) {
                    next = i + 1;
                    // Subtracting '?' and 1 gives the chunk minus one; value starting at 1 puts that
                    // one back, so '?' gives 0 and 'A' gives 2.
                    int chunk = this.polyline.charAt(i) - '?' - 1;
                    // No mask is applied. The continuation bit of each non-final chunk, shifted
                    // up, cancels the minus one of the next chunk, so only the 5 data bits of each
                    // chunk remain in value.
                    value += chunk << shift;
                    shift += 5;
                    if (chunk < 31) {
                        break;
                    }
                    i = next;
                }
                // This is zigzag decoding: odd values are negative. Value 3 gives ~1 = -2, value 4
                // gives 2. The delta is then added to the running latitude.
                latitude = ((value & 1) != 0 ? ~(value >> 1) : value >> 1) + latitude;
                shift = 0;
                value = 1;
                while (true) {
                    // The longitude loop reads at next and keeps i one ahead, so after both loops
                    // i points just past the last character consumed.
                    i = next + 1;
                    int chunk = this.polyline.charAt(next) - '?' - 1;
                    value += chunk << shift;
                    shift += 5;
                    if (chunk < 31) {
                        break;
                    }
                    next = i;
                }
                longitude = ((value & 1) != 0 ? ~(value >> 1) : value >> 1) + longitude;
                // Running totals are integers scaled by 1e5; for example, 3850000 becomes 38.5.
                decodedPoints.add(new ProfileKey(latitude * 1.0E-5d, longitude * 1.0E-5d));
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
        return !(!ObjectUtils.equal(this.duration, route.duration) || !ObjectUtils.equal(this.distance, route.distance) || !ObjectUtils.equal(this.polyline, route.polyline) || !Collections2.equalSorted(getPoints(), route.getPoints(), BiFunctionDispatcher.ROUTE_POINT_ORDER));
    }

    @Override
    public int hashCode() {
        Long duration = this.duration;
        int polylineHash = 0;
        int hashCode = (duration != null ? duration.hashCode() : 0) * 31;
        Long distance = this.distance;
        int hashCode2 = (hashCode + (distance != null ? distance.hashCode() : 0)) * 31;
        String polyline = this.polyline;
        if (polyline != null) {
            polylineHash = polyline.hashCode();
        }
        // Calling getPoints here means hashing a route may decode and cache its points.
        return ((hashCode2 + polylineHash) * 31) + (getPoints() != null ? getPoints().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Route{duration=" + this.duration + ", distance=" + this.distance + ", polyline='" + this.polyline + '\'' + ", points.size=" + (getPoints() == null ? null : Integer.valueOf(getPoints().size())) + '}';
    }
}
