/*
 * Collects outgoing messages by key, a repeated key replacing the earlier message, and emits them
 * sorted by index only when publish is called, so put alone notifies no one.
 */
package radar;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import outbox.OutgoingMessage;

/**
 * Queued radar items by key; each change publishes them in index order.
 */
public class RadarQueue {
	public final Map<Object, OutgoingMessage> entries = new LinkedHashMap<>();
	public final BehaviorSubject<List<OutgoingMessage>> changes = BehaviorSubject.create();

	public void put(Object key, OutgoingMessage message) {
		entries.put(key, message);
	}

	public void publish() {
		List<OutgoingMessage> list = new ArrayList<>(entries.values());
		// Messages without an index sort after all others, and the stable sort keeps insertion
		// order among ties; e.g. indexes 3, null, 1 publish as 1, 3, null.
		list.sort(Comparator.comparing(m -> m.index, Comparator.nullsLast(Comparator.<Integer>naturalOrder())));
		changes.onNext(list);
	}
}
