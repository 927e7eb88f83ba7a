/*
 * Holds a bottom sheet view and its content view; scrollContainer simply returns the content view.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** A bottom sheet and its scrolling content; collapseRequested tells that the app (not the user) collapsed it. */
public class SheetController {
	public final View sheet;
	public final View content;
	public boolean collapseRequested;

	public SheetController(View sheet, View content) {
		this.sheet = sheet;
		this.content = content;
	}

	public BottomSheetBehavior<View> sheetBehavior() {
		// Looked up again on each call; BottomSheetBehavior.from throws IllegalArgumentException
		// when the sheet is not a CoordinatorLayout child with a BottomSheetBehavior.
		return BottomSheetBehavior.from(sheet);
	}

	public View scrollContainer() {
		return content;
	}
}
