package z3;

/** Stand-in for datatransport's SQLiteEventStore: its row function and PROTOBUF_ENCODING. */
public final class SQLiteEventStore {
	public static final p3.Encoding PROTOBUF_ENCODING = new p3.Encoding("proto");

	/** A function over a query's rows. */
	public interface Function {
		Object apply(Object o);
	}
}
