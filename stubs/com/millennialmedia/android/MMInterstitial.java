// Stand-in for the Millennial Media SDK (com.millennialmedia.android), which no registry here serves.
// fetch() answers requestCompleted(this), or requestFailed once a test has called
// setNoFill(true); display() opens a plain dialog.
package com.millennialmedia.android;

import android.app.AlertDialog;
import android.content.Context;

public class MMInterstitial implements MMAd {
	private static boolean noFill;

	private final Context context;
	private RequestListener listener = new RequestListener.RequestListenerImpl();

	public MMInterstitial(Context context) {
		this.context = context;
	}

	/** For tests only: whether Millennial Media has no ad to serve. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public void setMMRequest(MMRequest request) {
	}

	public void setApid(String apid) {
	}

	public void setListener(RequestListener requestListener) {
		listener = requestListener;
	}

	public void fetch() {
		if (noFill) {
			listener.requestFailed(this, new MMException("No ad to serve"));
		} else {
			listener.requestCompleted(this);
		}
	}

	public void display() {
		new AlertDialog.Builder(context).setMessage("Millennial Media interstitial").show();
	}
}
