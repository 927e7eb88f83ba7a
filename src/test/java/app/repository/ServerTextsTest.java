/*
 * Seeds the backend with a plain text under KEY_2 and a numbered-variant text under KEY_5. It then
 * connects and asks DetailSource for KEY_2, KEY_5 and KEY_7. Only the two stored keys come back,
 * and KEY_7, which the server lacks, is simply absent from the map.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.connection.BackendConnection;
import app.values.ItemValue;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import messages.ItemKey;
import messages.PricingItem;
import messages.VariantEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.DataService;

@RunWith(RobolectricTestRunner.class)
public class ServerTextsTest {

	@Test
	public void textsComeByKeyAsPlainTextOrNumberedVariants() throws Exception {
		BackendServer server = new BackendServer(0);
		PricingItem plain = new PricingItem();
		plain.key = ItemKey.KEY_2;
		plain.text = "Welcome";
		PricingItem counted = new PricingItem();
		counted.key = ItemKey.KEY_5;
		counted.variants = new PricingItem.Variants();
		// The variants are given out of order, and the result's string shows them ordered by
		// number.
		counted.variants.entries = Arrays.asList(new VariantEntry(2, "two cars"), new VariantEntry(1, "one car"));
		server.texts.put(plain.key, plain);
		server.texts.put(counted.key, counted);
		BackendConnection connection = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-t");
		DetailSource texts = new DetailSource(new DataService(connection));
		Disposable running = connection.run(100).subscribe();

		Map<ItemKey, ItemValue> found = texts.fetchEntitlements(EnumSet.of(ItemKey.KEY_2, ItemKey.KEY_5, ItemKey.KEY_7))
				.timeout(5, TimeUnit.SECONDS).blockingGet();
		// Two entries for three requested keys: a missing key adds nothing.
		assertEquals(2, found.size());
		// A plain value prints as its text, and a variant value prints as its number-to-text map.
		assertEquals("Welcome", found.get(ItemKey.KEY_2).toString());
		assertEquals("{1=one car, 2=two cars}", found.get(ItemKey.KEY_5).toString());
		running.dispose();
		server.close();
	}
}
