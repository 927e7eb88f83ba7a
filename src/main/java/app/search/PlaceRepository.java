/*
 * Keeps the latest saved-place list in a BehaviorSubject. The first observe sends one PlaceList
 * request, and when the sender is a DataService, a handler for message kind 91 replaces the list
 * on every push. Writes wrap SavedPlace records in a PlaceChange, send it, and complete once the
 * backend answers, dropping the answer. The list itself changes only with the next answer or push.
 * toSaved and toPlaces convert between the screens' PlaceEntry and the backend's SavedPlace.
 */
package app.search;

import app.sorting.PlacePosition;
import app.store.PlaceEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import messages.PlaceChange;
import messages.PlaceList;
import messages.SavedPlace;

import model.GeoPoint;
import model.Message;
import model.ProfileData;

import transport.RequestSender;

/**
 * The passenger's saved places on the backend: the list (asked once, then kept from the backend's
 * pushes), add, update, delete and reorder.
 */
public class PlaceRepository {
	/** The backend answers on its own thread; the screens hear them on the main thread. */
	public static final io.reactivex.Scheduler MAIN = io.reactivex.schedulers.Schedulers.from(new scheduling.MainHandler()::post);
	public final RequestSender sender;
	/**
	 * Replays the last list to each new subscriber; it has no value until the first answer or
	 * push.
	 */
	public final BehaviorSubject<List<PlaceEntry>> list = BehaviorSubject.create();
	/**
	 * Reset when the request fails, so the next observe asks again; a success keeps it set for
	 * good.
	 */
	public boolean requested;

	public PlaceRepository(RequestSender sender) {
		this.sender = sender;
		// With any other sender no handler is registered, and the list only ever comes from the
		// first answer.
		if (sender instanceof store.DataService) {
			((store.DataService) sender).addHandler(91, message -> {
				list.onNext(toPlaces((PlaceList) message));
				return message;
			});
		}
	}

	public Observable<List<PlaceEntry>> observe() {
		if (!requested) {
			requested = true;
			sender.<PlaceList>send(new PlaceList()).subscribe(answer -> list.onNext(toPlaces(answer)), error -> requested = false);
		}
		return list.observeOn(MAIN);
	}

	public Completable add(Message place, String name) {
		// A new place is sent with id 0 and priority 0.
		return change(PlaceChange.SAVE, toSaved(0, place, name, 0));
	}

	public Completable update(Integer placeId, Message place, String name) {
		return change(PlaceChange.SAVE, toSaved(placeId, place, name, 0));
	}

	public Completable delete(Integer placeId) {
		// Only the id matters here; the place fields stay unset and the name is empty.
		return change(PlaceChange.DELETE, toSaved(placeId, null, "", 0));
	}

	public Completable reorder(List<PlacePosition> positions) {
		PlaceChange change = new PlaceChange(PlaceChange.REORDER);
		for (PlacePosition position : positions) {
			// All positions travel in one REORDER change, each as a SavedPlace carrying just its
			// id and priority.
			change.places.add(toSaved(position.placeId, null, "", position.priority));
		}
		return sender.send(change).ignoreElement().observeOn(MAIN);
	}

	public Completable change(int kind, SavedPlace place) {
		PlaceChange change = new PlaceChange(kind);
		change.places.add(place);
		// ignoreElement drops the answer, and completion or error is delivered on MAIN.
		return sender.send(change).ignoreElement().observeOn(MAIN);
	}

	public static SavedPlace toSaved(Integer placeId, Message place, String name, int priority) {
		SavedPlace saved = new SavedPlace();
		saved.placeId = placeId;
		// A null name, address or description becomes an empty string. A missing profile or point
		// leaves those fields and the coordinates at SavedPlace's defaults.
		saved.name = name != null ? name : "";
		saved.priority = priority;
		if (place != null && place.profile != null) {
			ProfileData profile = place.profile;
			saved.address = profile.address != null ? profile.address : "";
			saved.description = profile.description != null ? profile.description : "";
			if (profile.point != null) {
				saved.latitude = profile.point.latitude;
				saved.longitude = profile.point.longitude;
			}
		}
		return saved;
	}

	public static List<PlaceEntry> toPlaces(PlaceList answer) {
		List<PlaceEntry> places = new ArrayList<>();
		for (SavedPlace saved : answer.places) {
			ProfileData profile = new ProfileData(new GeoPoint(saved.latitude, saved.longitude));
			profile.address = saved.address;
			profile.description = saved.description;
			places.add(new PlaceEntry(saved.placeId, saved.name, new Message(profile), saved.priority));
		}
		return places;
	}
}
