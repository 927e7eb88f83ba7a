package app.data.source;

import io.reactivex.q_2;

import java.util.Collection;

import model.DeviceId;

import snapshot.ProfileSnapshot;

/**
 * Lists all folder snapshots, or fetches a single one by its DeviceId.
 */
public interface FolderSource
{
	q_2 <Collection <ProfileSnapshot>> loadFolders();

	io.reactivex.k_2 <ProfileSnapshot> getFolder(final DeviceId deviceId);
}
