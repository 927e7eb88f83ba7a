package sd;

/** The view contract of a list row. */
public interface ItemView extends gj.ViewContract {
}
