package ads.wrapper;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the activity and callback for sign-in; the config string passed to the constructor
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
	public void isLogin() {
		throw null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Like isLogin, this always throws a NullPointerException.
	 */
	public void login() {
		throw null;
	}
}
