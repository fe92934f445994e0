package ads.wrapper;

import org.json.JSONObject;

/**
 * Receives the outcome of a consent flow, with or without an accompanying JSON payload.
 */
public interface ConsentCallback {
	void onFinished(boolean success);

	void onFinishedWithData(boolean success, JSONObject data);
}
