/*
 * An RxJava Function that maps a TimeZoneResponse to a Single of a Tuple holding the zone id and
 * the offset. The point and timestamp given at construction are used only in the error message. A
 * response with no zone id gives a Single that fails with NoSuchElementException.
 */
package app.providers;

import model.ProfileKey;
import model.TimeZoneResponse;

import util.Tuple;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.NoSuchElementException;

public final class ZoneMapper implements Function {
    public final ProfileKey point;
    public final long timestamp;

    public ZoneMapper(ProfileKey point, long timestamp) {
        this.point = point;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object value) {
        // An input of any other type throws ClassCastException here instead of returning an error
        // Single.
        TimeZoneResponse response = (TimeZoneResponse) value;
        String id = response.timeZoneId;
        Single<?> result;
        if (id != null) {
            Tuple pair = new Tuple<>(id, response.offset);
            result = Single.just(pair);
        } else {
            String name = TimeZoneResponse.class.getSimpleName();
            result = Single.error(new NoSuchElementException(name + ".timeZoneId is null. Full response is " + response + ". Point is " + this.point + ". Timestamp is " + timestamp));
        }
        return result;
    }
}
