package dc;

/** A view contract's map widget (the Android view builds a map for it; it is also a MapUpdate). */
public interface MapStyle extends binding.Widget {
}
