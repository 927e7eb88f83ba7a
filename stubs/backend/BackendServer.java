/*
 * A loopback ServerSocket is served by a daemon acceptor thread that starts one thread per
 * connection; each Client reads frames until its stream ends, then drops itself from clients.
 * handle dispatches on the message type: requests are answered on the same connection, matched by
 * requestId. Changes go through push, which bumps the device's counter in lastMessageIds and sends
 * the update with a MessageIdNotice to every connection that said Hello for that device.
 * Per-device state sits in public concurrent maps keyed by device id. close stops accepting before
 * it closes the client sockets and the HTTP server.
 */
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.entry.CacheEntry;
import app.entry.EventType;

import messages.AccountDetailsRequest;
import messages.AccountRequest;
import messages.Ack;
import messages.Message;
import messages.ProfileChange;
import messages.Record;
import messages.Sample;
import messages.Snapshot;
import messages.SummaryMessage;
import messages.UpdateOrderRequest;
import messages.WalletList;

import model.Device;
import model.DeviceId;
import model.VersionedId;

import net.MessageCodec;

import protocol.AuthReady;
import protocol.Hello;
import protocol.MessageIdNotice;
import protocol.Ping;
import protocol.Pong;
import protocol.TimedMessage;

import snapshot.SessionSnapshot;

/**
 * Stand-in for the taxi backend, which can't be had: a plain server on loopback speaking the app's
 * protocol (length-prefixed protobuf-lite frames, see net.MessageCodec). It greets each client
 * (AuthReady, MessageIdNotice with the last message id it sent that device, a Ping), answers pings,
 * and answers requests from what it was sent and stored per device: wallets it was given (the
 * first becomes the selected one), pushed to every connection of the device as a TimedMessage;
 * accounts (Snapshot) with their details (Record) and wallet transactions, answered by id and paged
 * newest first (VersionedId), paid from (UpdateOrderRequest); subscriptions (SessionSnapshot) and
 * profile records (ProfileChange), kept and pushed as they change; orders (OrderData) created,
 * stored and pushed to the device's order list (sent again on each greeting); wallets created,
 * voucher codes activated into them (once each) and wallets removed; coupon and referral codes
 * joined (kept, pushed and sent again on greeting or when asked with RewardsRequest); the coupon
 * chosen for a running order (CouponRequest: kept on the order with its amount, and pushed).
 * Trip history pages (TripsPageRequest: the device's orders older than a time, newest first) and
 * trip ratings (RateTripRequest, kept on a finished order).
 * Orders deleted from the list once finished (DeleteOrderRequest), the cancel reasons the operator
 * set (with the too-many-cancellations flag from the device's cancelled orders) and cancellations
 * (a fee to confirm once a driver accepted, when a fee is set).
 * The passenger's own profile (UserProfileMessage), saved, registered and sent on each greeting;
 * the account deleted (DeleteRequest) unless an order is active.
 * The support's channels the operator set (SupportContacts), sent on each greeting.
 * Run: java -cp <classes> backend.BackendServer [port]; point the app's key_custom_server_urls at
 * 127.0.0.1:port.
 */
public class BackendServer {
	public final ServerSocket serverSocket;
	public final Map<String, WalletList> wallets = new ConcurrentHashMap<>();
	/** Payment gateways the backend has, by id, with the card brands each accepts (empty: all). */
	public final Map<String, String> paymentGateways = new ConcurrentHashMap<>();
	/** Cards the passengers saved, by device. */
	public final Map<String, List<dto.SavedCard>> cards = new ConcurrentHashMap<>();
	/** The payment gateway's checked cards not yet added on the backend, by the token it handed out; the count of cards it checked. */
	public final Map<String, dto.SavedCard> tokenisedCards = new ConcurrentHashMap<>();
	public final java.util.concurrent.atomic.AtomicInteger cardCount = new java.util.concurrent.atomic.AtomicInteger();
	/** The cards (by id) the bank declines, and the payments (order id to card id) by card the backend took, in order. */
	public final java.util.Set<String> declinedCards = ConcurrentHashMap.newKeySet();
	public final Map<String, String> cardPayments = new java.util.LinkedHashMap<>();
	/** The cards (by id) whose bank asks for 3-D Secure, and the payments waiting for it (order id to device and card). */
	public final java.util.Set<String> threeDsCards = ConcurrentHashMap.newKeySet();
	public final Map<String, String[]> pendingThreeDs = new ConcurrentHashMap<>();
	/** The bank's pages (3-D Secure) on loopback, started with the first check. */
	public com.sun.net.httpserver.HttpServer bank;

