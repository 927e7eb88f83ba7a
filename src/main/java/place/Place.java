package place;

/**
 * A place the user can pick.
 */
public class Place {
}
