package app.mvp;

/**
 * What a view presenter renders from: the state it builds in createState.
 */
public interface Model {
}
