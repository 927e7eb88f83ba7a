package listing;

/** A row contract of a list view. */
public interface ListItem {
}
