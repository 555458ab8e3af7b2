/*
 * Callback that receives the raw response text when a fetch finishes.
 */
package com.bravilio;

public interface FetchListener {

	
	public void fetchFinish(String output);
}
