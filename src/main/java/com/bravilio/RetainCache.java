/*
 * A lazily made process-wide holder whose public mRetainedCache field keeps a Cache for whoever
 * sets it.
 */
package com.bravilio;

// keeps one bitmap cache alive across screens
public class RetainCache {

	public Cache mRetainedCache;
	private static RetainCache sRetainCache;

	/**
	 * synchronized, so two first calls on different threads still make one instance.
	 */
	public static synchronized RetainCache getOrCreateRetainableCache() {
		if (sRetainCache == null) {
			sRetainCache = new RetainCache();
		}
		return sRetainCache;
	}
}
