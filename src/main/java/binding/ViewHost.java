package binding;

/**
 * What a model is made for: the view presenter that renders it on a view of contract V.
 */
public interface ViewHost<V> {
}
