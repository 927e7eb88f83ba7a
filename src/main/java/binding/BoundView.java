/*
 * Serves a view contract through a dynamic proxy that creates each widget's Android view on first
 * use and caches it by getter, so the layout's child order follows the order in which getters are
 * first called. Rendering a Model binds its fields through that proxy and attaches an Android
 * dialog for each DialogBinding.
 */
package binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.mvp.Event;
import app.presenters.ScreenView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A plain Android view for any view contract (an interface whose getters return widgets): the
 * contract is served by contractView, which builds, on a getter's first call, the Android view of
 * the widget's kind (WidgetViews) and adds it here. Rendering a Model binds its fields to it, so
 * the fields show in their order and the widgets' clicks reach the fields.
 * Register it: owner.register(XPresenter.class, ctx -> new BoundView(ctx, XView.class)).
 */
public class BoundView extends LinearLayout implements ScreenView<Object> {
	public final Object contractView;
	/**
	 * Keyed by getter Method across the contract and its nested contracts, which all share this
	 * one layout.
	 */
	public final Map<Method, Object> parts = new HashMap<>();
	public Consumer<Event> sink;

	public BoundView(Context context, Class<?> contract) {
		super(context);
		setOrientation(VERTICAL);
		contractView = serve(contract);
	}

	public Object serve(Class<?> contract) {
		return Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] {contract}, (proxy, method, args) -> {
			// Object methods never create parts: equals is identity, hashCode is the identity
			// hash, and anything else, such as toString, returns the contract's name.
			if (method.getDeclaringClass() == Object.class) {
				return method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : contract.getName();
			}
			Class<?> type = method.getReturnType();
			// Getters of non-interface or java.* types have no widget and are answered with false,
			// 0 or null.
			if (!type.isInterface() || type.getName().startsWith("java.")) {
				return type == boolean.class ? false : type.isPrimitive() && type != void.class ? 0 : null;
			}
			return parts.computeIfAbsent(method, m -> part(type));
		});
	}

	/** A widget of the type's kind, or a nested contract. */
	public Object part(Class<?> type) {
		if (!Widget.class.isAssignableFrom(type)) {
			return serve(type);
		}
		View view = WidgetViews.create(getContext(), type);
		addView(view);
		// equals compares proxies by identity; every other call, hashCode and toString included,
		// goes to the Android view.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
				method.getDeclaringClass() == Object.class && method.getName().equals("equals") ? proxy == args[0] : method.invoke(view, args));
	}

	@Override
	public void render(Object state) {
		if (state instanceof Model) {
			((Model) state).bind(contractView);
			for (field.Field field : ((Model) state).fields) {
				// A screen's dialog has no widget in the contract: it shows as an Android dialog.
				if (field instanceof binder.DialogBinding && !(field.widget instanceof app.dialogs.SelectionDialogView && ((app.dialogs.SelectionDialogView) field.widget).anchor == this)) {
					((binder.DialogBinding) field).attach(new app.dialogs.SelectionDialogView(this));
				}
			}
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
