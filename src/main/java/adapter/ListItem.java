package adapter;

/** The view contract of an item row of a sectioned list (adapter.RowView serves it). */
public interface ListItem {
}
