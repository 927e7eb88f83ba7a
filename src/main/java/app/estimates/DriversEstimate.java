/*
 * An Estimate built from EtaData with nothing added, kept as its own type for the drivers' ETA.
 */
package app.estimates;

import app.api.EtaData;
import app.model.Estimate;

/** The ETA of the nearest drivers for the order being prepared. */
public class DriversEstimate extends Estimate {
	public DriversEstimate(EtaData data) {
		super(data);
	}
}
