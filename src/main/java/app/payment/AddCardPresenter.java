/*
 * Runs the add-card screen. bindData wires the app component, the payment actor and the view
 * presenter. onStart shows whether scanning is possible, listens for scans and fetches each
 * gateway's add-card info. handleEvent routes view events, and submit validates the form, picks a
 * gateway by brand, then tokenises and saves the card. bindData must run before onStart, which
 * uses component and actor. The view is reached only through AddCardCommands made by
 * messageFactory. cardInfos is empty until the infos arrive, so a submit before then fails with
 * the no-gateway error.
 */
package app.payment;

import actor.PaymentActor;

import app.data.Data;
import app.di.AppComponent;
import app.dispatch.Mapper;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.state.ScreenAction;
import app.state.ScreenState;

import cardui.AddCardCommand;

import clock.ServerTime;

import com.multibrains.taxi.passenger.traevaldivia.R;

import dto.AddCardInfo;
import dto.AddCardInfoRequest;
import dto.AddCardInfoType;
import dto.SaveCardRequest;

import io.card.payment.CreditCard;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import model.DeviceId;

import platform.PermissionChecker;

import protocol.TokenAddCardInfo;

import util.Pair;

/**
 * The add-card screen: the card form (number, expiry, CVV, holder), the card scanner (card.io), the
 * gateways' add-card infos from the backend; a valid card is tokenised at its gateway, saved on the
 * backend by its token and is the screen's result (dto.SavedCard).
 */
public class AddCardPresenter extends PresentedScreen<AddCardView> {
	/**
	 * Applied after spaces and dashes are stripped, so "4111 1111 1111 1111" is judged as 16
	 * digits and passes here before CardValidator's own check.
	 */
	public static final Pattern CARD_PATTERN = Pattern.compile("\\d{13,19}");
	/**
	 * Accepts a one- or two-digit month and a two- or four-digit year, separated by a slash with
	 * optional spaces; the month's range is not checked.
	 */
	public static final Pattern EXPIRY_PATTERN = Pattern.compile("(\\d{1,2})\\s*/\\s*(\\d{2}|\\d{4})");

