/*
 * Remembers the latest payload of each CouponsAction type; createState returns a fresh EnumMap
 * copy, so a state already handed out doesn't change with later commands.
 */
package app.coupons;

import app.actions.CouponsAction;
import app.events.CouponsEvent;
import app.presenters.BasePresenter;

import java.util.EnumMap;
import java.util.Map;

import ui.ViewModelOwner;

/** The view half of the coupons-and-referrals screen: the last payload of each action is what the view shows. */
public class CouponsViewModel extends BasePresenter<CouponsAction, CouponsEvent, Map<CouponsAction.Type, Object>> {
	public final Map<CouponsAction.Type, Object> shown = new EnumMap<>(CouponsAction.Type.class);

	public CouponsViewModel(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(CouponsAction action) {
		// A repeated type overwrites its earlier payload; a null payload is stored as a null
		// value.
		shown.put(action.type, action.payload);
	}

	@Override
	public Map<CouponsAction.Type, Object> createState() {
		return new EnumMap<>(shown);
	}
}
