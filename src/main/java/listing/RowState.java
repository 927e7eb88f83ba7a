package listing;

/** The state contract of a list row. */
public interface RowState {
}
