package diffing;

/** An update of a list of items of type T, with a payload of type P. */
public interface ListUpdate<T, P> {
}