	/** The bank page of the order's pending payment: its confirm link pays the order and sends the page to /3ds/finished. */
	public synchronized String bankPage(String orderId) throws IOException {
		if (bank == null) {
			bank = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			bank.createContext("/3ds/", exchange -> {
				String path = exchange.getRequestURI().getPath();
				String body = "<html><body>Done</body></html>";
				if (path.startsWith("/3ds/page/")) {
					body = "<html><body><a href=\"/3ds/confirm/" + path.substring(10) + "\">Confirm</a></body></html>";
				} else if (path.startsWith("/3ds/confirm/")) {
					String[] pending = pendingThreeDs.remove(path.substring(13));
					messages.OrderData order = pending == null ? null : orders.getOrDefault(pending[0], Map.of()).get(path.substring(13));
					if (order != null) {
						synchronized (cardPayments) {
							cardPayments.put(order.orderId, pending[1]);
						}
						order.status = domain.OrderStatus.FINISHED_PAID;
						order.threeDsUrl = "";
						push(pending[0], order);
					}
					exchange.getResponseHeaders().add("Location", "/3ds/finished");
					exchange.sendResponseHeaders(302, -1);
					exchange.close();
					return;
				}
				byte[] bytes = body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
				exchange.close();
			});
			bank.start();
		}
		return "http://127.0.0.1:" + bank.getAddress().getPort() + "/3ds/page/" + orderId;
	}
	public final Map<String, Long> lastMessageIds = new ConcurrentHashMap<>();
	public final List<Client> clients = new CopyOnWriteArrayList<>();
	public final Map<String, Map<String, Snapshot>> accounts = new ConcurrentHashMap<>();
	public final Map<String, Record> details = new ConcurrentHashMap<>();
	public final Map<String, List<CacheEntry>> transactions = new ConcurrentHashMap<>();
	public final Map<String, Map<String, Message>> subscriptions = new ConcurrentHashMap<>();
	public final Map<String, Map<String, Message>> profiles = new ConcurrentHashMap<>();
	/** The passengers' own profiles (name, e-mail, phone, referral code), by device; registered once saved. */
	public final Map<String, messages.UserProfileMessage> userProfiles = new ConcurrentHashMap<>();
	/** The orders the passengers created, by device, in the order they came. */
	public final Map<String, Map<String, messages.OrderData>> orders = new ConcurrentHashMap<>();
	/** The passengers' saved places, by device, in priority order. */
	public final Map<String, List<messages.SavedPlace>> places = new ConcurrentHashMap<>();
	public int pageSize = 20;
	/** Voucher codes the operator issued, with the amount each tops up; a code is used once. */
	public final Map<String, Double> vouchers = new ConcurrentHashMap<>();
	public final java.util.Set<String> usedVouchers = ConcurrentHashMap.newKeySet();
	/** Coupon codes the operator issued, with the coupon's title. */
	public final Map<String, String> couponCodes = new ConcurrentHashMap<>();
	/** The amount each coupon code takes off a trip (in the quote's currency; none: 0). */
	public final Map<String, Double> couponAmounts = new ConcurrentHashMap<>();
	/** The support's channels, sent on each greeting (the app's Contact us). */
	public final messages.SupportContacts support = new messages.SupportContacts();
	/** Referral codes, with the device that owns (shares) each. */
	public final Map<String, String> referralCodes = new ConcurrentHashMap<>();
	/** The referrals the passengers joined, by device. */
	public final Map<String, Map<String, app.rewards.Referral>> referrals = new ConcurrentHashMap<>();
	/** The reasons an order may be cancelled with, as the operator set them. */
	public final List<api.CancellationReason> cancelReasons = new CopyOnWriteArrayList<>();
	/** The server texts by key, as the service's operator stored them (answered to ItemsRequest). */
	public final Map<messages.ItemKey, messages.PricingItem> texts = new ConcurrentHashMap<>();
	/** The options (companies) offered to every passenger and the selected one, sent on connect. */
	public final messages.OptionList options = new messages.OptionList();
	/** Where each driver is: {latitude, longitude, time}, as drivers reported it (moveDriver). */
	public final Map<String, double[]> drivers = new ConcurrentHashMap<>();
	/** The radius (m) of the nearby-drivers list around a selected point. */
	public double radarRadius = 3000;

	/**
	 * The driver and the trip move an order on (the operator's side of the stand-in): a driver takes
	 * it (ACCEPTED, name and phone), arrives, starts the ride, ends it (PAYMENT or FINISHED_*). The
	 * ride's start and end times are stamped and the order is pushed to its device.
	 */
	public messages.OrderData moveOrder(String deviceId, String orderId, domain.OrderStatus status, String driverName, String driverPhone) {
		messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(orderId);
		if (order == null) return null;
		order.status = status;
		if (driverName != null) order.driverName = driverName;
		if (driverPhone != null) order.driverPhone = driverPhone;
		long now = System.currentTimeMillis();
		if (status == domain.OrderStatus.STARTED) order.startedAt = now;
		if (status.ordinal() >= domain.OrderStatus.PAYMENT.ordinal()) order.finishedAt = now;
		push(deviceId, order);
		return order;
	}

	/**
	 * Stores a driver's position and pushes it on topic DRIVER_POSITION to the passengers following
	 * the drivers around it; those it has left get its id on topic RADAR_DRIVER.
	 */
	public void moveDriver(String driverId, double latitude, double longitude) {
		long now = System.currentTimeMillis();
		double[] before = drivers.put(driverId, new double[] {latitude, longitude, now});
		messages.TopicMessage update = new messages.TopicMessage();
		update.topic = messages.Topic.DRIVER_POSITION;
		update.deviceId = new DeviceId(driverId);
		update.latitude = latitude;
		update.longitude = longitude;
		update.time = now;
		messages.TopicMessage left = new messages.TopicMessage();
		left.deviceId = update.deviceId;
		left.topic = messages.Topic.RADAR_DRIVER;
		left.time = now;
		for (Client client : clients) {
			if (!client.radar) continue;
			if (nearRadar(client.radarPoint, latitude, longitude)) client.send(new TimedMessage(now, update));
			else if (before != null && nearRadar(client.radarPoint, before[0], before[1])) client.send(new TimedMessage(now, left));
		}
	}

	public boolean nearRadar(model.ProfileKey point, double latitude, double longitude) {
		if (point == null) return true;
		return meters(point.latitude, point.longitude, latitude, longitude) <= radarRadius;
	}
	/**
	 * The service classes the route quote offers, in order: {base fare, per kilometre, per minute,
	 * booking fee} in minor units of currency, and the payment method tags each takes.
	 */
	public final Map<String, long[]> serviceRates = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
	public final Map<String, List<String>> servicePayments = new ConcurrentHashMap<>();
	public String currency = "USD";

	{
		serviceRates.put("Economy", new long[] {150, 90, 15, 30});
		serviceRates.put("Comfort", new long[] {250, 130, 20, 30});
		servicePayments.put("Economy", List.of("cash", "terminal"));
		servicePayments.put("Comfort", List.of("cash", "terminal"));
	}

