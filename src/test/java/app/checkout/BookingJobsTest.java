package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;

import app.account.ProfileJobsTest;
import app.booking.BookingFlow;

import messages.OrderData;

import orderui.OrderFlowAndroidView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import routes.Route;

import waypointview.WaypointAndroidView;

/** The booking from the launcher: the route quote on the options page, preorder, and the whole booking. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {
	AppDriver app;

	@org.junit.Rule
	public org.junit.rules.TestName test = new org.junit.rules.TestName();

	@Before
	public void launch() throws Exception {
		// The stored-card job's passenger has two saved cards on two gateways (the default on "gate-1") on the backend when the app starts.
		String device = ((app.PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.get("INSTALLATION_ID_TAG");
		java.util.List<dto.SavedCard> cards = new java.util.concurrent.CopyOnWriteArrayList<>();
		for (String id : new String[] {"c-visa-6120", "c-amex-9031"}) {
			dto.SavedCard card = new dto.SavedCard();
			card.cardId = id;
			card.paymentGatewayId = cards.isEmpty() ? "gate-1" : "gate-2";
			card.maskedNumber = "**** " + id.substring(id.length() - 4);
			card.isDefault = cards.isEmpty();
			cards.add(card);
		}
		app = new AppDriver(server -> {
			if (test.getMethodName().contains("StoredCard")) server.cards.put(device, cards);
			if (test.getMethodName().contains("NoClass")) server.serviceRates.clear();
		});
		// The system asks for the location after the notice; granting it resumes the app.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.activity);
		androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.activity);
		locate(-33.40, -70.60);
	}

	@After
	public void close() throws Exception {
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
		app.stop();
	}

	void locate(double latitude, double longitude) {
		LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
		shadowOf(manager).simulateLocation(fix);
		AppDriver.idle();
	}

	OrderPresenter home() {
		return (OrderPresenter) app.root.navigator.stack.peekLast();
	}

	/** Places the point the map screen on top edits by moving its map, and confirms it. */
	void placeOnMap(double latitude, double longitude) {
		app.waitFor(() -> app.root.navigator.current() instanceof MapSelectPresenter);
		WaypointAndroidView map = app.top();
		// A drag of 500 px up moves the camera 0.05 degrees south (the stand-in map's scale).
		map.mapView.moveCamera(latitude + 0.05, longitude);
		map.mapView.dragBy(0, -500);
		app.waitFor(() -> map.confirm.isEnabled());
		app.click("OK");
	}

	/** The camera centre of the map screen on top. */
	String centre() {
		WaypointAndroidView map = app.top();
		return String.format(java.util.Locale.ROOT, "%.5f, %.5f", map.mapView.latitude, map.mapView.longitude);
	}

	@Test
	public void theOptionsPageShowsTheQuotedClassesAndConfirmBooksThePickedOne() {
		app.server.moveDriver("driver-1", -33.41, -70.60);
		openOptionsPage();
		app.waitFor(() -> app.shows("Comfort ·"));

		// The app priced each class at the backend's tariff for the route the geo service found: base + km + minutes.
		Route route = home().preorderWatcher.routeUpdates.getValue().get(0);
		long economy = 150 + Math.round(route.distance / 1000.0 * 90) + Math.round(route.duration / 60.0 * 15);
		String shown = ((android.widget.TextView) AppDriver.find(app.activity.getWindow().getDecorView(), "\u2713 Economy")).getText().toString();
		assertEquals(String.format("\u2713 Economy · %.2f USD + fee 0.30 · 3 min", economy / 100.0), shown);

		app.click("Comfort");
		app.waitFor(() -> app.shows("\u2713 Comfort"));
		BookingFlow flow = (BookingFlow) home().currentFlow;
		app.click("Confirm");
		app.waitFor(() -> flow.finished);
		OrderData stored = app.server.orders.values().iterator().next().values().iterator().next();
		assertEquals("Comfort", stored.serviceClass);
		assertEquals(2, stored.latitudes.size());
		assertEquals(-33.45, stored.latitudes.get(1), 1e-6);
		assertTrue(app.root.state.activeOrders.size() == 1);
	}

	/** With no class to offer, Confirm stays off (it booked an order with no class). */
	@Test
	public void withNoClassToOfferConfirmStaysOff() {
		openOptionsPage();
		OrderFlowAndroidView options = app.top();
		AppDriver.idle();
		assertTrue(!options.confirm.isEnabled());
	}

	/** Then My trips lists the followed pre-order, and "Show more" pages on to an older trip. */
	@Test
	public void laterPicksATimeAndTheOrderIsAPreorder() {
		app.click("Later");
		app.waitFor(() -> app.root.navigator.current() instanceof TimePickerPresenter);
		TimePickerPresenter picker = (TimePickerPresenter) app.root.navigator.current();
		app.click("+5");
		long time = picker.selectedTime;
		app.click("Book for this time");
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		assertEquals(time, (long) home().preorderWatcher.deadline.get());
		app.click("Choose on map");
		placeOnMap(-33.45, -70.62);
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		app.click("Done");
		app.waitFor(() -> app.shows("\u2713 Economy ·"));
		BookingFlow flow = (BookingFlow) home().currentFlow;
		// The backend pushes the new order after its answer: once that is handled, Back keeps the live trip closed.
		boolean[] pushed = {false};
		app.root.state.orderSnapshots.subscribe(order -> pushed[0] = true);
		app.click("Confirm");
		app.waitFor(() -> flow.finished);
		OrderData stored = app.server.orders.values().iterator().next().values().iterator().next();
		assertEquals(time, stored.preorderTime);
		assertEquals("Economy", stored.serviceClass);

		OrderData older = new OrderData();
		older.orderId = "o-old";
		older.status = domain.OrderStatus.FINISHED_PAID;
		older.createdAt = stored.createdAt - 86_400_000L;
		older.addPoint(-33.40, -70.60, "Old St 1");
		older.addPoint(-33.45, -70.62, "Museum");
		app.server.orders.values().iterator().next().put(older.orderId, older);
		app.server.pageSize = 1;
		// Back from the live trip the tracker opens, then the side menu's My trips, one trip a page.
		app.waitFor(() -> pushed[0] && app.root.navigator.current() instanceof app.trip.TripScreen);
		app.activity.onBackPressed();
		app.click("Menu");
		app.click("My trips");
		app.waitFor(() -> app.shows("Upcoming trips") && app.shows("Show more"));
		app.click("Show more");
		app.waitFor(() -> app.shows("Museum"));
	}

	/** The "Done": pickup by search, destination on the map, a stop, a class, a payment method, confirm. */
	@Test
	public void pickupBySearchDestinationOnTheMapAStopAClassAndAPaymentMethodBookTheOrderTheHomeScreenShows() throws Exception {
		new java.net.URL(app.geo.baseUrl() + "/place/add/json?location=-33.437,-70.650&name=Plaza%20de%20Armas").openStream().close();
		app.click("Where to?");
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		presenter.route.RouteViews.RouteFieldsAndroidView fields = app.top();
		fields.pickup.requestFocus();
		app.waitFor(() -> app.root.navigator.current() instanceof AddressPresenter);
		address.AddressAndroidView search = app.top();
		search.input.setText("plaza");
		app.waitFor(() -> search.hints.getChildCount() > 0);
		app.click("Plaza de Armas");
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		app.click("Choose on map");
		placeOnMap(-33.45, -70.62);
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		// The device's geocoder knows no address here: the line comes from the geocoding web service.
		app.waitFor(() -> app.shows("33.45000\u00b0 S, 70.62000\u00b0 W"));
		app.click("Done");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter);

		app.click("Add stop");
		placeOnMap(-33.50, -70.64);
		app.waitFor(() -> app.shows("\u2713 Economy ·") && home().preorderWatcher.waypoints.size() == 3);
		app.click("Comfort");
		app.click("Payment method");
		app.waitFor(() -> app.shows("Card terminal"));
		app.click("Card terminal");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("Payment method: Card terminal"));
		BookingFlow flow = (BookingFlow) home().currentFlow;
		app.click("Confirm");
		app.waitFor(() -> flow.finished);

		OrderData stored = app.server.orders.values().iterator().next().values().iterator().next();
		assertEquals(-33.437, stored.latitudes.get(0), 1e-6);
		assertEquals(-33.45, stored.latitudes.get(1), 1e-6);
		assertEquals(-33.50, stored.latitudes.get(2), 1e-6);
		assertEquals("Comfort", stored.serviceClass);
		assertEquals("terminal", stored.paymentMethod);
		// The home screen (under the live trip the tracker opens) shows the order as active.
		app.passenger.PassengerAndroidView homeView = (app.passenger.PassengerAndroidView) app.root.owner.container.getChildAt(0);
		app.waitFor(() -> "1 active order".equals(homeView.activeOrdersLabel.getText().toString()));
		assertEquals(stored.orderId, home().currentOrder.getId().value);
	}

	/** Where to?, the destination on the map, Done: the options page. */
	void openOptionsPage() {
		app.click("Where to?");
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		app.click("Choose on map");
		placeOnMap(-33.45, -70.62);
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		app.click("Done");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter);
	}

	/** The options page with the quoted classes. */
	void openOptions() {
		openOptionsPage();
		app.waitFor(() -> app.shows("\u2713 Economy \u00b7"));
	}

	/** Confirms the options page; the order the backend stand-in stored. */
	OrderData book() {
		BookingFlow flow = (BookingFlow) home().currentFlow;
		app.click("Confirm");
		app.waitFor(() -> flow.finished);
		return app.server.orders.values().iterator().next().values().iterator().next();
	}

	/** On the options page a stop left unplaced goes again and the pickup changes on the map; back reaches the route screen, and the order goes with the changed route and the class's only payment method. */
	@Test
	public void aStopLeftAndAPickupChangedOnTheOptionsPageAndBackToTheRouteScreenBookTheChangedRoute() {
		java.util.List<Throwable> errors = new java.util.concurrent.CopyOnWriteArrayList<>();
		io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
		openOptions();
		app.click("Add stop");
		app.waitFor(() -> app.root.navigator.current() instanceof MapSelectPresenter);
		app.activity.onBackPressed();
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter);
		assertEquals(2, home().preorderWatcher.waypoints.size());
		app.click("33.40000");
		placeOnMap(-33.42, -70.61);
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("33.42000"));
		assertEquals(java.util.List.of(), errors);
		app.activity.onBackPressed();
		app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
		app.click("Done");
		app.waitFor(() -> app.shows("\u2713 Economy \u00b7"));
		OrderData booked = book();
		assertEquals(java.util.List.of(-33.42, -33.45), booked.latitudes);
		// Economy takes cash only: the page shows it chosen, and the ride is booked with it.
		assertEquals(java.util.Optional.of(model.PaymentMethod.CASH), home().preorderWatcher.paymentMethod.get());
	}

	/** The extras picked show ticked on the options page and on their page opened again, and go with the order in their list order. */
	@Test
	public void theExtrasPickedShowTickedAndGoIntoTheBookedOrder() {
		openOptions();
		for (int twice = 0; twice < 2; twice++) {
			app.click("Extras");
			app.waitFor(() -> app.shows("Apply"));
			if (twice == 0) {
				app.click("Wallet");
				app.click("Cash");
			}
			StringBuilder ticked = new StringBuilder();
			for (String option : new String[] {"Cash", "Card", "Terminal", "Wallet"}) ticked.append(((android.widget.CheckBox) AppDriver.find(app.top(), option)).isChecked() ? option : "");
			assertEquals("CashWallet", ticked.toString());
			app.click("Apply");
			app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("Extras\n\u2713 Cash\n\u2713 Wallet"));
		}
		assertEquals(java.util.Arrays.asList("CASH", "WALLET"), book().extras);
	}

	@Test
	public void theCarrierNameAndReferenceGoIntoTheBookedOrder() {
		openOptions();
		app.click("Pickup details");
		app.waitFor(() -> app.root.navigator.current() instanceof DefaultDetailsPresenter);
		android.view.ViewGroup form = app.top();
		// The form's views in field order: close, name, e-mail, submit; each shows a word.
		android.widget.EditText name = (android.widget.EditText) form.getChildAt(1);
		android.widget.EditText reference = (android.widget.EditText) form.getChildAt(2);
		assertTrue(AppDriver.find(form.getChildAt(0), "Close") != null);
		assertEquals("Carrier name|Reference (e-mail)", name.getHint() + "|" + reference.getHint());
		name.setText("Acme Cargo Transport Ltd");
		assertEquals("", name.getText().toString());
		name.setText("Acme Cargo");
		reference.setText("ref@acme.cl");
		app.click("Save");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter);
		OrderData stored = book();
		assertEquals("Acme Cargo", stored.carrierName);
		assertEquals("ref@acme.cl", stored.reference);
	}

	@Test
	public void aTapOnTheSelectedClassOpensItsDetails() {
		openOptions();
		app.click("\u2713 Economy");
		app.waitFor(() -> app.root.navigator.current() instanceof ServiceClassDetailsPresenter);
		String shown = ((views.SimpleScreenView<?>) app.top()).text.getText().toString();
		assertTrue(shown, shown.matches("Economy \u00b7 \\d+\\.\\d\\d USD \\+ fee 0\\.30\nPaid by: cash, terminal"));
		app.click("Close");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("\u2713 Economy"));
	}

	/**
	 * With a stop, the destination row opens the list of the stops (FadeFactory type 1), not the
	 * pickup details. Add stop places one on the map, a tap on a stop moves it there; Up moves a stop higher,
	 * Delete removes it.
	 */
	@Test
	public void theStopsOfARouteAreMovedOnTheMapReorderedAndDeleted() {
		openOptions();
		app.click("Add stop");
		placeOnMap(-33.50, -70.64);
		app.waitFor(() -> app.shows("\u2713 Economy") && app.shows("33.50000\u00b0 S, 70.64000\u00b0 W (+1 stops)"));
		app.click("33.50000\u00b0 S, 70.64000\u00b0 W (+1 stops)");
		app.waitFor(() -> app.root.navigator.current() instanceof StopsPresenter);
		waypoints.WaypointList points = ((StopsPresenter) app.root.navigator.current()).stops;
		// A new stop's map opens at the user, a set stop's at the stop, and a drag moves the stop from there.
		app.click("Add stop");
		app.waitFor(() -> app.root.navigator.current() instanceof MapSelectPresenter);
		assertEquals("-33.40000, -70.60000", centre());
		placeOnMap(-33.55, -70.60);
		app.waitFor(() -> app.root.navigator.current() instanceof StopsPresenter && app.shows("33.55000\u00b0 S, 70.60000\u00b0 W") && app.shows("Done"));
		assertEquals(4, points.size());

		app.click("33.45000\u00b0 S, 70.62000\u00b0 W");
		app.waitFor(() -> app.root.navigator.current() instanceof MapSelectPresenter);
		// A later fix does not take the picker back to the user.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
		locate(-33.41, -70.61);
		assertEquals("-33.45000, -70.62000", centre());
		WaypointAndroidView map = app.top();
		map.mapView.dragBy(400, -200);
		app.waitFor(() -> map.confirm.isEnabled());
		app.click("OK");
		app.waitFor(() -> app.root.navigator.current() instanceof StopsPresenter && app.shows("33.47000\u00b0 S, 70.66000\u00b0 W"));
		assertEquals(-33.47, points.get(1).location.latitude, 1e-6);

		// The destination's row (the last) goes one higher, then the first row (now the destination) goes.
		android.view.ViewGroup rows = (android.view.ViewGroup) AppDriver.find(app.top(), "33.47000\u00b0 S").getParent();
		AppDriver.find(rows.getChildAt(3), "Up").performClick();
		app.waitFor(() -> Math.abs(points.get(1).location.latitude + 33.50) < 1e-6 && Math.abs(points.get(2).location.latitude + 33.47) < 1e-6);
		AppDriver.find(rows.getChildAt(1), "Delete").performClick();
		app.waitFor(() -> points.size() == 3 && !app.shows("33.50000\u00b0 S"));
		assertEquals(-33.47, points.get(1).location.latitude, 1e-6);
		assertEquals(-33.55, points.get(2).location.latitude, 1e-6);
	}

	@Test
	public void theOptionsPageOffersTheWalletUnderTheProfilesTitleAndHidesItWhenTheProfileDoes() {
		app.server.setWallet("Acme corporate", false);
		openOptions();
		app.waitFor(() -> app.shows("Pay from Acme corporate"));
		app.server.setWallet("Acme corporate", true);
		app.waitFor(() -> !app.shows("Pay from"));
	}

	@Test
	public void aClassTheChosenPaymentMethodCannotPaySaysSo() {
		app.server.servicePayments.put("Comfort", java.util.List.of("cash"));
		openOptions();
		app.click("Payment method");
		app.waitFor(() -> app.shows("Card terminal"));
		app.click("Card terminal");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("Payment method: Card terminal"));
		String comfort = ((android.widget.TextView) AppDriver.find(app.activity.getWindow().getDecorView(), "Comfort")).getText().toString();
		assertTrue(comfort, comfort.endsWith("\nNot paid by terminal (Paid by: cash)"));
		String economy = ((android.widget.TextView) AppDriver.find(app.activity.getWindow().getDecorView(), "\u2713 Economy")).getText().toString();
		assertTrue(economy, !economy.contains("\n"));
	}
	/** The passenger's wallet on the stand-in (its balance in USD), pushed to the app; the classes take cash and the wallet. */
	void giveWallet(double balance) {
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		app.server.accounts.computeIfAbsent(device, key -> new java.util.concurrent.ConcurrentHashMap<>()).put("w-1", new messages.Snapshot(new model.DeviceId("w-1"), "Family", balance));
		messages.WalletList wallets = new messages.WalletList();
		wallets.wallets.add(new model.Device("w-1", "Family"));
		app.server.wallets.put(device, wallets);
		app.server.push(device, wallets);
		app.server.servicePayments.put("Economy", java.util.List.of("cash", "wallet"));
		openOptions();
		app.click("Payment method");
		app.waitFor(() -> app.shows("Wallet"));
		app.click("Wallet");
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("Payment method: Wallet"));
	}

	@Test
	public void paidByTheWalletTheOrderCarriesTheWalletThatCoversTheFare() {
		giveWallet(100.0);
		OrderData stored = book();
		assertEquals("wallet", stored.paymentMethod);
		assertEquals("w-1", stored.walletId);
		assertEquals("wallet", app.app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).getString("paymentMethodTag", null));
	}

	@Test
	public void aWalletShortOfTheFareOffersATopUpThatActivatesAVoucherIntoItAndBooks() {
		giveWallet(0.5);
		app.server.vouchers.put("GIFT20", 20.0);
		BookingFlow flow = (BookingFlow) home().currentFlow;
		app.click("Confirm");
		app.waitFor(() -> app.root.navigator.current() instanceof OfferPresenter && app.shows("Your balance is not enough for this trip"));
		assertTrue(app.server.orders.isEmpty());
		app.click("Top up");
		app.waitFor(() -> app.root.navigator.current() instanceof CouponActivationPresenter);
		ProfileJobsTest.input(app.top(), "Voucher code").setText("GIFT20");
		app.click("Activate");
		app.waitFor(() -> app.shows("Topped up 20.0 into w-1"));
		app.click("Close");
		// The topped-up wallet covers the fare: the page checks it again and books.
		app.waitFor(() -> flow.finished);
		assertEquals("w-1", app.server.orders.values().iterator().next().values().iterator().next().walletId);
		assertEquals(20.5, app.server.findAccount(new model.DeviceId("w-1")).balance, 0.001);
	}

	/** Each card row names its card; the order carries the card picked, and the trip is charged to it, not to the default card. */
	@Test
	public void paidByAStoredCardTheOrderCarriesTheCardAndTheTripIsChargedToIt() {
		app.server.servicePayments.put("Economy", java.util.List.of("cash", "card"));
		openOptions();
		app.click("Payment method");
		app.waitFor(() -> app.shows("\u2713 Card **** 6120"));
		app.click("\u2713 Card **** 9031");
		app.waitFor(() -> app.shows("Pay with this card?"));
		app.click("OK");
		app.activity.onBackPressed();
		app.waitFor(() -> app.root.navigator.current() instanceof OrderFlowPresenter && app.shows("Payment method: Card"));
		OrderData stored = book();
		assertEquals("card", stored.paymentMethod);
		assertEquals(java.util.List.of("c-amex-9031"), stored.cardIds);
		assertEquals("card", app.app.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE).getString("paymentMethodTag", null));
		// The ride ends with the fare to pay: the payment screen offers the order's card and charges it.
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		app.server.moveOrder(device, stored.orderId, domain.OrderStatus.ACCEPTED, "Ann", "+100");
		stored.cost = 1250;
		stored.currency = "USD";
		app.server.moveOrder(device, stored.orderId, domain.OrderStatus.PAYMENT, null, null);
		app.waitFor(() -> app.root.navigator.current() instanceof CardPaymentPresenter && app.shows("**** 9031"));
		app.click("Pay by card");
		app.waitFor(() -> "c-amex-9031".equals(app.server.cardPayments.get(stored.orderId)));
	}
}
