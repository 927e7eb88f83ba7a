package bg;

/** A view contract whose presenter opens and closes other screens (through its model's navigator). */
public interface NavigationView {
}
