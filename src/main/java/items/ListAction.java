package items;

/** A row contract of a list view that offers actions. */
public interface ListAction {
}
