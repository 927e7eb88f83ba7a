package ic;

/** What a live trip view presenter is built with: the owner of the views (ui.ViewModelOwner). */
public interface EventChannel {
}
