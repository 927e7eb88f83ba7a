package lists;

/** A row contract of a list view: the row view a binder fills from its item. */
public interface ListItem extends app.binding.BindableView {
}
