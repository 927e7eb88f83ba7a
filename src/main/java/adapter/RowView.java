/*
 * Turns an interface into a working row without a hand-written view class. The outer proxy answers
 * Object methods itself, returns defaults for getters that are not widgets, and caches one part
 * per getter. part makes either a click-listener sink or a real view with a Field, and exposes
 * each through its own proxy. Views are added in the order their getters are first called, so that
 * order sets the row's layout.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import binding.Widget;
import binding.WidgetViews;

import field.Field;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * One row of a sectioned list, serving the row's view contract by a proxy (as binding.BoundView
 * does for screens): each widget getter builds, on its first call, the Android view of its kind and
 * a field bound to it; the widget's setValue/setVisible/setOnClick set that field. A getter of
 * events.ClickEvents takes the listener whose value a click on the whole row carries.
 */
public class RowView extends LinearLayout {
	public final Object contract;
	/**
	 * One part per getter Method, so repeated calls return the same widget and never add a second
	 * view.
	 */
	public final Map<Method, Object> parts = new HashMap<>();
	/**
	 * Set only through a ClickEvents part; the latest setListener call replaces any earlier
	 * listener.
	 */
	public Supplier<?> listener;

	public RowView(Context context, Class<?> contract) {
		super(context);
		setOrientation(VERTICAL);
		this.contract = Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] {contract}, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				// equals is identity, hashCode is the identity hash, and toString, the remaining
				// Object method a proxy receives, returns the contract's name.
				return method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : contract.getName();
			}
			Class<?> type = method.getReturnType();
			if (!Widget.class.isAssignableFrom(type)) {
				// Getters that are not widgets return false for boolean, 0 for other primitives,
				// and null for void and object types.
				return type == boolean.class ? false : type.isPrimitive() && type != void.class ? 0 : null;
			}
			// computeIfAbsent builds the part only on the first call for that getter.
			return parts.computeIfAbsent(method, m -> part(type));
		});
	}

	/** The row's click value: what the listener gives, null without one. */
	public Object clickValue() {
		return listener == null ? null : listener.get();
	}

	public Object part(Class<?> type) {
		// A ClickEvents part adds no view; it only records the listener that clickValue later
		// calls.
		if (events.ClickEvents.class.isAssignableFrom(type)) {
			return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
				if (method.getName().equals("setListener")) {
					listener = (Supplier<?>) args[0];
				}
				// equals compares identity; setListener and the other calls return null.
				return method.getDeclaringClass() == Object.class && method.getName().equals("equals") ? proxy == args[0] : null;
			});
		}
		// The row is vertical, so addView puts this view below the parts created before it.
		View view = WidgetViews.create(getContext(), type);
		addView(view);
		// The Field's view supplier ignores its argument and always returns this view.
		Field field = new Field(null, v -> view);
		field.bind(this);
		// A one-slot array lets the proxy handler below replace the click action that the
		// subscriber reads.
		Runnable[] onClick = new Runnable[1];
		field.clicks().subscribe(click -> {
			// A widget with no click of its own (a label) passes the click to its row.
			if (onClick[0] != null) {
				onClick[0].run();
			} else {
				performClick();
			}
		});
		// Routes widget calls: setValue, setVisible and setOnClick act on the Field or the click
		// slot, and equals is identity. Other Object methods go to the Field, and everything else
		// goes to the Android view by reflection.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "setValue":
					field.value.set(args[0]);
					return null;
				case "setVisible":
					field.setVisible((Boolean) args[0]);
					return null;
				case "setOnClick":
					onClick[0] = (Runnable) args[0];
					return null;
				case "equals":
					return proxy == args[0];
				default:
					return method.getDeclaringClass() == Object.class ? method.invoke(field, args) : method.invoke(view, args);
			}
		});
	}
}
