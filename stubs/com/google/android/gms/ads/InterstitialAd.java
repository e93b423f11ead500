// Stand-in for the AdMob SDK (com.google.android.gms.ads), which no registry here serves.
// loadAd answers onAdLoaded, or onAdFailedToLoad(ERROR_CODE_NO_FILL) once a test has called
// setNoFill(true); show() opens a plain dialog and answers onAdOpened.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private static boolean noFill;

	private final Context context;
	private AdListener listener = new AdListener() {
	};

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/** For tests only: whether AdMob has no ad to serve. */
	public static void setNoFill(boolean value) {
		noFill = value;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (noFill) {
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				} else {
					listener.onAdLoaded();
				}
			}
		});
	}

	/**
	 * This stub opens a dialog even when nothing has loaded. The real InterstitialAd shows nothing
	 * then.
	 */
	public void show() {
		new AlertDialog.Builder(context).setMessage("AdMob interstitial").show();
		listener.onAdOpened();
	}
}
