package app.requests;

/** A trip's status as the trip history pages carry it (domain.OrderStatus). */
public interface TripStatus extends domain.TripStatus {
}
