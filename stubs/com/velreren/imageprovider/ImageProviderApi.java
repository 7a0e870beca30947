// Stand-in for the image provider library: loads the images that requests name when they are local
// (a file path, file:// or android.resource://), scaled and rounded as asked, on worker threads, and
// reports every other url (and every unreadable file) as a failure through the callback.
package com.velreren.imageprovider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.imageprovider.util.CornerSpecUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ImageProviderApi {
	private static final ThreadFactory DAEMON = new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageProvider");
			t.setDaemon(true);
			return t;
		}
	};
	private static final IImageProvider sProvider = new LocalImageProvider();

	public static IImageProvider getImageProvider() {
		return sProvider;
	}

	private static class LocalImageProvider implements IImageProvider {
		private final ExecutorService mExecutor = Executors.newFixedThreadPool(2, DAEMON);
		private final ExecutorService mPriorityExecutor = Executors.newSingleThreadExecutor(DAEMON);
		private final Map<Future<?>, String> mTasks = new HashMap<Future<?>, String>();
		private final Map<String, Bitmap> mCache = new HashMap<String, Bitmap>();
		private Context mContext;
		private Bitmap.Config mConfig = Bitmap.Config.ARGB_8888;

		public void initialize(Context context) {
			mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}

		public void setDecodeConfig(Bitmap.Config config) {
			mConfig = config;
		}

		public void loadImage(ImageRequest request, IImageCallback callback) {
			submit(mExecutor, request, callback);
		}

		public void loadImagePriority(ImageRequest request, IImageCallback callback) {
			submit(mPriorityExecutor, request, callback);
		}

		public void loadImageFromWeb(ImageRequest request, IImageCallback callback) {
			submit(mExecutor, request, callback);
		}

		public String getLocalPath(String url) {
			if (url == null) {
				return null;
			}
			String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
			return path != null && path.startsWith("/") && new File(path).isFile() ? path : null;
		}

		public void recycleBitmap(String url) {
			synchronized (mCache) {
				for (Iterator<String> it = mCache.keySet().iterator(); it.hasNext();) {
					if (it.next().startsWith(url + "#")) {
						it.remove();
					}
				}
			}
		}

		public void stopTask(String url) {
			synchronized (mTasks) {
				for (Iterator<Map.Entry<Future<?>, String>> it = mTasks.entrySet().iterator(); it.hasNext();) {
					Map.Entry<Future<?>, String> e = it.next();
					if (e.getValue() != null && e.getValue().equals(url)) {
						e.getKey().cancel(false);
						it.remove();
					}
				}
			}
		}

		public void stopAllTasks() {
			synchronized (mTasks) {
				for (Future<?> f : mTasks.keySet()) {
					f.cancel(false);
				}
				mTasks.clear();
			}
		}

		private void submit(ExecutorService executor, final ImageRequest request, final IImageCallback callback) {
			final Future<?>[] self = new Future<?>[1];
			synchronized (mTasks) {
				self[0] = executor.submit(new Runnable() {
					public void run() {
						Bitmap bitmap = null;
						Exception error = null;
						try {
							bitmap = load(request);
						} catch (Exception e) {
							error = e;
						}
						synchronized (mTasks) {
							mTasks.remove(self[0]);
						}
						if (callback == null) {
							return;
						}
						if (bitmap != null) {
							callback.onSuccess(request, bitmap);
						} else {
							callback.onFailure(request, error);
						}
					}
				});
				mTasks.put(self[0], request.getUrl());
			}
		}

		private Bitmap load(ImageRequest r) throws Exception {
			String key = r.getUrl() + "#" + r.getTargetWidth() + "x" + r.getTargetHeight() + r.getScaleType()
					+ r.getImageType() + r.getRadius() + r.getRoundCornerSpecs();
			synchronized (mCache) {
				Bitmap cached = mCache.get(key);
				if (cached != null && !cached.isRecycled()) {
					return cached;
				}
			}
			Bitmap bitmap = shape(scale(decode(r), r), r);
			synchronized (mCache) {
				if (!r.isLasting() && mCache.size() >= 64) {
					mCache.clear();
				}
				mCache.put(key, bitmap);
			}
			return bitmap;
		}

		private Bitmap decode(ImageRequest r) throws IOException {
			String url = r.getUrl();
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = r.getDecodeConfig() != null ? r.getDecodeConfig() : mConfig;
			Bitmap bitmap;
			if (url != null && url.startsWith("android.resource://") && mContext != null) {
				Uri uri = Uri.parse(url);
				List<String> seg = uri.getPathSegments();
				int id = seg.size() == 1 ? Integer.parseInt(seg.get(0))
						: mContext.getResources().getIdentifier(seg.get(1), seg.get(0), uri.getAuthority());
				bitmap = BitmapFactory.decodeResource(mContext.getResources(), id, options);
			} else {
				String path = getLocalPath(url);
				if (path == null) {
					throw new FileNotFoundException("no local image for " + url);
				}
				bitmap = BitmapFactory.decodeFile(path, options);
			}
			if (bitmap == null) {
				throw new IOException("cannot decode " + url);
			}
			return bitmap;
		}

		private Bitmap scale(Bitmap b, ImageRequest r) {
			int w = b.getWidth(), h = b.getHeight();
			int tw = r.getTargetWidth(), th = r.getTargetHeight();
			if (tw <= 0 && th <= 0 || w <= 0 || h <= 0) {
				return b;
			}
			if (tw <= 0 || th <= 0) {
				float f = tw > 0 ? (float) tw / w : (float) th / h;
				return Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w * f)), Math.max(1, Math.round(h * f)), true);
			}
			if (r.getScaleType() == ImageRequest.ScaleType.FIT_XY) {
				return Bitmap.createScaledBitmap(b, tw, th, true);
			}
			boolean crop = r.getScaleType() == ImageRequest.ScaleType.CENTER_CROP;
			float f = crop ? Math.max((float) tw / w, (float) th / h) : Math.min((float) tw / w, (float) th / h);
			Bitmap scaled = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w * f)), Math.max(1, Math.round(h * f)), true);
			if (!crop) {
				return scaled;
			}
			int x = Math.max(0, (scaled.getWidth() - tw) / 2), y = Math.max(0, (scaled.getHeight() - th) / 2);
			return Bitmap.createBitmap(scaled, x, y, Math.min(tw, scaled.getWidth()), Math.min(th, scaled.getHeight()));
		}

		private Bitmap shape(Bitmap b, ImageRequest r) {
			float radius = r.getImageType() == ImageRequest.ImageType.ROUND
					? Math.min(b.getWidth(), b.getHeight()) / 2f : r.getRadius();
			float[] radii = CornerSpecUtils.toRadii(r.getRoundCornerSpecs(), radius);
			if (radii == null) {
				return b;
			}
			Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(out);
			Path path = new Path();
			path.addRoundRect(new RectF(0, 0, b.getWidth(), b.getHeight()), radii, Path.Direction.CW);
			canvas.clipPath(path);
			canvas.drawBitmap(b, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
			return out;
		}
	}
}
