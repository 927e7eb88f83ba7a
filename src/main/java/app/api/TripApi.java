/*
 * Sends trip requests to the backend through one RequestSender and delivers each reply on the main
 * thread. It also passes on order removals through a subject that others push into and updates()
 * exposes. Without a sender, both calls fail at once with IllegalStateException and send nothing.
 */
package app.api;

import api.CancellationReasonsResponse;

import app.cancellation.CancelOrderRequest;
import app.cancellation.CancelOrderResponse;
import app.cancellation.CancelRequest;
import app.domain.CancelReason;
import app.domain.CancelReasonsRequest;
import app.model.Position;

import domain.OrderStatus;

import events.OrderUpdate;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import model.DeviceId;

import transport.RequestSender;

/** The backend's trip requests (cancel reasons, cancel; answered on the main thread) and the orders' removals the session hears. */
public class TripApi {
	public final RequestSender sender;
	/** Orders that left the session (finished or cancelled elsewhere). */
	public final PublishSubject<OrderUpdate> removals = PublishSubject.create();

	public TripApi(RequestSender sender) {
		this.sender = sender;
	}

	public Observable<OrderUpdate> updates() {
		return removals;
	}

	public Single<CancellationReasonsResponse> loadCancelReasons(CancelReasonsRequest request) {
		return sender == null ? Single.error(new IllegalStateException("Not connected")) : sender.<CancellationReasonsResponse>send(request).observeOn(app.payment.AddCardPresenter.MAIN);
	}

	public Single<CancelOrderResponse> cancelOrder(DeviceId orderId, OrderStatus status, CancelRequest request, Position position, Object clientInfo, Object userInfo) {
		// Missing values become defaults so the message is always complete: a null status sends 0,
		// a null reason sends id 0 and empty text, and a null comment sends "".
		CancelOrderRequest message = new CancelOrderRequest();
		message.orderId = orderId;
		message.status = status == null ? 0 : status.ordinal();
		// The reason must be a CancelReason or null; any other type fails this cast.
		CancelReason reason = (CancelReason) request.reason;
		message.reasonId = reason == null ? 0 : reason.id;
		message.reasonText = reason == null || reason.text == null ? "" : reason.text;
		message.comment = request.comment == null ? "" : (String) request.comment;
		message.confirmed = request.confirmed;
		// Without a position, the coordinates keep the message's own defaults.
		if (position != null) {
			message.latitude = position.latitude;
			message.longitude = position.longitude;
		}
		return sender == null ? Single.error(new IllegalStateException("Not connected")) : sender.<CancelOrderResponse>send(message).observeOn(app.payment.AddCardPresenter.MAIN);
	}
}
