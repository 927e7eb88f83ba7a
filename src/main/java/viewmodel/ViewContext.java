package viewmodel;

/** What a view model is made for: the presenter that shows it on a view of contract V. */
public interface ViewContext<V> {
}
