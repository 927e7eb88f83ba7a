package listing;

/** The rows a sectioned list shows: headers of kind H, items of kind T, told apart by R. */
public interface ListState<H, T, R> {
}
