/*
 * Wraps a DetailResultMapper built from the same presenter and kind and delegates to it, so apply
 * returns the finished screen itself.
 */
package app.ui.factory;

import app.screens.OrderViewModel;

import io.reactivex.functions.Function;

/** The places screen's reader (9: the place screen): hands the finished child itself, as DetailResultMapper does, for MessageMapper.IGNORE_RESULT. */
public class DetailCallback implements Function<OrderViewModel, Object> {
	public final DetailResultMapper reader;

	public DetailCallback(DetailPresenter presenter, int kind) {
		reader = new DetailResultMapper(presenter, kind);
	}

	@Override
	public Object apply(OrderViewModel screen) {
		return reader.apply(screen);
	}
}
