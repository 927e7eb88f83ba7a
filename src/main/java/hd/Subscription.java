package hd;

/** A view contract's widget a list property is bound to (a list or a text). */
public interface Subscription extends binding.Widget {
}
