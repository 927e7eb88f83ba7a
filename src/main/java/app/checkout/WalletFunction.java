/*
 * Supplies mapping steps for CouponActivationPresenter's chains, chosen by kind. Kind 0 activates
 * the presenter's coupon code for a device id. Kind 1 opens the detail screen for a top-up result
 * and then emits Done. Any other kind turns a wallet result into the stored wallet id or into no
 * value.
 */
package app.checkout;

import app.api.TopUpResult;
import app.api.WalletResult;
import app.common.Done;
import app.dispatch.LogConsumer;
import app.dispatch.Mapper;
import app.dispatch.MessageMapper;
import model.DeviceId;
import app.model.TopUpDetails;
import app.ui.factory.DetailRequest;
import app.ui.factory.DetailPresenter;
import app.ui.factory.DetailResultMapper;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.plugins.RxJavaPlugins;

public final class WalletFunction implements Function {
    public final int kind;
    public final CouponActivationPresenter presenter;

    public WalletFunction(CouponActivationPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                DeviceId id = (DeviceId) value;
                String couponCode = presenter.couponCode;

                // Each activation result is logged and passed to WalletConsumer kind 2, which
                // reports non-success statuses, before SUCCEEDED_RECORD maps it to a Maybe.
                return presenter.couponService.api.activate(id,
                    couponCode)
                    .doOnSuccess(LogConsumer.COUPON_RESULT)
                    .doOnSuccess(new WalletConsumer(presenter, 2))
                    .flatMapMaybe(Mapper.SUCCEEDED_RECORD);
            }
            case 1: {
                TopUpResult result = (TopUpResult) value;
                DetailPresenter session = presenter.session;
                TopUpDetails details = result.details;
                DetailRequest request = new DetailRequest(session, details);
                DetailResultMapper mapper = new DetailResultMapper(session, 9);
                Completable shown = session.requestCache.request(presenter, request, mapper)
                    .flatMapCompletable(MessageMapper.IGNORE_RESULT);

                // andThen waits for the detail request to complete and then emits Done.INSTANCE
                // once, so downstream steps run only after the request finishes.
                return shown.andThen(RxJavaPlugins
                    .onAssembly(new MaybeJust<>(Done.INSTANCE)));
            }
            default: {
                WalletResult result = (WalletResult) value;

                // On success this emits presenter.wallet as it stands at that moment. On failure
                // the Maybe completes empty, so downstream sees no value.
                return result.success.booleanValue()
                    ? io.reactivex.Maybe.just(presenter.wallet)
                    : io.reactivex.Maybe.empty();
            }
        }
    }
}
