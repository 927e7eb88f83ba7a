/*
 * Turns each received list into a map keyed by payment gateway id, replaces the presenter's map
 * with it, then marks the presenter ready.
 */
package cards;

import app.payment.AddCardInfoPresenter;

import dto.AddCardInfo;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.DeviceId;

/** Keeps the received add-card infos by gateway id on the presenter and marks it ready. */
public class CardInfosReceiver implements Consumer<List<AddCardInfo>> {
	public final AddCardInfoPresenter<?> presenter;

	public CardInfosReceiver(AddCardInfoPresenter<?> presenter) {
		this.presenter = presenter;
	}

	@Override
	public void accept(List<AddCardInfo> infos) {
		Map<DeviceId, AddCardInfo> map = new LinkedHashMap<>();
		// When two infos share a gateway id the later one wins, but the key keeps its first
		// position.
		for (AddCardInfo info : infos) map.put(info.paymentGatewayId, info);
		// The new map is assigned before ready turns true, and an empty list gives an empty map
		// that is still marked ready.
		presenter.cardInfos = map;
		presenter.ready = true;
	}
}
