package adapter;

/** Shows an item on its row. */
public interface ItemBinder {
	void bindItem(Object item, ListItem row);
}
