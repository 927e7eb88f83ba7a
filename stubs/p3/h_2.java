package p3;

/** Stand-in for datatransport's TransportScheduleCallback (obfuscated p3.h_2): a = onSchedule. */
public interface h_2 {
	void a(Exception e);
}
