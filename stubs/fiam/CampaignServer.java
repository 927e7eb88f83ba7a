package fiam;

import campaign.Campaign;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import messages.CampaignBatch;
import messages.CampaignImpression;
import messages.FetchRequest;

import metrics.CampaignEvent;

/**
 * Stand-in for the Firebase In-App Messaging server, which can't be had: a plain HTTP server on
 * loopback with protobuf bodies. POST /campaigns stores a Campaign it is given (by campaign id);
 * POST /fetch answers a FetchRequest with the stored campaigns the installation has not seen
 * (test campaigns always), valid for a day; POST /events stores a CampaignEvent.
 * Run: java -cp <classes> fiam.CampaignServer [port].
 */
public class CampaignServer {
	public final HttpServer server;
	public final Map<String, Campaign> campaigns = new ConcurrentHashMap<>();
	public final List<CampaignEvent> events = new CopyOnWriteArrayList<>();

	public CampaignServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// The caller posts campaigns here; the real In-App Messaging service has no such path, and
		// its campaigns are made in the Firebase console.
		server.createContext("/campaigns", exchange -> {
			Campaign campaign = Campaign.parser().parseFrom(body(exchange));
			campaigns.put(campaign.hasPrimaryPayload() ? campaign.getPrimaryPayload().getId()
					: campaign.getSecondaryPayload().getId(), campaign);
			answer(exchange, new byte[0]);
		});
		// Plain HTTP with a protobuf body, where the SDK reaches the real service over gRPC.
		server.createContext("/fetch", exchange -> {
			FetchRequest request = FetchRequest.parser().parseFrom(body(exchange));
			Set<String> seen = new HashSet<>();
			for (CampaignImpression impression : request.getAlreadySeenCampaignsList()) seen.add(impression.getCampaignId());
			CampaignBatch.Builder batch = CampaignBatch.newBuilder()
					.setExpirationEpochTimestampMillis(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
			campaigns.forEach((id, campaign) -> {
				if (campaign.getIsTestCampaign() || !seen.contains(id)) batch.addCampaigns(campaign);
			});
			answer(exchange, batch.build().toByteArray());
		});
		server.createContext("/events", exchange -> {
			events.add(CampaignEvent.parser().parseFrom(body(exchange)));
			answer(exchange, new byte[0]);
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static byte[] body(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			return in.readAllBytes();
		}
	}

	private static void answer(HttpExchange exchange, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		CampaignServer server = new CampaignServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("In-app messaging stand-in on 127.0.0.1:" + server.getPort());
	}
}
