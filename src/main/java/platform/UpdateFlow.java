package platform;

/**
 * The Play in-app update flow.
 */
public class UpdateFlow {
}
