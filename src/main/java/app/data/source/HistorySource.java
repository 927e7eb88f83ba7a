/*
 * Declares a history lookup by profile key and Float value that may yield no list, and a one-shot
 * conversion of a Reading into ProfileData.
 */
package app.data.source;

import io.reactivex.Single;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

public interface HistorySource
{
	io.reactivex.Maybe <List <Reading>> loadHistory(final ProfileKey key, final Float value);

	Single<ProfileData> fetchEntry(final Reading entry);
}
