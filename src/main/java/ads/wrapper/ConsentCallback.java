package ads.wrapper;

import org.json.JSONObject;

/**
 * Receives the outcome of a sign-in check or sign-in, with or without an accompanying JSON payload.
 */
public interface ConsentCallback {
	void onIsLoginResult(boolean success);

	void onLoginResult(boolean success, JSONObject data);
}
