package binding;

/**
 * The view presenter a screens.BaseModel is made for (its view contract is V).
 */
public interface ModelOwner<V> {
}
