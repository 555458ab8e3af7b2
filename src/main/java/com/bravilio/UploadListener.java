/*
 * Callback that receives the server's raw reply text when an upload finishes.
 */
package com.bravilio;

public interface UploadListener
{
	public void processFinish(String data);
}
