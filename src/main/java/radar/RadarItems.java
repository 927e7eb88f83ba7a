package radar;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import lists.ListState;

import model.DeviceId;

/**
 * The listed drivers by device: updates and removals are emitted; a removal of an unlisted driver
 * is reported.
 */
public class RadarItems {
	public final Map<DeviceId, ListState> items = new LinkedHashMap<>();
	public final PublishSubject<ListState> updates = PublishSubject.create();
	public final PublishSubject<DeviceId> removals = PublishSubject.create();
	public final ErrorHandler errorHandler;

	public RadarItems(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	/** Where unexpected radar errors go. */
	public interface ErrorHandler {
		void report(Throwable error);
	}
}
