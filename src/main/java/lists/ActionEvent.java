package lists;

/** A row's action: the row's view contract A and its payload P. */
public interface ActionEvent<A, P> {
}
