/*
 * Declares a stream of profile snapshot collections and a lookup of one snapshot by DeviceId that
 * may complete without a value.
 */
package app.data.source;

import io.reactivex.Observable;

import java.util.Collection;

import model.DeviceId;

import snapshot.ProfileSnapshot;

public interface FolderSource
{
	Observable <Collection <ProfileSnapshot>> loadFolders();

	io.reactivex.Maybe <ProfileSnapshot> getFolder(final DeviceId deviceId);
}