	/** The Android main thread: answers of the backend are shown there. */
	public static final Scheduler MAIN = Schedulers.from(runnable -> new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable));

	public final List<DeviceId> paymentGatewayIds;
	public AppComponent component;
	public PaymentActor<Object> actor;
	/**
	 * Holds the infos request while it runs; doFinally sets it back to null.
	 */
	public Disposable cardInfoSubscription;
	/**
	 * Points to the most recent save request; each submit replaces it.
	 */
	public CardSubscription cardSubscription;
	/**
	 * Replaced as a whole by showCardInfos, never changed in place; submit searches it for a
	 * gateway.
	 */
	public Map<DeviceId, AddCardInfo> cardInfos = Collections.emptyMap();
	/** Server time offset in milliseconds (server minus device) for the expiry check. */
	public long serverTimeOffset;

	/**
	 * The factory casts every type to AddCardCommand.Type, so only that enum's values may be
	 * passed to messageFactory.
	 */
	public AddCardPresenter(Factory<ScreenState, ScreenAction> factory, List<DeviceId> paymentGatewayIds) {
		super(factory);
		this.paymentGatewayIds = paymentGatewayIds;
		messageFactory = (type, payload) -> new AddCardCommand((AddCardCommand.Type) type, payload);
	}

	@Override
	public void bindData(Data data) {
		component = (AppComponent) data;
		actor = component.paymentActor();
		// The view casts what PresenterSupplier kind 0 supplies to CardScanner when it is asked to
		// scan.
		presenter = new AddCardView(component.host.viewModelOwner(), new PresenterSupplier(this, 0));
	}

	public AppComponent getComponent() {
		return component;
	}

	@Override
	public void onStart() {
		// Availability is checked once at start and is not checked again later.
		updateCardScan(component.cardScanner().isAvailable());
		// Scanner results take the same AddCardInfoConsumer kind 0 path as CARD_SCANNED events,
		// and the subscription is disposed along with the screen's disposables.
		disposables.add(component.cardScanner().results().subscribe(new AddCardInfoConsumer(this, 0)));
		AddCardInfoRequest request = new AddCardInfoRequest();
		request.paymentGatewayIds.addAll(paymentGatewayIds);
		// Insertion order is kept, so the first matching PAY_GATE found in submit is the first one
		// the backend listed.
		Map<DeviceId, AddCardInfo> map = new LinkedHashMap<>();
		// toSingle with an empty list means a reply with no items still reaches the success
		// consumer (kind 0); the error consumer is kind 1, and both fill the same map.
		cardInfoSubscription = actor.requestAddCardInfos(request)
				.flatMap(Mapper.GROUP_ITEMS)
				.toSingle(Collections.emptyList())
				.observeOn(MAIN)
				.doFinally(() -> cardInfoSubscription = null)
				.subscribe(new CardInfosConsumer(this, map, 0), new CardInfosConsumer(this, map, 1));
		disposables.add(cardInfoSubscription);
	}

	@Override
	public void handleEvent(Event event) {
		AddCardEvent cardEvent = (AddCardEvent) event;
		switch (cardEvent.type) {
			case BACK:
				close();
				break;
			// PresenterSupplier kind 1 must supply a PermissionChecker; PresenterRunnable kind 0
			// runs when the camera is granted and kind 1 when it is refused.
			case SCAN_CARD:
				// The scanner needs the camera: it is asked for, and without it the user is told so.
				((PermissionChecker) new PresenterSupplier(this, 1).get()).ask(PermissionChecker.Permission.CAMERA, granted -> new PresenterRunnable(this, granted ? 0 : 1).run());
				break;
			case CARD_SCANNED:
				// The payload is handed on unchanged, so it must be the Optional the scanner
				// emits.
				new AddCardInfoConsumer(this, 0).accept(cardEvent.payload);
				break;
			case SUBMIT:
				submit((AddCardEvent.Form) cardEvent.payload);
				break;
		}
	}

	/** Fills the form with a scanned card. */
	public void onCardScanned(CreditCard card) {
		// A month of 0 or less leaves the expiry empty instead of half-filled; the year is reduced
		// to its last two digits with % 100.
		String expiry = card.expiryMonth > 0 ? String.format("%02d/%d", card.expiryMonth, card.expiryYear % 100) : "";
		dispatch(messageFactory.apply(AddCardCommand.Type.FILL_CARD,
				new String[] {card.cardNumber, expiry, card.cardholderName}));
	}

	public void submit(AddCardEvent.Form form) {
		// A null number counts as empty and fails the pattern.
		String number = form.number == null ? "" : form.number.replaceAll("[\\s-]", "");
		if (!CARD_PATTERN.matcher(number).matches() || !CardValidator.isValidCardNumber(number, false)) {
			showError(R.string.add_card_invalid_number);
			return;
		}
		Pair<Integer, Integer> expiry = parseExpiry(form.expiry);
		// Runs only after the number passes; each failed check shows one error and returns, so the
		// user sees only the first problem.
		if (!CardValidator.isCardNotExpired(expiry, ServerTime.now(serverTimeOffset))) {
			showError(R.string.add_card_expired);
			return;
		}
		AddCardInfo gateway = null;
		// The brand is guessed from the first digit: 4 gives VISA, 5 or 2 gives MASTERCARD, 3
		// gives AMEX, and anything else gives OTHER. For example, a number starting 51 becomes
		// MASTERCARD.
		String brand = number.startsWith("4") ? "VISA" : number.startsWith("5") || number.startsWith("2") ? "MASTERCARD" : number.startsWith("3") ? "AMEX" : "OTHER";
		for (AddCardInfo info : cardInfos.values()) {
			// Only PAY_GATE infos qualify, and an empty brand list accepts every brand; the first
			// match in map order wins.
			if (info.type == AddCardInfoType.PAY_GATE && (info.brands.isEmpty() || info.brands.contains(brand))) {
				gateway = info;
				break;
			}
		}
		if (gateway == null) {
			showError(R.string.add_card_no_gateway);
			return;
		}
		SaveCardRequest request = new SaveCardRequest();
		request.paymentGatewayId = gateway.paymentGatewayId.value;
		request.number = number;
		request.expiryMonth = expiry.first;
		request.expiryYear = expiry.second;
		request.securityCode = form.securityCode == null ? "" : form.securityCode.trim();
		request.holder = form.holder == null ? "" : form.holder.trim();
		// The holder object lets doFinally reach the disposable, which is only known after
		// subscribe returns.
		CardSubscription subscription = new CardSubscription(this);
		cardSubscription = subscription;
		// Progress is turned on before the request; doFinally turns it off on success, on error
		// and on disposal.
		setProgress(true);
		// The gateway checks the card and tokenises it; the token is added on the backend (CaseDispatcher kind 23).
		subscription.disposable = actor.tokeniseCard(request)
				.flatMap(token -> new screens.AddCardPresenter(component.appContext())
						.addCard(token.cardId, Maybe.just(new TokenAddCardInfo(token.token))).toSingle())
				.observeOn(MAIN)
				.doFinally(() -> {
					subscription.disposable = null;
					subscription.outer.setProgress(false);
				})
				.subscribe(card -> {
					// The SavedCard becomes the screen's result before close, so it is set by the
					// time the screen ends.
					result = card;
					// The saved cards are reloaded in the background; a failed reload is only
					// logged and does not stop the close.
					component.offerLookup().load(component.requestSender).subscribe(() -> { }, error -> logger.error(error, "Cards not loaded"));
					close();
				}, error -> {
					logger.error(error, "Card not saved");
					showError(R.string.add_card_failed);
				});
		disposables.add(subscription.disposable);
	}

	/** (month, four-digit year) of "MM/YY" or "MM/YYYY"; null when it doesn't read. */
	public static Pair<Integer, Integer> parseExpiry(String text) {
		// Null or non-matching text gives null instead of throwing; the groups hold only digits,
		// so parseInt can't fail.
		java.util.regex.Matcher matcher = text == null ? null : EXPIRY_PATTERN.matcher(text.trim());
		if (matcher == null || !matcher.matches()) return null;
		int year = Integer.parseInt(matcher.group(2));
		// A two-digit year yy becomes 2000 + yy, and a four-digit year stays as typed.
		return new Pair<>(Integer.parseInt(matcher.group(1)), year < 100 ? 2000 + year : year);
	}

	public void showError(int textId) {
		dispatch(messageFactory.apply(AddCardCommand.Type.SHOW_ERROR, textId));
	}

	public void setProgress(boolean shown) {
		dispatch(messageFactory.apply(AddCardCommand.Type.SHOW_PROGRESS, shown));
	}

	public void updateCardScan(boolean available) {
		dispatch(messageFactory.apply(AddCardCommand.Type.SHOW_SCAN_BUTTON, available));
	}

	/** Keeps the infos by gateway and shows those cards can be added to. */
	public void showCardInfos(List infos, Map map) {
		// Each info is handed to AddCardInfoConsumer kind 1, then stored under its gateway id; if
		// a gateway id repeats, its last info wins.
		for (Object info : infos) {
			new AddCardInfoConsumer(this, 1).accept(info);
			map.put(((AddCardInfo) info).paymentGatewayId, info);
		}
		cardInfos = map;
		// The whole list is dispatched, and in AddCardView a non-empty list is what enables Save.
		dispatch(messageFactory.apply(AddCardCommand.Type.SHOW_CARD_INFOS, infos));
	}

	/** A running save request; cleared when it ends. */
	public static class CardSubscription {
		public Disposable disposable;
		public final AddCardPresenter outer;

		public CardSubscription(AddCardPresenter outer) {
			this.outer = outer;
		}
	}
}
