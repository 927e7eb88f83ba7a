package binding;

/** What a Binder model is made for: the view presenter whose view contract V it binds. */
public interface BinderHost<V> {
}
