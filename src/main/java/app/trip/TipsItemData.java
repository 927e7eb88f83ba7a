package app.trip;

import events.PaymentResultEvent;

import sd.ListItem;

/**
 * One tip option row. The row's identity is its value and its content is its selection.
 */
public class TipsItemData implements ListItem {

    public final double value;
    public final boolean selected;

    public TipsItemData(double value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }

    @Override
    public boolean isSameItem(ListItem into) {
        // Throws ClassCastException for any other ListItem type.
        TipsItemData data = (TipsItemData) into;
        // Exact double equality, so values that differ only by rounding count as different rows.
        return value == data.value;
    }

    @Override
    public boolean isContentSame(ListItem into) {
        TipsItemData data = (TipsItemData) into;
        // Only a change in selection triggers a redraw.
        return selected == data.selected;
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
