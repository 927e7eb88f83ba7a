/*
 * An RxJava Consumer with two roles chosen by kind. Kind 0 receives a list and shows it together
 * with the stored card info map. Any other kind receives a Throwable, reports it to the
 * presenter's logger and shows an empty list with the same map, so the view still gets a result.
 */
package app.payment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CardInfosConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AddCardPresenter presenter;
    public final Map cardInfoMap;

    public CardInfosConsumer(AddCardPresenter presenter, Map cardInfoMap, int kind) {

        this.kind = kind;
        this.presenter = presenter;
        this.cardInfoMap = cardInfoMap;
    }

    @Override 
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                this.presenter.showCardInfos((List)value, this.cardInfoMap);
                return;
            default:
                this.presenter.logger.report((Throwable)value);
                this.presenter.showCardInfos(Collections.emptyList(), this.cardInfoMap);
                return;
        }
    }
}
