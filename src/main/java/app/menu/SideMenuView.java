/*
 * A vertical layout whose open state is simply its visibility.
 */
package app.menu;

import android.widget.LinearLayout;

/**
 * The home screen's side menu panel; the menu presenter fills it with its rows.
 */
public class SideMenuView extends LinearLayout {
	public SideMenuView(android.content.Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public boolean isOpen() {
		// INVISIBLE counts as closed, just as GONE does.
		return getVisibility() == VISIBLE;
	}

	public void setOpen(boolean open) {
		// GONE rather than INVISIBLE, so a closed panel takes no layout space.
		setVisibility(open ? VISIBLE : GONE);
	}
}
