package suggest;

/** A row of the address screen's suggestions (app.geo.GeoResult: the shown text and the point to look up). */
public interface AddressSuggestion {
}
