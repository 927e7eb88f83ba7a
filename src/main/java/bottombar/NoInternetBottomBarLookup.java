/*
 * Lazy view lookup as a zero-argument Kotlin function that performs one of three jobs, picked by
 * kind. Kind 0 finds the no-internet action TextView and kind 1 the no-internet text TextView,
 * both inside a NoInternetBottomBarLayout. Kind 2, set by the FormEditText constructor, climbs
 * from the edit text to its enclosing TextInputLayout. Each branch casts owner, so the owner's
 * type must match the kind.
 */
package bottombar;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.multibrains.taxi.passenger.traevaldivia.R;
import com.multibrains.taxi.passenger.widget.bottombar.layout.NoInternetBottomBarLayout;

import kotlin.jvm.functions.Function0;

import input.FormEditText;

import kotlin.jvm.internal.Lambda;

public final class NoInternetBottomBarLookup extends Lambda implements Function0 {

	public final Object owner;
	public final int kind;

	public NoInternetBottomBarLookup(FormEditText owner) {
		super(0);
		this.kind = 2;
		this.owner = owner;
	}

	/**
	 * Only kind 0 selects the action view, and every other kind falls through to the text view.
	 */
	public TextView findTextView() {
		switch (kind) {
		case 0: {
			NoInternetBottomBarLayout parent = (NoInternetBottomBarLayout) owner;

			View result = parent.findViewById(R.id.no_internet_action);
			return (TextView) result;
		}
		default: {
			NoInternetBottomBarLayout parent = (NoInternetBottomBarLayout) owner;

			View result = parent.findViewById(R.id.no_internet_text);
			return (TextView) result;
		}
		}
	}

	@Override
	public Object invoke() {
		Object result = null;

		switch (kind) {
		case 0: {
			return findTextView();
		}
		case 1: {
			return findTextView();
		}
		default: {
			ViewParent parent;
			FormEditText editText = (FormEditText) owner;

			parent = editText.getParent();
			// Moves up one ancestor per step and stops at the nearest TextInputLayout, so any
			// wrapper views in between are skipped.
			while (!(parent instanceof TextInputLayout)) {
				parent = parent.getParent();
			}
			result = (TextInputLayout) parent;
			break;
		}
		}

		return result;
	}

	public NoInternetBottomBarLookup(NoInternetBottomBarLayout layout, int kind) {
		super(0);
		this.kind = kind;
		this.owner = layout;
	}
}
