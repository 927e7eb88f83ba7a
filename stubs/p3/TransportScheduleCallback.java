package p3;

/** Stand-in for datatransport's TransportScheduleCallback. */
public interface TransportScheduleCallback {
	void onSchedule(Exception e);
}
