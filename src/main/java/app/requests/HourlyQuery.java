/*
 * Requests routes through the given points from the since time, using the BEST_GUESS duration
 * model, and maps the response into a list of Route objects.
 */
package app.requests;

import api.ApiClient;

import model.DurationModel;
import model.ProfileKey;
import model.RouteRequest;

import io.reactivex.Single;

import java.util.List;

import app.dispatch.MappingFunction;

import routes.Route;

import service.RouteService;

public class HourlyQuery implements RouteService {
    public final ApiClient<?> client;

    public HourlyQuery(ApiClient client) {
        this.client = client;
    }

    @Override
    public Single<List<Route>> fetchHourly(List<ProfileKey> points, long since) {
        RouteRequest request = new RouteRequest(since, DurationModel.BEST_GUESS);
        // No language code is set on this request, unlike the other requests sent through
        // ApiClient.
        request.points = points;
        return client.execute(request)
                .flatMap(MappingFunction.ROUTE_LIST_MAPPER);
    }
}
