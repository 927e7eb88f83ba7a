/*
 * Defines the list entries that are diffed into item rows, keyed by an integer type with an
 * optional payload. Identity comes from the type alone, and content equality also needs an equal
 * payload, so one type with a changed payload counts as the same row with new content.
 */
package app.items;

import events.PaymentResultEvent;

import lists.DiffItem;

import util.Equality;

public class ItemKey implements DiffItem {

    public final Object payload;
    public final int type;

    public ItemKey(int key) {
        this.type = key;
        this.payload = null;
    }

    public ItemKey(int key, Object value) {
        this.type = key;
        this.payload = value;
    }

    @Override
    public Object getValue() {
        // Every key returns the same PaymentResultEvent.INSTANCE, whatever its type or payload.
        return PaymentResultEvent.INSTANCE;
    }

    @Override
    public boolean isSameItem(DiffItem other) {
        // The cast means the other item must be an ItemKey, or a ClassCastException is thrown.
        return this.type == ((ItemKey)other).type;
    }

    @Override
    public boolean hasSameContent(DiffItem other) {
        ItemKey that = (ItemKey)other;
        return this.type == that.type && Equality.areEqual(this.payload, that.payload);
    }

}
