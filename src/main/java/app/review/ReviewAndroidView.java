/*
 * Serves ReviewView through a dynamic proxy: onDecision starts the in-app review flow, and every
 * other call goes to the bound view unchanged. The ReviewManager is created once, in the
 * constructor.
 */
package app.review;

import android.content.Context;
import android.view.View;

import app.support.ReviewCompleteListener;
import app.support.ReviewTracker;

import binding.BoundView;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.lang.reflect.Proxy;

/**
 * The review screen's Android view: the bound widgets of ReviewView, and onDecision offers the Play
 * in-app review (ReviewCompleteListener), reporting through the runnables it is handed.
 */
public class ReviewAndroidView extends BoundView {
	public ReviewManager reviewManager;

	public ReviewAndroidView(Context context) {
		super(context, ReviewView.class);
		reviewManager = ReviewManagerFactory.create(context);
	}

	@Override
	public Object serve(Class<?> contract) {
		Object served = super.serve(contract);
		// Only the ReviewView contract is wrapped; any other contract is served as the base class
		// returns it.
		if (contract != ReviewView.class) {
			return served;
		}
		return Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] {contract}, (proxy, method, args) ->
				method.getName().equals("onDecision") ? offer((Runnable) args[0], (Runnable) args[1]) : method.invoke(served, args));
	}

	public Boolean offer(Runnable accept, Runnable cancel) {
		// Uses the parent view's context when the parent is a View, and this view's own context
		// otherwise.
		Object activity = getParent() instanceof View ? ((View) getParent()).getContext() : getContext();
		// The listener takes cancel before accept, the reverse of onDecision's argument order.
		reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewCompleteListener(reviewManager, activity, new ReviewTracker(), cancel, accept));
		return Boolean.TRUE;
	}
}
