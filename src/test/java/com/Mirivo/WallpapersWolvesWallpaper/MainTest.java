/*
 * Drives Main end to end through Start's helpers: paging both ways with wraparound, and setting
 * the image shown as the wallpaper at a desired size of 480 x 800.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import static org.junit.Assert.assertEquals;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void startApp() {
		// Static state, reset so ads timed by earlier tests don't change what this one sees.
		AdsClassAct.mShowAdsActTime = 0;
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void browsesBothWaysAndWrapsRound() throws Exception {
		assertEquals("img0", Start.shown(main));
		// Going back from index 0 wraps to the last of the thirty images.
		Start.tap(main, R.id.ImageButtonPri);
		assertEquals("img29", Start.shown(main));
		Start.tap(main, R.id.ImageButtonNext);
		assertEquals("img0", Start.shown(main));
		Start.tap(main, R.id.ImageButtonNext);
		assertEquals("img1", Start.shown(main));
		Start.tap(main, R.id.ImageButtonPri);
		assertEquals("img0", Start.shown(main));
	}

	@Test
	public void setsTheImageShownAsWallpaperAtTheDesiredSize() throws Exception {
		// The size hints must be faked before the tap so HeavyLifter reads 480 x 800.
		Start.desireWallpaperSize(main, Start.WIDTH, Start.HEIGHT);
		Start.tap(main, R.id.ImageButtonNext);
		Start.tap(main, R.id.ImageButtonNext);
		// Two next taps put the index at 2; tap waits for the worker thread and runs the message
		// it posts, so bitmap and toast are ready.
		Start.tap(main, R.id.ImageButtonWallpapers);

		Bitmap wallpaper = Shadows.shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(Start.WIDTH, wallpaper.getWidth());
		assertEquals(Start.HEIGHT, wallpaper.getHeight());
		// img2's top-left pixel is expected at both the centre and the corner of the wallpaper.
		int img2 = BitmapFactory.decodeResource(main.getResources(), R.drawable.img2).getPixel(0, 0);
		assertEquals(img2, wallpaper.getPixel(Start.WIDTH / 2, Start.HEIGHT / 2));
		assertEquals(img2, wallpaper.getPixel(0, 0));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}
}
