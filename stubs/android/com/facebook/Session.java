/*
 * Stand-in for the Facebook sign-in session, which can't be had here.
 * It keeps the active session and its open/closed state on this device; nothing reaches Facebook.
 */
package com.facebook;

import android.content.Context;

public class Session {

	private static Session activeSession;
	private boolean closed;

	public Session(Context context) {
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public boolean isClosed() {
		return closed;
	}

	public void closeAndClearTokenInformation() {
		// Only flags closed; the SDK also clears the cached token.
		closed = true;
	}
}
