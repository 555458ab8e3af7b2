/*
 * Callbacks that screens implement to learn whether a remote call they started ended with a result
 * or an error.
 */
package com.bravilio;

public interface CompleteListener {

	public void onRemoteCallComplete(Object result);

	public void onRemoteErrorOccur(Object error);
}
