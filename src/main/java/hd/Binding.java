package hd;

/** A view contract's widget that a field shows or hides (a panel); its kind picks the Android view. */
public interface Binding extends binding.Widget {
}
