package gj;

/** A view contract: an interface whose getters give the widgets a binding.BoundView builds. */
public interface ViewContract {
}