	/** The great-circle distance in metres. */
	public static double meters(double latitude, double longitude, double latitude2, double longitude2) {
		double dLat = Math.toRadians(latitude2 - latitude);
		double dLng = Math.toRadians(longitude2 - longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
				* Math.cos(Math.toRadians(latitude2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000.0 * Math.asin(Math.sqrt(a));
	}

	/** The gateway's number check: 13 to 19 digits with a valid Luhn check digit. */
	public static boolean passesLuhn(String number) {
		if (!number.matches("\\d{13,19}")) return false;
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			int digit = number.charAt(number.length() - 1 - i) - '0';
			if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			sum += digit;
		}
		return sum % 10 == 0;
	}

	/** A device with this many cancelled orders is told it cancels too often. */
	public int maxCancellations = 3;
	/** The fee for cancelling an order a driver has accepted (0: none), in minor units, and its currency (empty: the server's). */
	public long cancelFee;
	public String cancelFeeCurrency = "";
	/** The operator's support phone and e-mail, given with each order it creates (empty: none). */
	public String supportPhone = "";
	public String supportEmail = "";

	/** Takes the connections; the port is free again once it has left accept (close waits for it). */
	final Thread acceptor;

	public BackendServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		acceptor = new Thread(() -> {
			try {
				while (true) {
					Client client = new Client(serverSocket.accept());
					clients.add(client);
					new Thread(client, "backend-client").start();
				}
			} catch (IOException closed) {
			}
		}, "backend-accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public void close() throws IOException {
		serverSocket.close();
		try {
			acceptor.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		for (Client client : clients) client.socket.close();
		if (bank != null) bank.stop(0);
	}

	public static void main(String[] args) throws Exception {
		BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Backend stand-in on 127.0.0.1:" + server.getPort());
		Thread.currentThread().join();
	}

	/** Sends a stamped update to every connection of the device and counts it as a message. */
	/** How the operator offers the wallet to the passengers: the title it is shown under (empty: none) and whether it is hidden. */
	public volatile String walletTitle = "";
	public volatile boolean walletHidden;

	/** The operator changes how the wallet is offered: each connected passenger is sent its profile again. */
	public void setWallet(String title, boolean hidden) {
		walletTitle = title;
		walletHidden = hidden;
		for (String deviceId : clients.stream().map(client -> client.deviceId).filter(java.util.Objects::nonNull).collect(java.util.stream.Collectors.toSet())) push(deviceId, profileOf(deviceId));
	}

	/** The device's profile as it is sent: the one saved (or a blank one) with the operator's wallet settings. */
	public messages.UserProfileMessage profileOf(String deviceId) {
		messages.UserProfileMessage profile = userProfiles.getOrDefault(deviceId, new messages.UserProfileMessage());
		profile.walletTitle = walletTitle;
		profile.walletHidden = walletHidden;
		return profile;
	}

	public void push(String deviceId, Message update) {
		long id = lastMessageIds.merge(deviceId, 1L, Long::sum);
		for (Client client : clients) {
			if (deviceId.equals(client.deviceId)) {
				client.send(new TimedMessage(System.currentTimeMillis(), update));
				client.send(new MessageIdNotice(id));
			}
		}
	}

	public Snapshot findAccount(DeviceId id) {
		for (Map<String, Snapshot> own : accounts.values()) {
			Snapshot account = own.get(id.value);
			if (account != null) return account;
		}
		return null;
	}

	/** The version-th page (from 1) of the account's transactions, newest first. */
	public SummaryMessage page(DeviceId account, long version) {
		SummaryMessage page = new SummaryMessage(account);
		List<CacheEntry> all = new ArrayList<>(transactions.getOrDefault(account.value, List.of()));
		all.sort((a, b) -> Long.compare(b.date, a.date));
		int from = (int) Math.min(all.size(), (Math.max(version, 1) - 1) * pageSize);
		page.entries.addAll(all.subList(from, Math.min(all.size(), from + pageSize)));
		return page;
	}

	public class Client implements Runnable {
		public final Socket socket;
		public volatile String deviceId;
		public volatile Pong lastPong;
		/** Whether the passenger follows the drivers (SelectOrderRequest) and around which point (null: all). */
		public volatile boolean radar;
		public volatile model.ProfileKey radarPoint;

		public Client(Socket socket) {
			this.socket = socket;
		}

		public synchronized void send(Message message) {
			try {
				MessageCodec.write(socket.getOutputStream(), message);
			} catch (IOException ignored) {
			}
		}

		@Override
		public void run() {
			try {
				Message message;
				while ((message = MessageCodec.read(socket.getInputStream())) != null) {
					handle(message);
				}
			} catch (IOException ignored) {
			} finally {
				clients.remove(this);
			}
		}

		public void answer(Message request, Message found, String error) {
			if (found == null) {
				send(new Ack(request.requestId, error));
			} else {
				found.requestId = request.requestId;
				send(found);
			}
		}

		/** Pays an order from a wallet account: the balance goes down and a payment is recorded. */
		public void pay(UpdateOrderRequest request) {
			Snapshot wallet = request.walletId == null ? null : findAccount(request.walletId);
			if (wallet == null) {
				send(new Ack(request.requestId, "Unknown wallet"));
				return;
			}
			synchronized (wallet) {
				if (wallet.balance < request.paidAmount) {
					send(new Ack(request.requestId, "Insufficient funds"));
					return;
				}
				wallet.balance -= request.paidAmount;
			}
			List<CacheEntry> list = transactions.computeIfAbsent(wallet.id.value, id -> new CopyOnWriteArrayList<>());
			list.add(new CacheEntry(request.deviceId.value, System.currentTimeMillis(), EventType.PAYMENT, -request.paidAmount));
			api.OrderUpdateResponse paid = new api.OrderUpdateResponse(true);
			paid.requestId = request.requestId;
			send(paid);
		}

		/** Pays an order waiting for its payment with one of the device's saved cards: the order is paid and pushed. */
		public void payByCard(messages.CardPaymentRequest request) {
			messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(request.orderId);
			dto.SavedCard card = cards.getOrDefault(deviceId, List.of()).stream().filter(c -> c.cardId.equals(request.cardId)).findFirst().orElse(null);
			String error = order == null ? "Unknown order" : order.status != domain.OrderStatus.PAYMENT ? "The order is not waiting for a payment"
					: card == null ? "Unknown card " + request.cardId : declinedCards.contains(card.cardId) ? "Card declined"
					: card.requiresCvv && !request.details.matches("[0-9]{3,4}") ? "CVV required" : "";
			if (error.isEmpty() && threeDsCards.contains(card.cardId)) {
				// The bank checks the card first: the order carries the bank page until it is confirmed or cancelled there.
				pendingThreeDs.put(order.orderId, new String[] {deviceId, card.cardId});
				try {
					order.threeDsUrl = bankPage(order.orderId);
				} catch (IOException e) {
					error = "Bank not reachable";
				}
				send(new Ack(request.requestId, error));
				if (error.isEmpty()) push(deviceId, order);
				return;
			}
			if (error.isEmpty()) {
				synchronized (cardPayments) {
					cardPayments.put(order.orderId, card.cardId);
				}
				order.status = domain.OrderStatus.FINISHED_PAID;
			}
			// A declined card leaves the order with its payment error; the device's other cards may pay it.
			if (order != null && card != null) {
				order.paymentError = error.isEmpty() ? "" : "REJECTED";
				order.cardIds.clear();
				for (dto.SavedCard other : cards.getOrDefault(deviceId, List.of())) {
					if (!error.isEmpty() && !declinedCards.contains(other.cardId)) order.cardIds.add(other.cardId);
				}
			}
			send(new Ack(request.requestId, error));
			if (order != null && card != null) push(deviceId, order);
		}

		/** The device's saved places, in priority order. */
		public messages.PlaceList placeList() {
			messages.PlaceList list = new messages.PlaceList();
			list.places.addAll(places.getOrDefault(deviceId, List.of()));
			return list;
		}

		/** Adds, updates, deletes or reorders saved places, answers and pushes the new list. */
		public void changePlaces(messages.PlaceChange change) {
			List<messages.SavedPlace> own = places.computeIfAbsent(deviceId, id -> new CopyOnWriteArrayList<>());
			synchronized (own) {
				for (messages.SavedPlace place : change.places) {
					messages.SavedPlace stored = null;
					for (messages.SavedPlace old : own) if (old.placeId == place.placeId) stored = old;
					if (change.kind == messages.PlaceChange.DELETE) {
						if (stored == null) {
							send(new Ack(change.requestId, "Unknown place " + place.placeId));
							return;
						}
						own.remove(stored);
					} else if (change.kind == messages.PlaceChange.REORDER) {
						if (stored != null) stored.priority = place.priority;
					} else if (stored == null) {
						int max = 0;
						for (messages.SavedPlace old : own) max = Math.max(max, old.placeId);
						place.placeId = max + 1;
						place.priority = own.size() + 1;
						place.requestId = 0;
						own.add(place);
					} else {
						place.priority = stored.priority;
						place.requestId = 0;
						own.set(own.indexOf(stored), place);
					}
				}
				List<messages.SavedPlace> sorted = new ArrayList<>(own);
				sorted.sort(java.util.Comparator.comparingInt(place -> place.priority));
				own.clear();
				own.addAll(sorted);
			}
			send(new Ack(change.requestId, ""));
			push(deviceId, placeList());
		}

		/**
		 * Creates an order: it needs a pickup, gets the device's next id, status SEARCH, the
		 * creation time, a code, the operator's support contacts and (none named) the first payment method its class takes, is stored,
		 * answered and pushed to the device's order list.
		 */
		public void createOrder(messages.OrderData order) {
			if (order.latitudes.isEmpty()) {
				send(new Ack(order.requestId, "No pickup"));
				return;
			}
			if (order.paymentMethod.isEmpty()) {
				order.paymentMethod = servicePayments.getOrDefault(order.serviceClass, List.of("cash")).get(0);
			}
			long requestId = order.requestId;
			Map<String, messages.OrderData> own = orders.computeIfAbsent(deviceId, id -> new java.util.LinkedHashMap<>());
			synchronized (own) {
				order.orderId = deviceId + "-o" + (own.size() + 1);
				order.status = domain.OrderStatus.SEARCH;
				order.createdAt = System.currentTimeMillis();
				order.code = String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(1000, 10000));
				order.supportPhone = supportPhone;
				order.supportEmail = supportEmail;
				order.requestId = 0;
				own.put(order.orderId, order);
			}
			order.requestId = requestId;
			send(order);
			order.requestId = 0;
			push(deviceId, order);
		}

		/**
		 * A page of the device's trips: those created before the request's time (all for a time of
		 * 0 or less), newest first, at most pageSize; empty past the oldest.
		 */
		public void sendTrips(app.requests.TripsPageRequest request) {
			messages.TripsPage page = new messages.TripsPage();
			Map<String, messages.OrderData> own = orders.getOrDefault(deviceId, Map.of());
			List<messages.OrderData> older = new ArrayList<>();
			synchronized (own) {
				for (messages.OrderData order : own.values()) {
					if (request.before <= 0 || order.createdAt < request.before) older.add(order);
				}
			}
			older.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
			page.trips.addAll(older.subList(0, Math.min(pageSize, older.size())));
			page.requestId = request.requestId;
			send(page);
		}

		/** Keeps the passenger's rating (1 to 5) and comment on a finished trip of the device. */
		public void rateTrip(app.requests.RateTripRequest request) {
			Map<String, messages.OrderData> own = orders.getOrDefault(deviceId, Map.of());
			messages.OrderData trip;
			synchronized (own) {
				trip = request.tripId == null ? null : own.get(request.tripId.value);
				if (trip != null && request.rating >= 1 && request.rating <= 5 && trip.status.ordinal() >= domain.OrderStatus.PAYMENT.ordinal()) {
					trip.rating = request.rating;
					trip.ratingComment = request.comment == null ? "" : request.comment;
				} else {
					trip = null;
				}
			}
			send(new Ack(request.requestId, trip == null ? "No finished trip to rate" : ""));
		}

		/** Keeps a subscription or profile record (or drops it when removed) and pushes it. */
		public void keep(Message message) {
			long requestId = message.requestId;
			message.requestId = 0;
			boolean session = message instanceof SessionSnapshot;
			String id = session ? ((SessionSnapshot) message).id.value : ((ProfileChange) message).snapshot.id.value;
			boolean removed = session ? ((SessionSnapshot) message).removed : ((ProfileChange) message).snapshot.removed;
			Map<String, Message> own = (session ? subscriptions : profiles).computeIfAbsent(deviceId, key -> new ConcurrentHashMap<>());
			if (removed) own.remove(id);
			else own.put(id, message);
			if (requestId != 0) send(new Ack(requestId, ""));
			push(deviceId, message);
		}

		/**
		 * A typed code: a coupon code gives the device that coupon (kept and pushed as a profile
		 * record), another device's referral code a referral (kept and pushed); answered with the
		 * status and what was joined.
		 */
		public void join(app.protocol.JoinReferralRequest request) {
			String code = request.code.trim();
			String title = couponCodes.get(code);
			String owner = referralCodes.get(code);
			app.protocol.Record answer;
			if (title != null) {
				DeviceId couponId = new DeviceId("coupon-" + code);
				Map<String, Message> own = profiles.computeIfAbsent(deviceId, key -> new ConcurrentHashMap<>());
				if (own.containsKey(couponId.value)) {
					answer = new app.protocol.Record(app.protocol.JoinStatus.ALREADY_JOINED, null, null);
				} else {
					keep(new ProfileChange(new snapshot.ProfileSnapshot(couponId, new DeviceId(deviceId), title, true)));
					answer = new app.protocol.Record(app.protocol.JoinStatus.OK, couponId, null);
				}
			} else if (owner != null) {
				DeviceId referralId = new DeviceId("referral-" + code);
				Map<String, app.rewards.Referral> own = referrals.computeIfAbsent(deviceId, key -> new ConcurrentHashMap<>());
				if (owner.equals(deviceId)) {
					answer = new app.protocol.Record(app.protocol.JoinStatus.OWN_CODE, null, null);
				} else if (own.containsKey(referralId.value)) {
					answer = new app.protocol.Record(app.protocol.JoinStatus.ALREADY_JOINED, null, null);
				} else {
					app.rewards.Referral referral = new app.rewards.Referral(referralId, userProfiles.containsKey(owner) ? userProfiles.get(owner).name : owner);
					own.put(referralId.value, referral);
					push(deviceId, referral);
					answer = new app.protocol.Record(app.protocol.JoinStatus.OK, null, referralId);
				}
			} else {
				answer = new app.protocol.Record(app.protocol.JoinStatus.UNKNOWN_CODE, null, null);
			}
			answer.requestId = request.requestId;
			send(answer);
		}

		/** A saved card of the device made the default (the others lose the flag) or deleted; an unknown card is refused. */
		public void changeCard(dto.CardChange request) {
			List<dto.SavedCard> list = cards.getOrDefault(deviceId, List.of());
			dto.SavedCard card = list.stream().filter(kept -> kept.cardId.equals(request.cardId)).findFirst().orElse(null);
			if (card == null) {
				send(new Ack(request.requestId, "Unknown card " + request.cardId));
				return;
			}
			if (request.makeDefault) {
				for (dto.SavedCard kept : list) kept.isDefault = kept == card;
			} else {
				list.remove(card);
			}
			send(new Ack(request.requestId, ""));
		}

		/** Sends the device's coupons and referrals again, then ends the request. */
		public void rewards(Message request) {
			for (Message kept : profiles.getOrDefault(deviceId, Map.of()).values()) send(new TimedMessage(System.currentTimeMillis(), kept));
			for (Message kept : referrals.getOrDefault(deviceId, Map.of()).values()) send(new TimedMessage(System.currentTimeMillis(), kept));
			send(new Ack(request.requestId, ""));
		}

		/** A new wallet account (balance 0), also added to the device's wallet list; answered with the account. */
		public void createWallet(messages.WalletCreation request) {
			Map<String, Snapshot> own = accounts.computeIfAbsent(deviceId, id -> new ConcurrentHashMap<>());
			Snapshot account;
			synchronized (own) {
				account = new Snapshot(new DeviceId(deviceId + "-a" + (own.size() + 1)), request.account == null ? "Wallet" : request.account.value, 0);
				own.put(account.id.value, account);
			}
			WalletList list = wallets.computeIfAbsent(deviceId, id -> new WalletList());
			synchronized (list) {
				list.wallets.add(new Device(account.id.value, account.name));
				if (list.selectedId.isEmpty()) list.selectedId = account.id.value;
			}
			Snapshot answer = new Snapshot(account.id, account.name, account.balance);
			answer.requestId = request.requestId;
			send(answer);
			push(deviceId, list);
			push(deviceId, new Sample(account.id));
		}

		/** A voucher code into a wallet: an unused issued code tops the wallet up once (a TOP_UP transaction). */
		public void activateVoucher(messages.VoucherActivation request) {
			Snapshot wallet = request.wallet == null ? null : findAccount(request.wallet);
			Double amount = vouchers.get(request.code.trim());
			app.api.TopUpStatus status;
			if (wallet == null) {
				status = app.api.TopUpStatus.FAILED;
			} else if (amount == null) {
				status = app.api.TopUpStatus.INVALID_CODE;
			} else if (!usedVouchers.add(request.code.trim())) {
				status = app.api.TopUpStatus.ALREADY_USED;
			} else {
				synchronized (wallet) {
					wallet.balance += amount;
				}
				transactions.computeIfAbsent(wallet.id.value, id -> new CopyOnWriteArrayList<>())
						.add(new CacheEntry("voucher-" + request.code.trim(), System.currentTimeMillis(), EventType.TOP_UP, amount));
				status = app.api.TopUpStatus.SUCCEEDED;
			}
			messages.VoucherActivation answer = messages.VoucherActivation.answer(request.wallet, status.ordinal(), status == app.api.TopUpStatus.SUCCEEDED ? amount : 0);
			answer.requestId = request.requestId;
			send(answer);
			// The wallet list again, so the device reads the new balance.
			if (status == app.api.TopUpStatus.SUCCEEDED && wallets.containsKey(deviceId)) push(deviceId, wallets.get(deviceId));
		}

		/** Removes a wallet account of the device, its transactions and its place in the wallet list. */
		public void removeWallet(messages.WalletRemoval request) {
			Map<String, Snapshot> own = accounts.getOrDefault(deviceId, Map.of());
			if (request.walletId == null || own.remove(request.walletId.value) == null) {
				send(new Ack(request.requestId, "Unknown wallet"));
				return;
			}
			transactions.remove(request.walletId.value);
			WalletList list = wallets.get(deviceId);
			if (list != null) {
				synchronized (list) {
					list.wallets.removeIf(wallet -> request.walletId.value.equals(wallet.accountId));
					if (request.walletId.value.equals(list.selectedId)) list.selectedId = list.wallets.isEmpty() ? "" : list.wallets.get(0).accountId;
				}
			}
			send(new Ack(request.requestId, ""));
			if (list != null) push(deviceId, list);
		}

		/**
		 * The route quote: each stored service class with its tariff (base fare, kilometre and minute
		 * rates) and fee, and the ETA of the nearest driver to the pickup at 500 m a minute (-1: no
		 * driver).
		 */
		public void quote(messages.RouteQuote request) {
			if (request.distances.isEmpty() || request.latitudes.isEmpty()) {
				send(new Ack(request.requestId, "No route"));
				return;
			}
			int eta = -1;
			for (double[] driver : drivers.values()) {
				int minutes = (int) Math.max(1, Math.ceil(meters(request.latitudes.get(0), request.longitudes.get(0), driver[0], driver[1]) / 500));
				if (eta < 0 || minutes < eta) eta = minutes;
			}
			messages.RouteQuote answer = new messages.RouteQuote();
			synchronized (serviceRates) {
				for (Map.Entry<String, long[]> rate : serviceRates.entrySet()) {
					messages.RouteQuote.ServiceClass item = new messages.RouteQuote.ServiceClass();
					long[] rates = rate.getValue();
					item.id = rate.getKey();
					item.baseFare = rates[0];
					item.perKilometer = rates[1];
					item.perMinute = rates[2];
					item.fee = rates[3];
					item.etaMinutes = eta;
					item.paymentMethods.addAll(servicePayments.getOrDefault(rate.getKey(), List.of("cash")));
					item.currency = currency;
					answer.classes.add(item);
				}
			}
			answer.requestId = request.requestId;
			send(answer);
		}

		/** The device's stored order with that id, or null. */
		public messages.OrderData findOrder(DeviceId orderId) {
			return orderId == null ? null : orders.getOrDefault(deviceId, Map.of()).get(orderId.value);
		}

		/** Removes a finished (or cancelled) order from the device's list; answers with the status it was removed in. */
		public void deleteOrder(app.protocol.DeleteOrderRequest request) {
			messages.OrderData order = findOrder(request.orderId);
			if (order == null || order.status.ordinal() < domain.OrderStatus.FINISHED_PAID.ordinal()) {
				send(new Ack(request.requestId, order == null ? "Unknown order" : "The order is still active"));
				return;
			}
			orders.get(deviceId).remove(order.orderId);
			answer(request, new app.model.StatusChange(request.orderId, order.status), "");
		}

		/** The cancel reasons, and whether the device has cancelled as many orders as allowed or more. */
		public void cancelReasons(app.domain.CancelReasonsRequest request) {
			if (findOrder(request.orderId) == null) {
				send(new Ack(request.requestId, "Unknown order"));
				return;
			}
			api.CancellationReasonsResponse answer = new api.CancellationReasonsResponse();
			answer.reasons.addAll(cancelReasons);
			long cancelled = orders.getOrDefault(deviceId, Map.of()).values().stream().filter(order -> order.status == domain.OrderStatus.CANCELLED).count();
			answer.tooManyCancellations = cancelled >= maxCancellations;
			answer(request, answer, "");
		}

		/**
		 * Cancels an order that has not started: once a driver has accepted it and a fee is set, the
		 * fee is answered until the request confirms it. The cancelled order is stored and pushed.
		 */
		public void cancelOrder(app.cancellation.CancelOrderRequest request) {
			messages.OrderData order = findOrder(request.orderId);
			if (order == null || order.status.ordinal() > domain.OrderStatus.ARRIVED.ordinal()) {
				send(new Ack(request.requestId, order == null ? "Unknown order" : "The order can't be cancelled"));
				return;
			}
			app.cancellation.CancelOrderResponse answer = new app.cancellation.CancelOrderResponse();
			answer.fee = cancelFee;
			answer.currency = cancelFeeCurrency.isEmpty() ? currency : cancelFeeCurrency;
			if (answer.fee == 0 || request.confirmed) {
				order.status = domain.OrderStatus.CANCELLED;
				order.finishedAt = System.currentTimeMillis();
				answer.cancelled = true;
			}
			answer(request, answer, "");
			if (answer.cancelled) push(deviceId, order);
		}

		/** Keeps the passenger's tip on an order of the device that offers tips and has not ended, and pushes the order with it. */
		public void setTip(messages.TipRequest request) {
			messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(request.orderId);
			if (order == null || !order.tipsEnabled || order.status.ordinal() >= domain.OrderStatus.PAYMENT.ordinal()) {
				send(new Ack(request.requestId, order == null ? "Unknown order" : "No tips on this order"));
				return;
			}
			order.tip = request.amount;
			send(new Ack(request.requestId, ""));
			push(deviceId, order);
		}

		/** Keeps the coupon the passenger chose (one the device joined) on its order that has not ended, and pushes the order with it. */
		public void setCoupon(messages.CouponRequest request) {
			messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(request.orderId);
			String code = request.couponId.startsWith("coupon-") ? request.couponId.substring(7) : "";
			if (order == null || order.status.ordinal() >= domain.OrderStatus.PAYMENT.ordinal()
					|| !profiles.getOrDefault(deviceId, Map.of()).containsKey(request.couponId) || !couponCodes.containsKey(code)) {
				send(new Ack(request.requestId, order == null ? "Unknown order" : "No such coupon for this order"));
				return;
			}
			order.couponId = request.couponId;
			order.couponCode = code;
			order.couponAmount = couponAmounts.getOrDefault(code, 0.0);
			order.couponCurrency = currency;
			send(new Ack(request.requestId, ""));
			push(deviceId, order);
		}

		public void handle(Message message) {
			if (message instanceof Hello) {
				deviceId = ((Hello) message).deviceId;
				send(new AuthReady(Integer.toHexString(System.identityHashCode(this))));
				send(new MessageIdNotice(lastMessageIds.getOrDefault(deviceId, 0L)));
				send(new Ping(System.currentTimeMillis()));
				WalletList stored = wallets.get(deviceId);
				if (stored != null) send(new TimedMessage(System.currentTimeMillis(), stored));
				if (!options.options.isEmpty()) send(new TimedMessage(System.currentTimeMillis(), options));
				for (Snapshot account : accounts.getOrDefault(deviceId, Map.of()).values()) {
					send(new TimedMessage(System.currentTimeMillis(), new Sample(account.id)));
				}
				for (Message kept : subscriptions.getOrDefault(deviceId, Map.of()).values()) send(new TimedMessage(System.currentTimeMillis(), kept));
				for (Message kept : profiles.getOrDefault(deviceId, Map.of()).values()) send(new TimedMessage(System.currentTimeMillis(), kept));
				for (Message kept : referrals.getOrDefault(deviceId, Map.of()).values()) send(new TimedMessage(System.currentTimeMillis(), kept));
				send(new TimedMessage(System.currentTimeMillis(), profileOf(deviceId)));
				send(new TimedMessage(System.currentTimeMillis(), support));
				Map<String, messages.OrderData> own = orders.getOrDefault(deviceId, Map.of());
				synchronized (own) {
					for (Message kept : own.values()) send(new TimedMessage(System.currentTimeMillis(), kept));
				}
			} else if (message instanceof app.core.DeleteRequest) {
				// The account goes with everything stored for the device; not while an order is active.
				if (orders.getOrDefault(deviceId, Map.of()).values().stream().anyMatch(order -> order.status.ordinal() < domain.OrderStatus.FINISHED_PAID.ordinal())) {
					send(new Ack(message.requestId, "The account has an active order"));
					return;
				}
				for (Map<String, ?> store : List.of(wallets, accounts, subscriptions, profiles, referrals, orders, cards, places, userProfiles)) store.remove(deviceId);
				send(new Ack(message.requestId, ""));
			} else if (message instanceof Ping) {
				send(new Pong(((Ping) message).sentAt, System.currentTimeMillis()));
			} else if (message instanceof Pong) {
				lastPong = (Pong) message;
			} else if (message instanceof Device) {
				Device wallet = (Device) message;
				WalletList list = wallets.computeIfAbsent(deviceId, id -> new WalletList());
				synchronized (list) {
					if (wallet.accountId == null) wallet.accountId = deviceId + "-" + (list.wallets.size() + 1);
					list.wallets.removeIf(old -> old.accountId.equals(wallet.accountId));
					list.wallets.add(new Device(wallet.accountId, wallet.name));
					if (list.selectedId.isEmpty()) list.selectedId = wallet.accountId;
				}
				send(new Ack(message.requestId, ""));
				push(deviceId, list);
			} else if (message instanceof dto.AddCardInfoRequest) {
				dto.AddCardInfoList answer = new dto.AddCardInfoList();
				// No gateways named (a card for an order that names none): any the backend has.
				List<model.DeviceId> named = ((dto.AddCardInfoRequest) message).paymentGatewayIds;
				for (model.DeviceId id : named.isEmpty() ? paymentGateways.keySet().stream().map(model.DeviceId::new).collect(java.util.stream.Collectors.toList()) : named) {
					String brands = paymentGateways.get(id.value);
					if (brands != null) answer.infos.add(new dto.AddCardInfo(id, dto.AddCardInfoType.PAY_GATE, brands));
				}
				answer.requestId = message.requestId;
				send(answer);
			} else if (message instanceof dto.SaveCardRequest) {
				// The payment gateway: it checks the card and keeps it under a token it hands out.
				dto.SaveCardRequest request = (dto.SaveCardRequest) message;
				String brands = paymentGateways.get(request.paymentGatewayId);
				String brand = request.number.startsWith("4") ? "VISA" : request.number.startsWith("5") || request.number.startsWith("2") ? "MASTERCARD"
						: request.number.startsWith("3") ? "AMEX" : "UNKNOWN";
				if (brands == null || !(brands.isEmpty() || brands.contains(brand)) || !passesLuhn(request.number)) {
					send(new Ack(message.requestId, "Card not accepted by gateway " + request.paymentGatewayId));
					return;
				}
				dto.SavedCard card = new dto.SavedCard();
				card.cardId = deviceId + "-card-" + cardCount.incrementAndGet();
				card.paymentGatewayId = request.paymentGatewayId;
				card.maskedNumber = "**** " + request.number.substring(request.number.length() - 4);
				card.brand = brand;
				card.expiry = String.format("%02d/%d", request.expiryMonth, request.expiryYear % 100);
				card.holder = request.holder;
				dto.CardToken token = new dto.CardToken();
				token.cardId = card.cardId;
				token.token = java.util.UUID.randomUUID().toString();
				tokenisedCards.put(token.token, card);
				token.requestId = message.requestId;
				send(token);
			} else if (message instanceof dto.AddTokenCardRequest) {
				// The backend stores the card the gateway keeps under the token, under the id it gave it.
				dto.AddTokenCardRequest request = (dto.AddTokenCardRequest) message;
				dto.SavedCard card = tokenisedCards.get(request.token);
				if (card == null || !card.cardId.equals(request.cardId)) {
					send(new Ack(message.requestId, "Unknown card token for " + request.cardId));
					return;
				}
				tokenisedCards.remove(request.token);
				List<dto.SavedCard> list = cards.computeIfAbsent(deviceId, id -> new CopyOnWriteArrayList<>());
				card.isDefault = list.isEmpty();
				list.add(card);
				card.requestId = message.requestId;
				send(card);
			} else if (message instanceof dto.CardChange) {
				changeCard((dto.CardChange) message);
			} else if (message instanceof app.domain.CardsRequest) {
				// The device's saved cards: those with the given references, or all of them when none is given.
				List<String> wanted = ((app.domain.CardsRequest) message).cardReferences;
				dto.CardList answer = new dto.CardList();
				for (dto.SavedCard card : cards.getOrDefault(deviceId, List.of())) {
					if (wanted.isEmpty() || wanted.contains(card.cardId)) answer.cards.add(card);
				}
				answer.requestId = message.requestId;
				send(answer);
			} else if (message instanceof Snapshot) {
				Snapshot account = (Snapshot) message;
				Map<String, Snapshot> own = accounts.computeIfAbsent(deviceId, id -> new ConcurrentHashMap<>());
				if (account.id == null) account.id = new DeviceId(deviceId + "-a" + (own.size() + 1));
				send(new Ack(account.requestId, ""));
				account.requestId = 0;
				own.put(account.id.value, account);
				push(deviceId, new Sample(account.id));
			} else if (message instanceof Record) {
				Record detail = (Record) message;
				send(new Ack(detail.requestId, ""));
				detail.requestId = 0;
				details.put(detail.id.value + "/" + detail.tag, detail);
			} else if (message instanceof AccountRequest) {
				Snapshot account = findAccount(((AccountRequest) message).deviceId);
				answer(message, account == null ? null : new Snapshot(account.id, account.name, account.balance), "Unknown account");
			} else if (message instanceof AccountDetailsRequest) {
				AccountDetailsRequest request = (AccountDetailsRequest) message;
				Record detail = details.get(request.deviceId.value + "/" + request.tag);
				answer(message, detail == null ? null : new Record(detail.id, detail.tag, detail.text), "No such detail");
			} else if (message instanceof VersionedId) {
				VersionedId request = (VersionedId) message;
				send(new Ack(message.requestId, ""));
				push(deviceId, page(request.id, request.version));
			} else if (message instanceof UpdateOrderRequest) {
				pay((UpdateOrderRequest) message);
			} else if (message instanceof messages.CardPaymentRequest) {
				payByCard((messages.CardPaymentRequest) message);
			} else if (message instanceof messages.ThreeDsCancel) {
				// The passenger left the bank page: the pending payment is dropped and the order waits for a payment again.
				String orderId = ((messages.ThreeDsCancel) message).orderId;
				messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(orderId);
				String[] pending = pendingThreeDs.remove(orderId);
				send(new Ack(message.requestId, pending == null || order == null ? "No 3-D Secure check for " + orderId : ""));
				if (pending != null && order != null) {
					order.threeDsUrl = "";
					push(deviceId, order);
				}
			} else if (message instanceof messages.TipRequest) {
				setTip((messages.TipRequest) message);
			} else if (message instanceof messages.CouponRequest) {
				setCoupon((messages.CouponRequest) message);
			} else if (message instanceof messages.PaymentStatus) {
				messages.PaymentStatus status = (messages.PaymentStatus) message;
				messages.OrderData order = orders.getOrDefault(deviceId, Map.of()).get(status.orderId);
				if (order != null) status.completed = order.status == domain.OrderStatus.FINISHED_PAID;
				answer(message, order == null ? null : status, "Unknown order");
			} else if (message instanceof messages.PlaceList) {
				answer(message, placeList(), "");
			} else if (message instanceof messages.PlaceChange) {
				changePlaces((messages.PlaceChange) message);
			} else if (message instanceof app.requests.TripsPageRequest) {
				sendTrips((app.requests.TripsPageRequest) message);
			} else if (message instanceof app.requests.RateTripRequest) {
				rateTrip((app.requests.RateTripRequest) message);
			} else if (message instanceof messages.RouteQuote) {
				quote((messages.RouteQuote) message);
			} else if (message instanceof messages.OrderData) {
				createOrder((messages.OrderData) message);
			} else if (message instanceof app.protocol.JoinReferralRequest) {
				join((app.protocol.JoinReferralRequest) message);
			} else if (message instanceof messages.RewardsRequest) {
				rewards(message);
			} else if (message instanceof messages.WalletCreation) {
				createWallet((messages.WalletCreation) message);
			} else if (message instanceof messages.VoucherActivation) {
				activateVoucher((messages.VoucherActivation) message);
			} else if (message instanceof messages.WalletRemoval) {
				removeWallet((messages.WalletRemoval) message);
			} else if (message instanceof app.protocol.DeleteOrderRequest) {
				deleteOrder((app.protocol.DeleteOrderRequest) message);
			} else if (message instanceof app.domain.CancelReasonsRequest) {
				cancelReasons((app.domain.CancelReasonsRequest) message);
			} else if (message instanceof app.cancellation.CancelOrderRequest) {
				cancelOrder((app.cancellation.CancelOrderRequest) message);
			} else if (message instanceof messages.ItemsRequest) {
				messages.PricingResponse found = new messages.PricingResponse();
				found.items = new ArrayList<>();
				for (messages.ItemKey key : ((messages.ItemsRequest) message).keys) {
					messages.PricingItem text = texts.get(key);
					if (text != null) found.items.add(text);
				}
				answer(message, found, "");
			} else if (message instanceof messages.SelectOrderRequest) {
				radarPoint = ((messages.SelectOrderRequest) message).point;
				radar = true;
				send(new Ack(message.requestId, ""));
				messages.OrderListMessage list = new messages.OrderListMessage();
				list.entries = new ArrayList<>();
				for (Map.Entry<String, double[]> driver : drivers.entrySet()) {
					double[] p = driver.getValue();
					if (nearRadar(radarPoint, p[0], p[1]))
						list.entries.add(new lists.ListState(new DeviceId(driver.getKey()), new model.ProfileKey(p[0], p[1])));
				}
				send(new TimedMessage(System.currentTimeMillis(), list));
			} else if (message instanceof messages.ClearOrdersRequest) {
				radar = false;
				radarPoint = null;
				send(new Ack(message.requestId, ""));
			} else if (message instanceof messages.UserProfileMessage) {
				messages.UserProfileMessage profile = (messages.UserProfileMessage) message;
				send(new Ack(profile.requestId, ""));
				profile.requestId = 0;
				profile.registered = true;
				userProfiles.put(deviceId, profile);
				push(deviceId, profileOf(deviceId));
			} else if (message instanceof SessionSnapshot || message instanceof ProfileChange) {
				keep(message);
			} else if (message.requestId != 0) {
				send(new Ack(message.requestId, "Unsupported request " + message.getId()));
			}
		}
	}
}
