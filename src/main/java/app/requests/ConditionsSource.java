/*
 * Fetches nearby readings and reading details through an ApiClient, and tags each request with the
 * client's language code. Each successful nearby response goes to a ConditionsSourceCallback built
 * with this object before its items are taken out. getLatest returns the public latest field,
 * which this class never assigns itself.
 */
package app.requests;

import api.ApiClient;

import callbacks.ConditionsSourceCallback;

import model.DetailsRequest;
import model.NearbyRequest;
import model.NearbyResponse;
import model.ProfileData;
import model.ProfileKey;
import model.Reading;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import app.dispatch.Mapper;
import app.dispatch.MessageMapper;

import service.ListService;

public class ConditionsSource implements ListService {
    public NearbyResponse latest;
    public final ApiClient<?> client;

    public ConditionsSource(ApiClient client) {
        this.client = client;
    }

    @Override
    public Maybe<List<Reading>> fetch(ProfileKey point, Float distance) {
        NearbyRequest request = new NearbyRequest(point);
        // Without a distance, the request keeps the default radius of NearbyRequest.
        if (distance != null) {
            request.radius = distance.floatValue();
        }
        request.language = client.settings.getLanguage().getCode();
        return client.execute(request)
                .doOnSuccess(new ConditionsSourceCallback(this))
                .flatMapMaybe(Mapper.RESPONSE_ITEMS);
    }

    @Override
    public Single<ProfileData> fetchByKey(Reading reading) {
        DetailsRequest request = new DetailsRequest(reading.id);
        // Detail requests carry only the reading id and the language.
        request.language = client.settings.getLanguage().getCode();
        return client.execute(request)
                .flatMap(MessageMapper.DETAILS_MAPPER);
    }

    @Override
    public NearbyResponse getLatest() {
        return latest;
    }
}
