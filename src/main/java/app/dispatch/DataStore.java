/*
 * fetch serialises the request, sends it through post() to the server's /fetch path, and parses
 * the answer as a CampaignBatch. try-with-resources closes the stream after parsing. Any network
 * failure or non-200 status surfaces as IOException.
 */
package app.dispatch;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import messages.CampaignBatch;
import messages.FetchRequest;

import regioninfo.RegionInfo;

/** Fetches the eligible campaigns from the in-app messaging server (POST /fetch, protobuf bodies). */
public class DataStore {
	public final RegionInfo server;

	public DataStore(RegionInfo server) {
		this.server = server;
	}

	public CampaignBatch fetch(FetchRequest request) throws IOException {
		try (InputStream in = post(server, "/fetch", request.toByteArray())) {
			return CampaignBatch.parser().parseFrom(in);
		}
	}

	/** Posts bytes and returns the answer's body; a status other than 200 throws. */
	public static InputStream post(RegionInfo server, String path, byte[] body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(server.url(path)).openConnection();
		// 30-second connect and read limits, so a stalled server fails with an IOException instead
		// of blocking the thread.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-protobuf");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body);
		}
		// getResponseCode waits for the status after the body is sent. The caller owns the
		// returned stream and must close it.
		if (connection.getResponseCode() != 200) {
			throw new IOException("In-app messaging server answered " + connection.getResponseCode());
		}
		return connection.getInputStream();
	}
}
