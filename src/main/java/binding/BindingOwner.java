package binding;

/**
 * The view presenter a BindingSet is made for (view contract V).
 */
public interface BindingOwner<V> extends ViewHost<V> {
}
