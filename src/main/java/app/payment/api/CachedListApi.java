/*
 * Declares a cache of list items that can be read whole or emptied.
 */
package app.payment.api;

import data.ListItem;

import java.util.List;

public interface CachedListApi {
    List<ListItem> listItems();
    void clear();
}
