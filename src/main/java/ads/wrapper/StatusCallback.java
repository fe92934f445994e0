package ads.wrapper;

/**
 * Reports the result of paying for an item with a success flag and message.
 */
public interface StatusCallback {
	void onPayResult(String itemId, boolean success, String message);
}
