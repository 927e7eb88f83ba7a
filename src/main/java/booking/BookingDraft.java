/*
 * Mutable booking draft; copy returns a second draft with its own stops list, while the points,
 * the stop objects and the tariff stay shared references.
 */
package booking;

import java.util.ArrayList;
import java.util.List;

/** A booking being made: its start and end points, the stops between, the tariff. */
public class BookingDraft {
	public Object startPoint;
	public Object endPoint;
	public List<Object> stops = new ArrayList<>();
	public Tariff tariff;

	public BookingDraft copy() {
		BookingDraft copy = new BookingDraft();
		copy.startPoint = startPoint;
		copy.endPoint = endPoint;
		copy.stops = new ArrayList<>(stops);
		copy.tariff = tariff;
		return copy;
	}
}
