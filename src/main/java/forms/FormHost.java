package forms;

/**
 * What a form model is made for: the screen or presenter that shows it on a view of contract V.
 */
public interface FormHost<V> {
}
