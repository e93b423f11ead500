/*
 * Launches the app's launcher activity under Robolectric and, for each name in the taps property,
 * taps that button and prints the image shown, any new toast, and the wallpaper's size and centre
 * colour. Its static helpers serve MainTest too: desireWallpaperSize fakes the size the wallpaper
 * service reports, tap waits out the threads a click starts before running the main looper, and
 * shown names the drawable on screen. The size must be faked before any wallpaper is set.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import android.app.Activity;
import android.app.IWallpaperManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app in Robolectric and taps the buttons named in -Dtaps, e.g.
 * {@code mvn test -Dtest=Start -Dtaps=next,next,wallpaper}. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static final int WIDTH = 480;
	static final int HEIGHT = 800;

	/** Plays the launcher's part: the wallpaper service answers a desired size of width x height. */
	static void desireWallpaperSize(Context context, int width, int height) {
		// Called for its side effect, so sGlobals exists before it is read.
		WallpaperManager.getInstance(context);
		Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
		Object service = ReflectionHelpers.getField(globals, "mService");
		// A dynamic proxy answers only the two size hints and forwards every other call to the
		// saved service; unwrapping InvocationTargetException rethrows the service's own exception
		// instead of the reflective wrapper.
		ReflectionHelpers.setField(globals, "mService", Proxy.newProxyInstance(
				IWallpaperManager.class.getClassLoader(), new Class<?>[] {IWallpaperManager.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "getWidthHint":
							return width;
						case "getHeightHint":
							return height;
						default:
							try {
								return method.invoke(service, args);
							} catch (InvocationTargetException e) {
								throw e.getCause();
							}
					}
				}));
	}

	/** Taps the button, waits for any thread it starts (HeavyLifter's), then runs what that posts. */
	static void tap(Activity app, int button) throws InterruptedException {
		// getAllStackTraces returns a new map, so this set is a snapshot taken before the click.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		app.findViewById(button).performClick();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) {
				// Each new thread gets up to 10 seconds; one still running after that is left, and
				// the looper runs anyway.
				t.join(10000);
			}
		}
		ShadowLooper.idleMainLooper();
	}

	/** The name of the image that the app shows. */
	static String shown(Activity app) {
		ImageView image = app.findViewById(R.id.ImageView01);
		// Maps the drawable back to its resource id, then to an entry name such as img0.
		return app.getResources().getResourceEntryName(Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		desireWallpaperSize(context, WIDTH, HEIGHT);
		// Asks the package manager for the launch activity rather than naming Main.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity app = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		Map<String, Integer> buttons = Map.of("pri", R.id.ImageButtonPri, "next", R.id.ImageButtonNext,
				"wallpaper", R.id.ImageButtonWallpapers);
		// With no property, split gives one empty string, which the check skips, so the app only
		// starts; a name other than pri, next or wallpaper gives null, and unboxing it for tap
		// throws NullPointerException.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			tap(app, buttons.get(tap));
			System.out.println(tap + ": showing " + shown(app));
			Toast toast = ShadowToast.getLatestToast();
			if (toast != null) {
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
				// Cleared so the next tap prints only the toast it raised.
				ShadowToast.reset();
			}
			Bitmap wallpaper = Shadows.shadowOf(WallpaperManager.getInstance(context))
					.getBitmap(WallpaperManager.FLAG_SYSTEM);
			if (wallpaper != null) {
				// Masking off alpha leaves RGB for %06X, so opaque red 0xFFFF0000 prints as
				// FF0000.
				System.out.printf("  wallpaper: %dx%d, centre #%06X%n", wallpaper.getWidth(),
						wallpaper.getHeight(),
						wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2) & 0xFFFFFF);
			}
		}
	}
}
