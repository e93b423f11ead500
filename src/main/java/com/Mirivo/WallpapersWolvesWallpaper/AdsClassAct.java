/*
 * Base activity that gives its subclasses ads: an AdMob banner laid over the top or bottom of the
 * window, an AdMob interstitial, and a Millennial Media interstitial that is fetched when the
 * AdMob one fails to load. onCreate only prepares the Millennial Media interstitial. Subclasses
 * start the AdMob parts through initAds, initBannerAds, initInterstitialAds, execSmartWall or
 * randomStartSmartWallAd, and those do AdMob work only when mAdsType is 1. Every instance shares
 * the static mShowAdsActTime, which is stamped whenever an interstitial is shown, so AdMob loads
 * and shows interstitials only after mInterstitialGapMinutes have passed. A Handler loop keeps
 * toggling the banner's visibility.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.RequestListener;

public class AdsClassAct extends Activity {
	private boolean mSupportAdmobBanner = false;
	private boolean mSupportAdmobFull = false;
	
	/**
	 * Selects the ad network; in the dispatch methods below only the value 1 triggers any AdMob
	 * work.
	 */
	protected int mAdsType = 1;
	/**
	 * 1 pins the banner to the top of the window; any other value pins it to the bottom.
	 */
	protected int mAdsBannerTop = 0;
	/**
	 * When this is not 1, a loaded AdMob interstitial is never shown.
	 */
	protected int mShowInterstitialAd = 1;
	
	/**
	 * Time in ms of the last interstitial shown. It is static, so the gap holds across every
	 * activity extending this class, and its start value of 0 lets the first request through.
	 */
	public static long mShowAdsActTime = 0;
	/**
	 * With 3, the gap works out to 3 * 60 * 1000 = 180000 ms.
	 */
	protected long mInterstitialGapMinutes = 3;
	
	private AdView adView;
	private InterstitialAd interstitialAd;
	
	private String myAdmobBannerid = "YOUR_ADMOB_BANNER_ID";
	private String myAdmobInterstitialid = "YOUR_ADMOB_INTERSTITIAL_ID";
	
	/* millennialmedia ads */
	MMInterstitial  mmMyInterstitial;
	protected void initMMInterstitial()
	{
		// mmMyApid is an instance field set at construction, so it already holds its value when
		// onCreate reaches here, although it is declared further down.
		mmMyInterstitial = new MMInterstitial(this);
		
		MMRequest mmrequest = new MMRequest();
		mmrequest.setAge("28");
		mmrequest.setIncome("65000");
		mmMyInterstitial.setMMRequest(mmrequest);
		
		// need to have an apid for your adspace
		mmMyInterstitial.setApid(mmMyApid);
	}
	
	protected void initMMAdListener()
	{
		// Creates the interstitial if needed so the listener always has an object to attach to.
		if(mmMyInterstitial==null)
			initMMInterstitial();
		
		mmMyInterstitial.setListener(new RequestListener.RequestListenerImpl(){
			@Override
			public void requestFailed(MMAd mmad, MMException exception){
			}
			
			@Override
			public void requestCompleted(MMAd mmad){
				// Displays the ad as soon as the fetch completes and stamps the shared time, so
				// AdMob then waits the full gap.
				mmMyInterstitial.display();
				AdsClassAct.mShowAdsActTime = System.currentTimeMillis();
			}
			
			@Override
			public void MMAdRequestIsCaching(MMAd mmad){
				
			}
	
			@Override
			public void MMAdOverlayLaunched(MMAd mmad){
		
			}
	
			@Override
			public void MMAdOverlayClosed(MMAd mmad){
				
			}
	
			@Override
			public void onSingleTap(MMAd ad) { 
		
			}
	
			
		});
		
	}
	
	protected void requestMMAds()
	{
		// Builds and wires the interstitial when this is called before initMM has run.
		if(mmMyInterstitial==null){
			initMMInterstitial();
			initMMAdListener();
		}
		
		mmMyInterstitial.fetch();
	}
	
		protected void initMM()
		{
		    initMMInterstitial();
			initMMAdListener();
		}
		
		String mmMyApid = "YOUR_MM_APID";
		public int mAdmobTest = 1;
	
	/**
	* 初始化插屏广告
	*/
	private void initAdmobInterstitialAd() {
		mSupportAdmobFull = true;

	    // Create the interstitial ad.
		interstitialAd = new InterstitialAd(this);
	
	
	    interstitialAd.setAdUnitId(myAdmobInterstitialid);
	
	    // Set an AdListener for the interstitial ad.
	    interstitialAd.setAdListener(new MyAdmobAdListener(AdsClassAct.this));
	
		// The load starts right away; the ad is shown later from MyAdmobAdListener.onAdLoaded.
		execAdmobInterstitialAd();
	}

	/**
	* 执行插屏广告
	*/
	private void execAdmobInterstitialAd() {
		// initAdmobInterstitialAd calls back into this method, so on the first call the ad is
		// created and a load is issued from inside the init.
		if (interstitialAd == null) {
			initAdmobInterstitialAd();
		}

	    // Initiate a generic request to load it with an ad.
	    	if((System.currentTimeMillis()-AdsClassAct.mShowAdsActTime) > (mInterstitialGapMinutes * 60) * 1000){
    			// Runs only if more than the gap has passed since mShowAdsActTime; e.g. shown 100
    			// s ago with a 3 min gap, 100000 is not above 180000, so nothing loads.
    			interstitialAd.loadAd(new AdRequest.Builder().build());
		
	    }
	}
	
	/**
	* admob广告监听
	*/
	public class MyAdmobAdListener extends AdListener {
		
		private Context mContext;

			public MyAdmobAdListener(Context context) {
				mContext = context;
			}

			@Override
			public void onAdLoaded() {
				// Checks the gap again because another interstitial may have been shown while this
				// one loaded.
				if ((mShowInterstitialAd == 1) &&  (System.currentTimeMillis()-AdsClassAct.mShowAdsActTime) > (mInterstitialGapMinutes * 60) * 1000) {
					interstitialAd.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Falls back to a Millennial Media interstitial, which displays itself when its
				// fetch completes.
				requestMMAds();
			}

			@Override
			public void onAdOpened() {
				// The gap is counted from the moment the ad opens.
				AdsClassAct.mShowAdsActTime = System.currentTimeMillis();
			}

			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdLeftApplication() {
			}
		}
	
	/**
	* 随机启动插屏广告
	*/

	private int randomStartSmartWallAdAdmob() {
		// Gives values 0 to 134; below 3 is a 3 in 135 chance, about 2.2% per call, and the return
		// of 1 marks that a request was attempted.
		int iRandom = (int) (Math.random() * 135);
		if (iRandom < 3) {
		    execAdmobInterstitialAd();
		    return 1;
		}
		return 0;
	}

	/**
	* 随机启动插屏广告
	*/
	protected void randomStartSmartWallAd() {
		if (mAdsType == 1) {
			randomStartSmartWallAdAdmob();
		}
	}

	/**
	* 初始化admob广告条
	*/
	private void initAdmobBannerAds() {
		mSupportAdmobBanner = true;

		//添加布局容器
		RelativeLayout myNewRL = new RelativeLayout(this);
		//设置参数
		android.widget.RelativeLayout.LayoutParams layp = new android.widget.RelativeLayout.LayoutParams(
			android.widget.RelativeLayout.LayoutParams.FILL_PARENT,
			android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The same params place the container in the window and the AdView inside the container.
		if (1 == mAdsBannerTop) {
			layp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			layp.addRule(RelativeLayout.ALIGN_TOP);
		} else {
			layp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layp.addRule(RelativeLayout.ALIGN_BOTTOM);
		}
		// addContentView lays the container over the existing content instead of replacing it.
		this.addContentView(myNewRL, layp);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(myAdmobBannerid);
		adView.setAdSize(AdSize.BANNER);

		//将admob广告添加进布局
		myNewRL.addView(adView, layp);

		// Start loading the ad.
		adView.loadAd(new AdRequest.Builder().build());
		
	}

	/**
	* 初始化所有广告条
	*/
	private void initAllBanner() {
		if (mAdsType == 1) {
			initAdmobBannerAds();
		} 
	}

	/**
	* 初始化所有插屏广告
	*/
	private void initAllSmartWall() {
		if (mAdsType == 1) {
			initAdmobInterstitialAd();
		}
	}
	
	
	/**
	* 执行插屏广告
	*/
	protected void execSmartWall() {
		if (mAdsType == 1) {
			execAdmobInterstitialAd();
		} 
	}

	/**
	 * Cycle state for mRunnable. Starting from 3, successive runs give 0, 1, 2, 3, which map to
	 * hidden, shown, shown, hidden, so the banner is visible for 40 s and hidden for 40 s.
	 */
	int m_banner_show = 3;
	/**
	 * Requires adView from initAdmobBannerAds. Values 1 and 2 show it; anything else hides it with
	 * INVISIBLE, so its layout space stays.
	 */
	private void bannerShowAdmob(int iShow)
	{
		if (iShow == 1) {
			adView.setVisibility(View.VISIBLE);
		} else if (iShow == 2) {
			adView.setVisibility(View.VISIBLE);
		} else if (iShow == 3) {
			adView.setVisibility(View.INVISIBLE);
		} else {
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	private void bannerShow(int i)
	{
		bannerShowAdmob(i);
	}

	Handler mHandler = new Handler();
	Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Modulo 4 keeps the state within 0 to 3.
			m_banner_show = (m_banner_show+1) % 4;
			bannerShow(m_banner_show);
			
			mHandler.postDelayed(this,20000);
		}
	};

	protected void initBannerAds() {
		initAllBanner();
		// The first toggle runs after 2 s and then repeats every 20 s until onDestroy.
		mHandler.postDelayed(mRunnable,2000);
	}

	protected void initInterstitialAds() {
		initAllSmartWall();
	}

		
	protected void initAds(){
		initBannerAds();
		initAllSmartWall();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Only the Millennial Media interstitial is prepared here; AdMob ads wait until a subclass
		// calls initAds or its parts.
		initMM();
	}

	/** Called when the activity is about to be paused. */
	@Override
	protected void onPause() {
		// adView stays null until a banner is created, hence the null checks here and in onResume
		// and onDestroy.
		if (adView != null) {
			adView.pause();
		}
		
		super.onPause();
	}

	/** Called when the activity will start interacting with the user. */
	@Override
	protected void onResume() {
		super.onResume();   // Always call the superclass method first

		if (adView != null) {
			adView.resume();
		}
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		// Removing the callbacks first stops the loop before the banner it toggles is destroyed.
		mHandler.removeCallbacks(mRunnable);
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
	}
}
