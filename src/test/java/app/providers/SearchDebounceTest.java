/*
 * Checks how long SearchRepository waits before a place search runs. A TestScheduler times the
 * waits, so they advance only when told. A two-letter query completes at once with nothing, a
 * seven-letter query answers after exactly 720 ms, and a thirteen-letter one answers within 300
 * ms.
 */
package app.providers;

import static org.junit.Assert.assertEquals;

import api.ApiClient;

import geoservice.GeoServiceStandIn;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Suggestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.UserSettings;

import remote.RemoteDataSource;

@RunWith(RobolectricTestRunner.class)
public class SearchDebounceTest {

	@Test
	public void shortQueriesAreSkippedAndLongerOnesWaitLess() throws Exception {
		GeoServiceStandIn service = new GeoServiceStandIn(0).start();
		try {
			service.answer("/place/add/json", java.util.Map.of("name", "Central Station", "location", "-39.81,-73.24"));
			TestScheduler scheduler = new TestScheduler();
			SearchRepository search = new SearchRepository(new UserSettings(),
					new RemoteDataSource(new ApiClient<>(new UserSettings(), service.baseUrl()), 3, 1000L), scheduler);

			// A two-letter query ends without a value and without reaching the service.
			search.search("ce", null, null, "s1").test().assertComplete().assertNoValues();

			TestObserver<List<Suggestion>> seven = search.search("central", null, null, "s1").test();
			// Nothing arrives at 719 ms, and one more millisecond brings the answer, so the wait
			// for this length is exactly 720 ms.
			scheduler.advanceTimeBy(719, TimeUnit.MILLISECONDS);
			seven.assertNoValues();
			scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
			assertEquals("place-1", seven.awaitCount(1).values().get(0).get(0).id);

			TestObserver<List<Suggestion>> long_ = search.search("central stati", null, null, "s1").test();
			scheduler.advanceTimeBy(300, TimeUnit.MILLISECONDS);
			// After 300 scheduled ms the longer query has already been released; awaitCount only
			// waits for the service's reply.
			long_.awaitCount(1).assertValueCount(1);
		} finally {
			service.stop();
		}
	}
}
