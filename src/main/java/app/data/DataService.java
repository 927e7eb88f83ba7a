/*
 * Holds one untyped source reference, fixed when constructed.
 */
package app.data;

/** The data a use case loads from its source (an app.gateway.OrderSource). */
public class DataService {
	public final Object source;

	public DataService(Object source) {
		this.source = source;
	}
}
