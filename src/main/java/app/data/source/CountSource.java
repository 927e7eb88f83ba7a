/*
 * Declares one reactive lookup that takes a list of item references and emits maps from each
 * reference to its value.
 */
package app.data.source;

import io.reactivex.Observable;

import items.ItemRef;

import java.util.List;
import java.util.Map;

import app.values.ItemValue;

public interface CountSource
{
	Observable <Map <ItemRef, ItemValue>> loadCounts(final List <ItemRef> list);
}
