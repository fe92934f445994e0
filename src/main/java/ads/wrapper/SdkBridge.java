/*
 * Keeps the activity and the pay-result callback given to the constructor for later use. The
 * config string is not stored, and onActivityResult does nothing with its arguments.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class SdkBridge {
	public Activity activity = null;
	public StatusCallback listener = null;

	public SdkBridge(String config, Activity activity, StatusCallback listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Always throws NullPointerException; register below does the same.
	 */
	public void payItem(String itemId, String itemType) {
		throw null;
	}

	public void register(JSONObject params) {
		throw null;
	}
}
