package selection;

/**
 * An item the user selected from a list.
 */
public class SelectedItem {
}
