/*
 * Sends two kinds of payment request through the RequestSender. The add-card info reply is adapted
 * into a RecordGroup, and a save-card request yields the gateway's token as the sender returns it.
 */
package actor;

import dto.AddCardInfoList;
import dto.AddCardInfoRequest;
import dto.CardToken;
import dto.SaveCardRequest;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;

import remote.RecordGroup;

import transport.RequestSender;

/**
 * The payment requests of the taxi backend: how cards are added to the payment gateways, and
 * tokenising a card at its gateway. S is the state of the owner that uses it.
 */
public class PaymentActor<S> {
	public final RequestSender sender;

	public PaymentActor(RequestSender sender) {
		this.sender = sender;
	}

	/** The gateways' add-card infos as a group (its items are dto.AddCardInfo; null when none). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Maybe<RecordGroup> requestAddCardInfos(AddCardInfoRequest request) {
		// An empty info list gives a group with null items rather than an empty list; otherwise
		// the infos are copied into a new ArrayList. toMaybe turns the Single into a Maybe, so a
		// failed request still ends the stream with an error.
		return sender.<AddCardInfoList>send(request)
				.map(list -> new RecordGroup(list.infos.isEmpty() ? null : (java.util.List) new ArrayList<>(list.infos)))
				.toMaybe();
	}

	/** The card checked and tokenised by its payment gateway. */
	public Single<CardToken> tokeniseCard(SaveCardRequest request) {
		return sender.send(request);
	}
}
