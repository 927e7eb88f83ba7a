/*
 * Renders the order details as plain Android widgets: BoundView lays out the contract's fields,
 * part() supplies the map, and dialogPanel shows the presenter's current dialog. render() hooks
 * the dialog host's listener to showDialog(), so each dialog change rebuilds the panel, and every
 * button in it calls back into the sheet's items or the host.
 */
package app.trip2;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialogs.ActionSheet;

import binding.BoundView;

import cb.ButtonItem;

import dc.MapStyle;

import gc.DialogHost;

import java.util.function.Function;

import wj.CancellationDialogs;

/**
 * The plain Android view of the order details (TripContract): the fields' widgets in order, the
 * map, and above them the dialog the presenter shows (the removal sheet, the cancellation notice).
 */
public class TripAndroidView extends BoundView {
	public final LinearLayout dialogPanel;
	public DialogHost dialogs;

	public TripAndroidView(Context context) {
		super(context, TripContract.class);
		dialogPanel = new LinearLayout(context);
		dialogPanel.setOrientation(VERTICAL);
		// The panel is added in the constructor, before part() adds any map.
		addView(dialogPanel);
	}

	@Override
	public Object part(Class<?> type) {
		// Every request for a MapStyle part creates and adds a new map view.
		if (MapStyle.class.isAssignableFrom(type)) {
			RouteMapView map = new RouteMapView(getContext());
			addView(map);
			return map;
		}
		return super.part(type);
	}

	@Override
	public void render(Object state) {
		super.render(state);
		if (state instanceof TripView) {
			dialogs = ((TripView) state).dialogs;
			// Each later change to the dialog host redraws the panel through this listener; the
			// direct call draws the current dialog now.
			dialogs.listener = this::showDialog;
			showDialog();
		}
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	public void showDialog() {
		// Cleared first so only the current dialog shows; a null or unknown dialog leaves the
		// panel empty.
		dialogPanel.removeAllViews();
		Object dialog = dialogs.dialog.getValue();
		if (dialog instanceof ActionSheet) {
			ActionSheet sheet = (ActionSheet) dialog;
			Object title = sheet.title == null ? null : sheet.title.get();
			if (title != null) {
				addText(String.valueOf(title));
			}
			for (ButtonItem item : sheet.buttons) {
				addButton(label(item.label), item::click);
			}
			if (sheet.cancelButton != null) {
				addButton(label(sheet.cancelButton.label), sheet.cancelButton::click);
			}
		} else if (dialog instanceof CancellationDialogs.Notice) {
			CancellationDialogs.Notice notice = (CancellationDialogs.Notice) dialog;
			addText(notice.title);
			if (notice.text != null) {
				addText(notice.text);
			}
			// The notice's single button emits its result through the dialog host.
			addButton(notice.button, () -> dialogs.emit(notice.result));
		}
	}

	@SuppressWarnings("unchecked")
	private String label(Object label) {
		// A label may be a function of the Context, resolved here, or any value shown through
		// String.valueOf.
		return label instanceof Function ? (String) ((Function<Context, String>) label).apply(getContext()) : String.valueOf(label);
	}

	private void addText(String text) {
		TextView view = new TextView(getContext());
		view.setText(text);
		dialogPanel.addView(view);
	}

	private void addButton(String text, Runnable action) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(v -> action.run());
		dialogPanel.addView(button);
	}
}
