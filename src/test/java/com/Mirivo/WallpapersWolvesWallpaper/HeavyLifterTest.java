/*
 * Tests HeavyLifter's two bitmap-scaling helpers on solid red bitmaps. LYZoomBitmap must return
 * exactly the requested size and recycle its source only when it made a new bitmap; the
 * NoRecycleOldBitmap variant must leave its source readable.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeavyLifterTest {
	private final HeavyLifter lifter =
			new HeavyLifter(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));

	/**
	 * Returns an immutable copy, so the helpers get a bitmap they can't draw into.
	 */
	private static Bitmap image(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	@Test
	public void zoomScalesExactlyAndRecyclesTheSourceOnlyWhenItMadeANewBitmap() {
		Bitmap source = image(100, 50);
		// Scales width by 0.3 and height by 1.4, so a non-uniform stretch is checked both ways.
		Bitmap zoomed = lifter.LYZoomBitmap(source, 30, 70);
		assertEquals(30, zoomed.getWidth());
		assertEquals(70, zoomed.getHeight());
		assertTrue(source.isRecycled());

		Bitmap same = image(100, 50);
		// Asking for the source's own size returns that very object, which must stay usable.
		assertSame(same, lifter.LYZoomBitmap(same, 100, 50));
		assertFalse(same.isRecycled());
	}

	@Test
	public void zoomWithoutRecycleLeavesTheSourceUsable() {
		Bitmap source = image(100, 50);
		Bitmap zoomed = lifter.LYZoomBitmapNoRecycleOldBitmap(source, 30, 70);
		assertEquals(30, zoomed.getWidth());
		assertEquals(70, zoomed.getHeight());
		assertFalse(source.isRecycled());
		// Reading the far corner after scaling shows the source's pixels are still there.
		assertEquals(Color.RED, source.getPixel(99, 49));
	}
}
