/*
 * Fetches profile data for a single point by sending a PointRequest in the client's language, then
 * maps the response into a Maybe with PROFILE_DATA_MAPPER.
 */
package app.requests;

import api.ApiClient;

import model.PointRequest;
import model.ProfileData;
import model.ProfileKey;

import io.reactivex.Maybe;

import app.dispatch.MappingFunction;

import service.RemoteService;

public class ForwardingQuery implements RemoteService {
    public final ApiClient<?> client;

    public ForwardingQuery(ApiClient client) {
        this.client = client;
    }

    @Override
    public Maybe<ProfileData> fetch(ProfileKey point) {
        PointRequest request = new PointRequest(point);
        request.language = client.settings.getLanguage().getCode();
        return client.execute(request)
                .flatMapMaybe(MappingFunction.PROFILE_DATA_MAPPER);
    }
}
