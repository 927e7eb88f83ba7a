package com.google.firebase.remoteconfig.internal;

/** Stand-in for Remote Config's ConfigFetchHandler. */
public final class ConfigFetchHandler {
	/**
	 * Has no members here, unlike Remote Config's FetchResponse, which carries the fetch status.
	 */
	public static class FetchResponse {
	}
}
