package items;

/** A list of items of type T keyed by K. */
public interface KeyedList<T, K> {
}
