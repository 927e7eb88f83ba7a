/*
 * Implements LocationTracker with no-op methods and provides a static helper. The helper builds a
 * shifted copy of a location, stamped with the current time, with randomized accuracy and a speed
 * derived from noiseM and the age of the original fix.
 */
package tracking;

import model.ProfileKey;
import model.ProviderInfo;
import model.Query;

import helpers.GeoPoints;

public class LocationNoiser implements LocationTracker {
    public double noise;
    public ProfileKey center;
    public Query location;

    // Builds a new location offset from the given one, with a randomized accuracy
    public static Query jitter(Query query, double noise, double noiseM) {
        ProfileKey original = GeoPoints.toProfileKey(query);
        float accuracy = query.accuracy;
        ProviderInfo provider = query.provider;
        ProfileKey shifted = GeoPoints.offset(original, noise, noiseM);
        double randomShift = Math.random() * 20.0d - 10.0d;
        double baseAccuracy = accuracy;
        // Adds a uniform shift in [-10, 10) and clamps the result to 3..100. For example, accuracy
        // 95 with a shift of 8 gives 100.
        float jitteredAccuracy = (float) Math.min(100.0d, Math.max(3.0d, randomShift + baseAccuracy));
        long ageMillis = System.currentTimeMillis() - query.time;
        Query jittered = new Query(shifted.latitude, shifted.longitude, Long.valueOf(System.currentTimeMillis()));
        jittered.provider = provider;
        jittered.accuracy = jitteredAccuracy;
        jittered.bearing = (float) noise;
        // Speed is noiseM per second of age: noiseM 50 with an age of 10000 ms gives 5. A fix
        // whose time is at or after now gives 0.
        jittered.speed = ageMillis > 0 ? ((float) noiseM) / (((float) ageMillis) / 1000.0f) : 0.0f;
        jittered.time = System.currentTimeMillis();
        return jittered;
    }

    @Override
    public void setListener(LocationListener locationListener) {
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void stop() {
    }

}
