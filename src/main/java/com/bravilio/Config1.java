/*
 * Shared constants: a server base URL, a placeholder project id and the key names used in
 * messages.
 */
package com.bravilio;

public interface Config1 {

    String APP_SERVER_URL = "http://192.168.1.7";

    // Google Project Number
    String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    String MESSAGE_KEY = "message";

    String REGISTER_NAME = "name";
    String TO_NAME = "toName";

}
