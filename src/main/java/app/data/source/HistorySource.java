package app.data.source;

import io.reactivex.u_2;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

/**
 * Loads readings for a key and a boxed Float value, then fetches data for one reading.
 */
public interface HistorySource
{
	io.reactivex.k_2 <List <Reading>> loadHistory(final ProfileKey key, final Float value);

	u_2<ProfileData> fetchEntry(final Reading entry);
}
