/*
 * Wraps a DataHolder of place-likelihood rows as a data buffer and an API Result. At construction
 * it checks a numeric source code, turns the holder's status code into a Status, and reads an
 * attributions string from the holder's metadata. Each get returns a PlaceLikelihoodRef over one
 * row.
 */
package places;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import text.Strings;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.data.AbstractDataBuffer;

import com.google.android.gms.common.internal.Objects;

import placedata.PlaceLikelihoodRef;

@Deprecated
public class PlaceLikelihoodBuffer extends AbstractDataBuffer implements Result {
    public final Status status;

    public final String attributions;

    public PlaceLikelihoodBuffer(DataHolder dataHolder, int source) {
        super(dataHolder);
        this.status = StatusUtils.fromStatusCode(dataHolder.getStatusCode());
        // Only source codes 100 through 108 are accepted. For example, 99 or 109 reaches default
        // and throws IllegalArgumentException after super has already run.
        switch (source) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                Bundle metadata = dataHolder.getMetadata();
                // Attributions stays null when the holder has no metadata bundle or the bundle
                // lacks the key.
                this.attributions = metadata != null ? metadata.getString("com.google.android.gms.location.places.PlaceLikelihoodBuffer.ATTRIBUTIONS_EXTRA_KEY") : null;
                return;
            default:
                throw new IllegalArgumentException(Strings.format(27, "invalid source: ", source));
        }
    }

    @Override
    public Object get(int i) {
        return new PlaceLikelihoodRef(this.mDataHolder, i);
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        Objects.ToStringHelper builder = Objects.toStringHelper(this);
        builder.add("status", this.status);
        builder.add("attributions", this.attributions);
        return builder.toString();
    }
}
