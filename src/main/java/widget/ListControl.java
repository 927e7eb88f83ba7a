package widget;

import binding.Widget;

/** A sectioned list widget (adapter.SectionList). */
public interface ListControl extends Widget.Items {
}
