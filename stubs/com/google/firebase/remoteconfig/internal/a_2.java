package com.google.firebase.remoteconfig.internal;

/** Stand-in for Remote Config's ConfigFetchHandler (obfuscated a_2). */
public final class a_2 {
	/** FetchResponse. */
	public static class a_3 {
	}
}
