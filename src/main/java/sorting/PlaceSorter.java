/*
 * Applies a CaseDispatcher, built from this sorter and the origin position, to every list the
 * places stream emits, so the result emits one mapped list per input list.
 */
package sorting;

import app.dispatch.CaseDispatcher;

import io.reactivex.Observable;

import java.util.List;

import model.NearbyPlace;
import model.Position;

/**
 * Sorts each list of places by distance from a position, nearest first (CaseDispatcher kind 27).
 */
public class PlaceSorter {

	@SuppressWarnings("unchecked")
	public Observable<List<NearbyPlace>> sorted(Observable<List<NearbyPlace>> places, Position from) {
		return places.map(new CaseDispatcher(this, from));
	}
}
