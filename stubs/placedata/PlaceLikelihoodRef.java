// Stand-in for the legacy Google Places library's place-likelihood row (not served): one row of a
// PlaceLikelihoodBuffer's DataHolder.
package placedata;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

/**
 * Has no getters, unlike the Places library's, which gives the place and its likelihood.
 */
public class PlaceLikelihoodRef extends DataBufferRef {

	public PlaceLikelihoodRef(DataHolder holder, int row) {
		super(holder, row);
	}
}
