/*
 * Shows a full-screen privacy notice and stores consent as a JSON file in the app's files
 * directory. Agree writes {"agreed":true} through saveAgreement, tells the listener and dismisses
 * the popup; reject finishes the activity and ends the process. hasAgreed and loadAgreement read
 * that same file back.
 */
package privacy.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class PrivacyPopup extends PopupWindow {
	/**
	 * Both saveAgreement and loadAgreement append this to getFilesDir(), so changing it hides
	 * consent that was already saved.
	 */
	public static String privacyFilePath = "/gs/_xiaomi_cn_privacy.sav";
	public Activity activity = null;
	public boolean canDecline = true;
	public PrivacyPopup.AgreementListener listener = null;

	public PrivacyPopup(final Activity activity, boolean canDecline, PrivacyPopup.AgreementListener listener) {
		this.setFocusable(true);
		this.activity = activity;
		this.canDecline = canDecline;
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View contentView = inflater.inflate(R.layout.popup_layout,null);
		this.setContentView(contentView);
		Point size = new Point();
		// The size is read only once, here, so the popup fills the screen as it was at
		// construction.
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		this.setWidth(size.x);
		this.setHeight(size.y);

		final TextView content = (TextView)contentView.findViewById(R.id.content);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		Button button = (Button)contentView.findViewById(R.id.btnAgree);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A failed save is ignored: the listener is still told and the popup still closes,
				// yet hasAgreed may stay false later.
				try {
					JSONObject agreement = new JSONObject();
					agreement.put("agreed", true);
					saveAgreement(PrivacyPopup.this.activity, agreement);
				} catch (Exception e) {
				}

				if (PrivacyPopup.this.listener != null) {
					PrivacyPopup.this.listener.onAgreed();
				}

				PrivacyPopup.this.dismiss();
			}
		});
		button = (Button)contentView.findViewById(R.id.btnReject);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calling finish and then System.exit(0) ends the whole process, not just this
				// activity.
				PrivacyPopup.this.activity.finish();
				System.exit(0);
			}
		});
		// Zero height plus INVISIBLE removes the reject button's space; the cast assumes its
		// parent is a LinearLayout.
		if (!canDecline) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)button.getLayoutParams();
			layoutParams.height = 0;
			button.setLayoutParams(layoutParams);
			button.setVisibility(View.INVISIBLE);
		}

	}

	public static void saveAgreement(Activity activity, JSONObject agreement) {
		String text = agreement.toString();
		String path = activity.getFilesDir().getAbsolutePath() + privacyFilePath;
		File file = new File(path);
		FileOutputStream fileStream = null;
		BufferedOutputStream bufferedStream = null;

		try {
			// Missing parent folders are created first; an existing file is overwritten from the
			// start, not appended to.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
			}

			fileStream = new FileOutputStream(file);
			bufferedStream = new BufferedOutputStream(fileStream);
			// Any I/O error is swallowed; the finally block closes both streams again.
			bufferedStream.write(text.getBytes());
			bufferedStream.close();
			fileStream.close();
		} catch (Exception e) {
		} finally {
			try {
				if (bufferedStream != null) {
					bufferedStream.close();
				}

				if (fileStream != null) {
					fileStream.close();
				}
			} catch (Exception e) {
			}

		}

	}

	public static boolean hasAgreed(Activity activity) {
		// True for any stored JSON object, whatever it holds; for example, {"agreed":false} also
		// counts.
		return loadAgreement(activity) != null;
	}

	public static JSONObject loadAgreement(Activity activity) {
		String path = activity.getFilesDir().getAbsolutePath() + privacyFilePath;
		File file = new File(path);
		if (!file.exists()) {
			return null;
		} else {
			StringBuilder builder = new StringBuilder();
			FileInputStream fileStream = null;
			InputStreamReader streamReader = null;
			BufferedReader reader = null;

			JSONObject result;
			try {
				fileStream = new FileInputStream(file);
				streamReader = new InputStreamReader(fileStream);
				reader = new BufferedReader(streamReader);

				// lines are joined with "\n", without a trailing one
				String line = reader.readLine();
				// An empty file gives null from the first readLine, which append writes as "null";
				// parsing that below throws, so null is returned.
				while (true) {
					builder.append(line);
					line = reader.readLine();
					if (line == null) {
						break;
					}
					builder.append("\n");
				}

				reader.close();
				streamReader.close();
				fileStream.close();
			} catch (Exception e) {
				// A read error prints a stack trace and returns null after the finally block
				// closes the streams.
				e.printStackTrace();
				return null;
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}

					if (streamReader != null) {
						streamReader.close();
					}

					if (fileStream != null) {
						fileStream.close();
					}
				} catch (Exception e) {
				}

			}

			// Text that is not a JSON object also gives null, which hasAgreed treats as no
			// consent.
			try {
				String text = builder.toString();
				result = new JSONObject(text);
				return result;
			} catch (Exception e) {
				result = null;
				return result;
			}
		}
	}

	public void togglePopup(View anchor) {
		if (!this.isShowing()) {
			// TOP | START with zero offsets pins the popup's corner to the top-left of the
			// anchor's window.
			this.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
		} else {
			this.dismiss();
		}

	}

	public interface AgreementListener {
		void onAgreed();
	}
}
