/*
 * Material text field that finds its enclosing TextInputLayout lazily: the lookup runs on the
 * first inputLayout.getValue() and its result is reused afterwards.
 */
package input;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bottombar.NoInternetBottomBarLookup;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Form field that sits inside a TextInputLayout; the layout is found on first use.
 */
public class FormEditText extends TextInputEditText {

	public final Lazy<TextInputLayout> inputLayout;

	public FormEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A NoInternetBottomBarLookup over this field does the lookup, deferred so that it runs
		// after inflation has attached the field to its parent.
		inputLayout = LazyKt.lazy(new NoInternetBottomBarLookup(this));
	}
}
