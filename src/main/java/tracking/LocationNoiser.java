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
        ProfileKey loc = GeoPoints.toProfileKey(query);
        float accuracy = query.accuracy;
        ProviderInfo provider = query.provider;
        ProfileKey profileKey = GeoPoints.offset(loc, noise, noiseM);
        // Math.random() is in [0, 1), so the shift lies in [-10, 10).
        double randomShift = Math.random() * 20.0d - 10.0d;
        double baseAccuracy = accuracy;
        // Accuracy is clamped to [3, 100]; for example 95 plus a shift of 8 gives 100, and 2 minus
        // 4 gives 3.
        float d2 = (float) Math.min(100.0d, Math.max(3.0d, randomShift + baseAccuracy));
        // Age of the source fix in milliseconds; zero or negative when its time is not in the
        // past.
        long currentTimeMillis = System.currentTimeMillis() - query.time;
        Query query2 = new Query(profileKey.latitude, profileKey.longitude, Long.valueOf(System.currentTimeMillis()));
        query2.provider = provider;
        query2.accuracy = d2;
        query2.bearing = (float) noise;
        // Speed is noiseM per second of age; for example 50 over 10000 ms gives 5, and a
        // non-positive age gives 0 to avoid dividing by zero.
        query2.speed = currentTimeMillis > 0 ? ((float) noiseM) / (((float) currentTimeMillis) / 1000.0f) : 0.0f;
        query2.time = System.currentTimeMillis();
        return query2;
    }

    @Override
    public void setListener(LocationListener locationListener) {
    }

    @Override
    public void setActive(boolean z) {
    }

    @Override
    public void stop() {
    }

}
