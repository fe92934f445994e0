package ads.wrapper;

/**
 * Reports the result of a named SDK action with a success flag and message.
 */
public interface StatusCallback {
	void onSdkResult(String action, boolean success, String message);
}
