/*
 * Holds the render state that ListView mutates and ListAndroidView draws. selected stores ids,
 * compared against each item's id, not the items themselves.
 */
package app.list;

import app.data.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

/** What a list screen shows: its title (full or short) and its rows, the selected ones marked. */
public class ListModel {
	public boolean fullTitle = true;
	public final List<PaymentMethod> items = new ArrayList<>();
	public final List<Object> selected = new ArrayList<>();
}
