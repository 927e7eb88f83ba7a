/*
 * A tip option row for a list, holding an amount and whether it is selected. Rows match by amount
 * and need a redraw when only the selection changes. The unchecked casts mean the other item must
 * be a TipsItemData.
 */
package app.trip;

import events.PaymentResultEvent;

import sd.ListItem;

public class TipsItemData implements ListItem {

    public final double value;
    public final boolean selected;

    public TipsItemData(double value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        TipsItemData tip = (TipsItemData) other;
        return value == tip.value;
    }

    @Override
    public boolean isContentSame(ListItem other) {
        TipsItemData tip = (TipsItemData) other;
        return selected == tip.selected;
    }

    @Override
    public Object getPayload() {
        return PaymentResultEvent.INSTANCE;
    }

    @Override
    public String toString() {
        return "TipsItemData{" +
                "value=" + value +
                ", selected=" + selected +
                '}';
    }
}
