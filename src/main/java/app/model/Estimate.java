/*
 * Holds one untyped data object; readers cast it according to the estimate's kind.
 */
package app.model;

/** An estimate whose data depends on its kind (DriversEstimate holds an app.api.EtaData). */
public class Estimate {
	public final Object data;

	public Estimate(Object data) {
		this.data = data;
	}
}
