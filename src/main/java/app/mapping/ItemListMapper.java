/*
 * Turns a FullResponse into a list of ListState, preferring entries: deviceIds are used only when
 * entries is null.
 */
package app.mapping;

import adapters.EntryConverters;

import converters.DeviceIdConverters;

import java.util.function.Function;

import java.util.Collections;
import java.util.List;

import lists.ListState;

import messages.FullResponse;

import utils.ListUtils;

public class ItemListMapper implements Function<FullResponse, List<ListState>> {

	@Override
	public List<ListState> apply(FullResponse fullResponse) {
		if (fullResponse.entries == null && fullResponse.deviceIds != null) {
			return ListUtils.map(fullResponse.deviceIds, DeviceIdConverters.TO_LIST_STATE);
		}
		// Reached when entries is non-null, or when both lists are null; in the latter case the
		// shared immutable empty list from Collections is returned.
		return fullResponse.entries != null
				     ? ListUtils.map(fullResponse.entries, EntryConverters.TO_LIST_STATE)
				     : Collections.<ListState>emptyList();
	}
}
