/*
 * Declares a stream of session snapshot collections and a lookup of one session by DeviceId that
 * may complete without a value.
 */
package app.data.source;

import io.reactivex.Observable;

import java.util.Collection;

import model.DeviceId;

import snapshot.SessionSnapshot;

public interface TagSource
{
	Observable <Collection <SessionSnapshot>> loadTags();

	io.reactivex.Maybe <SessionSnapshot> getTag(final DeviceId deviceId);
}
