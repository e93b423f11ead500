// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks; this
// empty class lets WallpaperManager load under Robolectric on SDK 35. It is not part of the app.
package android.app.wallpaper;

public final class WallpaperDescription {
}
