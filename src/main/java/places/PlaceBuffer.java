/*
 * Exposes a DataHolder of place rows as a data buffer that is also an API Result, turning the
 * holder's status code into a Status once, at construction.
 */
package places;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.data.AbstractDataBuffer;

import placedata.PlaceRef;

@Deprecated
public class PlaceBuffer extends AbstractDataBuffer implements Result {
    public final Status status;

    public PlaceBuffer(DataHolder dataHolder) {
        super(dataHolder);
        this.status = StatusUtils.fromStatusCode(dataHolder.getStatusCode());
        Bundle metadata = dataHolder.getMetadata();
        if (metadata != null) {
            metadata.getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
        }
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public Object get(int i) {
        // Builds a new PlaceRef on every call, pointing at row i of the same holder that this
        // buffer wraps.
        return new PlaceRef(this.mDataHolder, i);
    }
}
