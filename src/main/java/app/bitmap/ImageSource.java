/*
 * Base type for image loaders that Picasso requests are routed to: canHandle says whether a
 * subclass takes a Request, and load returns a LoadResult holding either a decoded Bitmap or a raw
 * Source. Subclasses inherit defaults of no retries, no replay and no network use. The static
 * helpers serve a two-pass decode. createBitmapOptions asks for a bounds-only pass when the
 * request has a size, then computeSampleSize reads the measured outWidth and outHeight, sets
 * inSampleSize and switches inJustDecodeBounds off for the real decode.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import okio.Source;

import java.io.IOException;
import java.util.Objects;

public abstract class ImageSource {
	public abstract boolean canHandle(final Request request);

	public abstract LoadResult load(final Request data, final int networkPolicy) throws IOException;

	public int getRetryCount() {
		return 0;
	}

	public boolean supportsReplay() {
		return false;
	}

	public boolean supportsNetwork(boolean airplaneMode, NetworkInfo info) {
		return false;
	}

	public static BitmapFactory.Options createBitmapOptions(final Request data) {
		final boolean justBounds = data.hasSize();
		final boolean hasConfig = data.config != null;
		// Stays null when the request has no size, no config and no purgeable flag, so callers
		// then decode with default options.
		BitmapFactory.Options options = null;
		if (justBounds || hasConfig || data.purgeable) {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = justBounds;
			options.inInputShareable = options.inPurgeable = data.purgeable;
			if (hasConfig) {
				options.inPreferredConfig = data.config;
			}
		}
		return options;
	}

	public static void computeSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
		calculateInSampleSize(reqWidth, reqHeight, options.outWidth, options.outHeight, options, request);
	}

	public static void calculateInSampleSize(int reqWidth, int reqHeight, int width, int height, BitmapFactory.Options options, Request request) {
		int sampleSize = 1;
		// An image no larger than the target on either side keeps sampleSize 1. A zero target side
		// leaves that side unconstrained, so only the other ratio counts.
		if (height > reqHeight || width > reqWidth) {

			if (reqHeight == 0) {
				sampleSize = (int) Math.floor((float) width / (float) reqWidth);
			} else if (reqWidth == 0) {
				sampleSize = (int) Math.floor((float) height / (float) reqHeight);
			} else {

				final int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
				final int widthRatio = (int) Math.floor((float) width / (float) reqWidth);


				// Example: a 4000x3000 image against 1000x1000 gives widthRatio 4 and heightRatio
				// 3. centerInside takes 4 so both sides fit, otherwise 3 is used. With min, a side
				// below its target floors to 0 (500x2000 gives 0), which BitmapFactory treats as
				// 1.
				sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
			}

		}
		options.inSampleSize = sampleSize;
		// Turning the flag off lets the same options object drive the full decode after the bounds
		// pass.
		options.inJustDecodeBounds = false;
	}

	public static final class LoadResult {
		public final Bitmap bitmap;
		public final Source source;
		public final Picasso.LoadedFrom loadedFrom;
		public final int exifOrientation;

		/**
		 * Stream result: bitmap is null and EXIF orientation defaults to 0. A null source fails
		 * requireNonNull before the XOR check runs.
		 */
		public LoadResult(Source source, Picasso.LoadedFrom loadedFrom) {
			this(null, Objects.requireNonNull(source, "source == null"), loadedFrom, 0);
		}

		public LoadResult(Bitmap bitmap, Source source, Picasso.LoadedFrom loadedFrom,
				   int exifOrientation) {
			// exactly one of bitmap and source must be set
			if (!((bitmap != null) ^ (source != null))) {
				// Reached when both are null or both are set.
				throw new AssertionError();
			}
			this.bitmap = bitmap;
			this.source = source;
			this.loadedFrom = Objects.requireNonNull(loadedFrom, "loadedFrom == null");
			this.exifOrientation = exifOrientation;
		}
	}
}
