/*
 * Checks, through Main, the ad behaviour it inherits from AdsClassAct: where the banner sits, how
 * its visibility cycles, that the cycle stops on destroy, and when interstitials open. The
 * interstitial tests hinge on the static mShowAdsActTime, which records when one last opened and
 * is shared by all activities and tests, so it is zeroed before each test. The ad classes keep
 * static no-fill switches, which are cleared after each test, and a dialog's message tells which
 * network opened it.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.millennialmedia.android.MMInterstitial;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsClassActTest {
	/**
	 * Three minutes in milliseconds, 180000: the gap the tests expect between two interstitials.
	 */
	private static final long COOLDOWN = 3 * 60 * 1000;

	@Before
	public void noAdShownYet() {
		// Zero puts the last interstitial far in the past, so the first activity may show one at
		// once.
		AdsClassAct.mShowAdsActTime = 0;
	}

	@After
	public void fill() {
		// Both switches are static, so one left set would starve every later test of ads.
		InterstitialAd.setNoFill(false);
		MMInterstitial.setNoFill(false);
	}

	/**
	 * The ad fields are set before setup runs onCreate, which calls initAds; idling afterwards
	 * runs what the ad classes post to the main looper, such as InterstitialAd's load answer.
	 */
	private static Main start(int bannerTop, int showInterstitial) {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class);
		controller.get().mAdsBannerTop = bannerTop;
		controller.get().mShowInterstitialAd = showInterstitial;
		Main main = controller.setup().get();
		ShadowLooper.idleMainLooper();
		return main;
	}

	private static String latestAd() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Assumes the latest dialog is an AlertDialog, which is what both interstitial classes
		// open.
		return dialog == null ? null : String.valueOf(Shadows.shadowOf((AlertDialog) dialog).getMessage());
	}

	@Test
	public void bannerSitsAtTheChosenEdgeAndCyclesEveryTwentySeconds() {
		// With top 1 the banner's top lines up with the content's top; with 0 their bottom edges
		// line up.
		for (int top = 0; top <= 1; top++) {
			Main main = start(top, 1);
			AdView banner = ReflectionHelpers.getField(main, "adView");
			View content = main.findViewById(android.R.id.content);
			int[] b = new int[2];
			int[] c = new int[2];
			banner.getLocationInWindow(b);
			content.getLocationInWindow(c);
			if (top == 1) {
				assertEquals(c[1], b[1]);
			} else {
				assertEquals(c[1] + content.getHeight(), b[1] + banner.getHeight());
			}
			assertTrue(banner.getHeight() > 0);
		}

		AdView banner = ReflectionHelpers.getField(start(0, 1), "adView");
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Checks fall at 2, 22, 42, 62, 82 and 102 seconds after start, giving the hidden, shown,
		// shown, hidden, hidden, shown pattern below.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		int[] cycle = {View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE};
		for (int i = 0; i < cycle.length; i++) {
			if (i > 0) {
				ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
			}
			assertEquals("step " + i, cycle[i], banner.getVisibility());
		}

		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		Main main = controller.get();
		// After destroy nothing may keep mRunnable queued, or the banner cycle would outlive the
		// activity.
		controller.destroy();
		assertFalse(main.mHandler.hasCallbacks(main.mRunnable));
	}

	@Test
	public void interstitialShowsOnceLoadedAndWaitsOutTheCooldown() {
		long before = System.currentTimeMillis();
		Main main = start(0, 1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("AdMob interstitial", latestAd());
		long opened = AdsClassAct.mShowAdsActTime;
		assertTrue(opened >= before);

		// Still inside the cooldown, so neither call may open a second dialog or touch the
		// timestamp.
		main.execSmartWall();
		main.randomStartSmartWallAd();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(opened, AdsClassAct.mShowAdsActTime);

		// Moving the last showing back by COOLDOWN + 1 ms makes the cooldown just over, so
		// execSmartWall opens a second dialog and stamps a new time.
		AdsClassAct.mShowAdsActTime = opened - COOLDOWN - 1;
		main.execSmartWall();
		ShadowLooper.idleMainLooper();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(AdsClassAct.mShowAdsActTime >= opened);
	}

	@Test
	public void interstitialStaysHiddenWhenTurnedOff() {
		// mShowInterstitialAd 0 keeps any interstitial from showing and leaves the timestamp at 0.
		start(0, 0);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		assertEquals(0, AdsClassAct.mShowAdsActTime);
	}

	@Test
	public void millennialMediaFillsInWhenAdMobHasNoAd() {
		// Set before start so AdMob's first load fails and Millennial Media fills in.
		InterstitialAd.setNoFill(true);
		long before = System.currentTimeMillis();
		Main main = start(0, 1);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("Millennial Media interstitial", latestAd());
		assertTrue(AdsClassAct.mShowAdsActTime >= before);

		MMInterstitial.setNoFill(true);
		// A time of 1 ms puts the cooldown long past, so no-fill from both networks is the only
		// reason left for no dialog and an unchanged timestamp.
		AdsClassAct.mShowAdsActTime = 1;
		main.execSmartWall();
		ShadowLooper.idleMainLooper();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(1, AdsClassAct.mShowAdsActTime);
	}
}
