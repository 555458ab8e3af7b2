/*
 * Stand-in for Google's push service client (Google Cloud Messaging), which can't be had here.
 * It does not reach any push server: register() hands back a registration id made on this device.
 */
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	public String register(String... senderIds) throws IOException {
		if (senderIds.length == 0) {
			throw new IOException("MISSING_SENDER");
		}
		// Only the first sender counts; the real service registers all given senders.
		return senderIds[0] + ":" + UUID.randomUUID();
	}
}
