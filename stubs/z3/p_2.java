package z3;

/** Stand-in for datatransport's SQLiteEventStore (obfuscated z3.p_2): its row function and PROTOBUF_ENCODING (r). */
public final class p_2 {
	public static final p3.b_2 r = new p3.b_2("proto");

	/** A function over a query's rows. */
	public interface b_2 {
		Object apply(Object o);
	}
}
