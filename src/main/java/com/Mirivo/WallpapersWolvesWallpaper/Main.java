/*
 * Lets the user page through thirty wallpaper drawables and set the one shown as the system
 * wallpaper. Previous and next both go through show, which keeps the shared index current in range
 * and updates the ImageView. The wallpaper button hands images[current] and handler to a new
 * HeavyLifter, whose SUCCESS or FAIL message comes back to handler; handler shows a toast and,
 * only on success, calls execSmartWall.
 */
package com.Mirivo.WallpapersWolvesWallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Launcher activity: browses the wallpapers one at a time and sets the one shown as the wallpaper.
 */
public class Main extends AdsClassAct {
	/**
	 * Browsing order; show takes a remainder by this array's length, so it must not be empty.
	 */
	private final int[] images = {
		R.drawable.img0, R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
		R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9,
		R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14,
		R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19,
		R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24,
		R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28, R.drawable.img29
	};
	private int current = 0;
	private ImageView imageView;

	/**
	 * Messages whose what is neither SUCCESS nor FAIL are ignored.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == HeavyLifter.SUCCESS) {
				Toast.makeText(Main.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
				execSmartWall();
			} else if (msg.what == HeavyLifter.FAIL) {
				Toast.makeText(Main.this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		imageView = (ImageView) findViewById(R.id.ImageView01);
		imageView.setImageResource(images[current]);

		findViewById(R.id.ImageButtonPri).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(current - 1);
			}
		});
		findViewById(R.id.ImageButtonNext).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(current + 1);
			}
		});
		findViewById(R.id.ImageButtonWallpapers).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HeavyLifter(Main.this, handler).setResourceAsWallpaper(images[current]);
			}
		});

		initAds();
	}

	/** Shows the image at index, wrapping round at either end. */
	private void show(int index) {
		// Adding the length first keeps the result non-negative, since Java's % keeps the
		// dividend's sign: (-1 + 30) % 30 = 29 and (30 + 30) % 30 = 0. This holds because callers
		// pass only current - 1 or current + 1.
		current = (index + images.length) % images.length;
		imageView.setImageResource(images[current]);
		randomStartSmartWallAd();
	}
}
