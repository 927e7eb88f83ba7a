package app.search;

import app.messages.OutgoingMessage;
import app.query.SearchRequest;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/** The saved places offered as drop-offs on the home screen. */
public class SearchStore {
	public final BehaviorSubject<List<OutgoingMessage>> places = BehaviorSubject.createDefault(new ArrayList<>());

	public Observable<List<OutgoingMessage>> query(SearchRequest request) {
		return places.map(list -> request.limit > 0 && list.size() > request.limit ? list.subList(0, request.limit) : list);
	}

	/** Writes to the stored places. */
	public final Dao dao = new Dao();

	public class Dao {
		/** Adds the places to the stored ones; observers get the new list. */
		public io.reactivex.Completable insertAll(List<OutgoingMessage> items) {
			return io.reactivex.Completable.fromAction(() -> {
				List<OutgoingMessage> list = new ArrayList<>(places.getValue());
				list.addAll(items);
				places.onNext(list);
			});
		}
	}
}
