/*
 * Places two drivers on the backend, one at latitude 10 and one at 11, then selects a point near
 * the first. The list holds only the near driver. A later move of it arrives on the map stream,
 * while the far driver's move never does. After the stream is cleared, no further moves arrive
 * either.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.connection.BackendConnection;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lists.ListState;

import model.DeviceId;
import model.ProfileKey;
import model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.DataService;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class NearbyDriversTest {

	@Test
	public void selectingAPointListsTheNearDriversAndFollowsThemUntilCleared() throws Exception {
		BackendServer server = new BackendServer(0);
		server.moveDriver("near", 10.0, 20.0);
		server.moveDriver("far", 11.0, 20.0);
		BackendConnection connection = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-r");
		CountrySelectionStore radar = new CountrySelectionStore(new DataService(connection));
		TestObserver<List<ListState>> list = radar.observeOrderList().test();
		TestObserver<Pair<DeviceId, Query>> moves = radar.observeOrderMap().test();
		Disposable running = connection.run(100).subscribe();

		// The selected point is 0.001 from the near driver and about 1 from the far one.
		radar.selectOrder(new ProfileKey(10.001, 20.0)).timeout(5, TimeUnit.SECONDS).blockingAwait();
		list.awaitCount(1);
		assertEquals(1, list.values().get(0).size());
		assertEquals("near", list.values().get(0).get(0).id.value);

		// The far driver moves first, yet the first map value is the near driver's move.
		server.moveDriver("far", 11.001, 20.0);
		server.moveDriver("near", 10.002, 20.0);
		moves.awaitCount(1);
		assertEquals("near", moves.values().get(0).first.value);
		assertEquals(10.002, moves.values().get(0).second.latitude, 1e-9);

		radar.clearOrderStream().timeout(5, TimeUnit.SECONDS).blockingAwait();
		server.moveDriver("near", 10.003, 20.0);
		// A 300 ms pause gives the post-clear move time to arrive. The count stays at one, which
		// also shows the far driver's move was never sent.
		Thread.sleep(300);
		assertEquals(1, moves.values().size());
		running.dispose();
		server.close();
	}
}
