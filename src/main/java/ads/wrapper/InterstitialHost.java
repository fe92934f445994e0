package ads.wrapper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the activity and callback for an interstitial; the config string passed to the constructor
 * is not stored.
 */
public class InterstitialHost {
	public AppCompatActivity activity = null;
	public ConsentCallback callback = null;

	public InterstitialHost(String config, AppCompatActivity activity, ConsentCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Throws a NullPointerException on every call, so callers must not invoke it.
	 */
	public void load() {
		throw null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Like load, this always throws a NullPointerException.
	 */
	public void show() {
		throw null;
	}
}
