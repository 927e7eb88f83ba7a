package z3;

/** Stand-in for datatransport's SQLiteEventStore: its row function. */
public final class SQLiteEventStore {
	/** A function over a query's rows. */
	public interface Function {
		Object apply(Object o);
	}
}
