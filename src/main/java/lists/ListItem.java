package lists;

/** A row contract of a list view. */
public interface ListItem {
}
