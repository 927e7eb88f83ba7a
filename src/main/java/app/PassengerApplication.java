/*
 * onCreate builds everything in order: the root and its settings, a blocking device registration,
 * the connection and the DataService over it, and then the handlers and subscriptions that feed
 * the root's state and component. Pushed messages are posted to the main looper, and stream
 * results are observed on AddCardPresenter.MAIN, so the root changes on the main thread. Nothing
 * here starts the connection, which MainActivity runs.
 */
package app;

import android.app.Application;

import app.config.Servers;
import app.connection.BackendConnection;
import app.framework.AppRoot;
import app.framework.Settings;

import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import store.DataService;

/**
 * The app's start: creates the root objects that every screen is handed (the app state, the
 * component, the navigator) and the connection to the taxi backend, whose address is the
 * `key_custom_server_urls` setting or else the first default server. The launcher Activity reads
 * them through {@link #from(android.content.Context)} and runs the connection while it lives.
 */
public class PassengerApplication extends Application {

	public AppRoot root;
	public BackendConnection connection;
	public DataService dataService;
	/** The Activity on screen (MainActivity sets it); the permission manager asks through it. */
	public final io.reactivex.subjects.BehaviorSubject<java.util.Optional<android.app.Activity>> activities = io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Optional.empty());
	public app.support.AppModule module;
	public app.dispatch.InAppMessaging inAppMessaging;
	/** The in-app message shown last. */
	public volatile model.InAppMessage inAppMessage;
	/** Remote Config's values; its fallback_server_urls names the server when no custom URL is set. */
	public final config.RemoteConfig remoteConfig = new config.RemoteConfig();

	@Override
	public void onCreate() {
		super.onCreate();
		root = new AppRoot(this);
		module = new app.support.AppModule(this, getPackageName(), null, activities);
		Settings settings = root.factory.settings;
		// When no installation id is stored, a fresh random UUID is used for this start, and the
		// registration below runs with it.
		String deviceId = settings.get("INSTALLATION_ID_TAG");
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
		}
		// The device's ids are kept in preferences (INSTALLATION_ID_TAG and friends) by the start-up registration; no install-tracking service is at hand here.
		new startup.Bootstrap(new storage.DevicePreferences(settings.preferences), info -> { }).register(new metadata.DeviceInfo(deviceId, null, null)).blockingAwait();
		// Passing a supplier leaves the choice of server URL to the connection.
		connection = new BackendConnection(Schedulers.io(), () -> {
			String custom = settings.get("key_custom_server_urls");
			// The custom setting wins; otherwise the first URL of the list loaded from
			// remoteConfig is used. An empty list is filtered out and a load error completes
			// empty, so both fall back to DEFAULT_URLS[0][0]. blockingGet holds the calling thread
			// until this resolves.
			return custom != null ? custom : new config.ServerListLoader().load(io.reactivex.Single.just(remoteConfig)).filter(urls -> urls.length > 0).map(urls -> urls[0]).onErrorComplete().blockingGet(Servers.DEFAULT_URLS[0][0]);
		}, deviceId);
		// The DataService must exist before the handlers, requests and sources below, which all go
		// through it.
		dataService = new DataService(connection);
		root.component.requestSender = dataService;
		// The orders the backend pushes (message 60) become the app's live orders, on the main thread.
		dataService.addHandler(60, message -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> root.state.updateOrder(app.trips.TripStateMapper.toTrip((messages.OrderData) message))));
		// The passenger's own profile (message 37, sent on each greeting and when saved) is the app state's profile.
		dataService.addHandler(37, message -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> root.state.loadProfile((messages.UserProfileMessage) message)));
		// The support's channels (message 352, sent on each greeting) are the side menu's Contact us; the menu is combined again.
		dataService.addHandler(352, message -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
			// The options are replaced before the updated event fires, so listeners that rebuild
			// the menu read the new ones.
			root.state.contactOptions = ((messages.SupportContacts) message).options;
			root.component.offerQuery().events.updated.onNext(message);
		}));
		root.component.dataServiceProvider = () -> dataService;
		root.component.startStores(dataService);
		// The saved cards are loaded into the cards store once the connection runs.
		root.component.offerLookup().load(dataService).subscribe(() -> { }, error -> { });
		// The gateways a card can be added with (the cards screen's Add card): the backend's answer to an add-card info request naming none.
		dataService.<dto.AddCardInfoList>send(new dto.AddCardInfoRequest()).observeOn(app.payment.AddCardPresenter.MAIN).subscribe(
				list -> root.component.addCardFlow.methods.onNext(list.infos.stream().map(info -> info.paymentGatewayId).collect(java.util.stream.Collectors.toList())), error -> { });
		// The coupon service reaches the backend through the same DataService.
		root.component.couponService = new coupons.CouponService(new coupons.BackendCouponApi(dataService));
		// The companies a wallet can be created for are the backend's options (a wallet is created under the company's id).
		dataService.optionLists.observeOn(app.payment.AddCardPresenter.MAIN).subscribe(list -> root.component.balanceSources.primary.items.onNext(list.options.stream().map(option -> new app.session.Company(option.deviceId, option.data, option.deviceId)).collect(java.util.stream.Collectors.toList())));
		// The wallets are also the methods the passenger can pay from (the wallet screen's PAYMENTS row).
		app.payment.api.WalletApi wallets = new app.repository.CodeSelectionSource(dataService);
		app.payment.api.PaymentAccountApi accounts = new app.repository.ContactSource(dataService);
		// Each wallet's accountId becomes a DeviceId in the methods list, in the order the wallets
		// arrive.
		wallets.observeWallets().observeOn(app.payment.AddCardPresenter.MAIN).subscribe(list -> root.component.paymentMethodsProvider.methods.onNext(list.stream().map(wallet -> new model.DeviceId(wallet.accountId)).collect(java.util.stream.Collectors.toList())));
		// The wallet state the payment method screen checks: the passenger has a wallet, and which one is selected.
		dataService.walletLists.observeOn(app.payment.AddCardPresenter.MAIN).subscribe(root.component.walletState::update);
		// Each wallet with its balance (the backend's account of that id; without one, its name alone).
		wallets.observeWallets().switchMapSingle(list -> io.reactivex.Observable.fromIterable(list).concatMapSingle(wallet -> accounts.loadAccount(new model.DeviceId(wallet.accountId))
				.map(account -> (entities.Entity) new app.payments.WalletBalance(new model.DeviceId(wallet.accountId), wallet.name, account.balance))
				.onErrorReturnItem(new app.payments.WalletBalance(new model.DeviceId(wallet.accountId), wallet.name, null))).toList())
				.observeOn(app.payment.AddCardPresenter.MAIN).subscribe(root.component.walletsStream.wallets::onNext);
	}

	/**
	 * Starts the in-app messages once, against the campaign server of the `key_fiam_server_url`
	 * setting (host:port, else 127.0.0.1:8092): a message is shown as a dialog (a toast when no
	 * activity is shown) and its impression, click or dismissal reported.
	 */
	public void startInAppMessaging() {
		// MainActivity calls this on every creation, so this guard makes every call after the
		// first do nothing.
		if (inAppMessaging != null) return;
		// The value is split at ':'; for example host:9000 gives server[0] host and port 9000. A
		// value with no colon throws ArrayIndexOutOfBoundsException at server[1], and a
		// non-numeric port throws NumberFormatException.
		String[] server = java.util.Objects.toString(root.factory.settings.get("key_fiam_server_url"), "127.0.0.1:8092").split(":");
		inAppMessaging = app.dispatch.InAppMessaging.start(this, new regioninfo.RegionInfo(server[0], Integer.parseInt(server[1]), getPackageName()),
				new a8.AnalyticsConnector(), (message, callbacks) -> {
					// The message is stored before the post, so inAppMessage holds it even when
					// only a toast is shown.
					inAppMessage = message;
					// Dialogs and toasts need the main thread, so all UI work is posted to the
					// main looper.
					new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
						// The activity is read when the post runs, so one destroyed in the
						// meantime leads to the toast instead.
						android.app.Activity activity = activities.getValue().orElse(null);
						if (activity == null) {
							android.widget.Toast.makeText(this, message.title, android.widget.Toast.LENGTH_LONG).show();
							return;
						}
						// A tap on the action opens its link and reports the click; Cancel or Back reports a dismissal.
						android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(activity).setTitle(message.title).setMessage(message.body)
								.setOnCancelListener(d -> callbacks.messageDismissed().subscribe(() -> { }, error -> { }))
								.setNegativeButton(android.R.string.cancel, (d, which) -> callbacks.messageDismissed().subscribe(() -> { }, error -> { }));
						// Without an action URL the dialog offers only Cancel, so no click can be
						// reported.
						if (message.actionUrl != null && !message.actionUrl.isEmpty()) dialog.setPositiveButton(android.R.string.ok, (d, which) -> {
							callbacks.messageClicked().subscribe(() -> { }, error -> { });
							activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(message.actionUrl)));
						});
						dialog.show();
					});
					// The impression is reported at once, outside the posted UI work, so it is
					// counted whether a dialog or a toast appears.
					callbacks.impressionDetected().subscribe(() -> { }, error -> { });
				});
	}

	public static PassengerApplication from(android.content.Context context) {
		// Works from any Context by going through the application context; if that is not this
		// class, the cast throws ClassCastException.
		return (PassengerApplication) context.getApplicationContext();
	}
}
