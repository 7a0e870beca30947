/*
 * Base for vertical message-list adapters that load row cover images through the image provider.
 * loadBitmap stores the URL on the row view and asks the provider for a scaled image when the view
 * shows the default or the URL changed, passing an ImageLoadCallback bound to this adapter.
 * Subclasses implement onBitmapLoaded and onRequestFailed and use postToMainThread for view
 * updates. Fade-in animations run only when the project config enables them.
 */
package com.velreren.video.ui.imail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.albumlist3.view.ViewAdapter;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

public abstract class IMailBaseVerticalAdapter<T> extends ViewAdapter<T>
{
  private final String TAG = "EPG/imail/IMailBaseVerticalAdapter"; 
  protected final IImageProvider imageProvider;
  /**
   * Keys for View.setTag(int, Object). TAG_IMAGE_URL holds the last URL requested for a row view.
   */
  protected static final int TAG_IMAGE_URL = TagKeyUtil.generateTagKey();
  protected static final int TAG_ITEM_TYPE = TagKeyUtil.generateTagKey();
  protected final Handler mainHandler;
  
  public IMailBaseVerticalAdapter(Context context)
  {
    super(context);
    imageProvider = ImageProviderApi.getImageProvider();
    // Bound to the main looper, so runnables posted from image callbacks touch views on the UI
    // thread.
    mainHandler = new Handler(mContext.getMainLooper());
  }
  
  @Override
  protected void recycleBitmap(String imageUrl)
  {
    imageProvider.recycleBitmap(imageUrl);
  }

  /**
   * Returns the dimension resource value, truncated to whole pixels.
   */
  protected int getDimensionPixels(int id)
  {
    return (int) mContext.getResources().getDimension(id);
  }
  
  @Override
  protected void loadBitmap(View convertView, String imageUrl, int position)
  {
    if (convertView == null)
    {
        Log.e("ViewAdapter", "ViewAdapter  loadBitmap -------convertView == null !! ");
        return;
    }

    if (StringUtils.isEmpty(imageUrl))
    {
        Log.e("ViewAdapter", "ViewAdapter  loadBitmap -------imageUrl  = null or \"\" ! ");
        return;
    }

    // Compared before the tag is overwritten; a view with no URL tag yet counts as changed.
    boolean isUrlChanged = !imageUrl.equals(convertView.getTag(TAG_IMAGE_URL));

    convertView.setTag(TAG_IMAGE_URL, imageUrl);

    // The URL tag is stored even when tasks are canceled, so a later call with the same URL sees
    // no change.
    if (mIsCanceled) return;

    if (isShowingDefault(convertView) || isUrlChanged)
    {
        //请求图片
        ImageRequest request = new ImageRequest(imageUrl, convertView);
        configureRequest(request, position);
        // Target size comes from dimension resources, truncated to whole pixels, and overrides any
        // size set in configureRequest.
        request.setTargetWidth(getDimensionPixels(R.dimen.dimen_246dp));
        request.setTargetHeight(getDimensionPixels(R.dimen.dimen_144dp));
        imageProvider.loadImage(request, new ImageLoadCallback(this));
    }
  }
  
  @Override
  public void onCancelAllTasks()
  {
    // Besides the base cancellation, stops every task queued in the image provider.
    super.onCancelAllTasks();
    LogUtils.i(TAG, "ImageProvider ---- onCancelAllTasks()");
    imageProvider.stopAllTasks();
  }
  
  protected abstract void onRequestFailed(ImageRequest request, Exception e);
  protected abstract void onBitmapLoaded(String url, Bitmap bitmap, Object cookie);
  
  /**
   * Hook with an empty default, called before the target size is applied.
   */
  protected void configureRequest(ImageRequest request, int position)
  {
  }
  
  protected void postToMainThread(Runnable runnable)
  {
    mainHandler.post(runnable);
  }
  
  @Override
  protected void start3Fadein(View view, float start, float end, int duration)
  {
    if (ProjectManager.getInstance().getConfig().hasAnimaionInAlbumListItem())
    {
      super.start3Fadein(view, start, end, duration);
    }
  }

  @Override
  protected void start3Fadein(View view)
  {
    if (ProjectManager.getInstance().getConfig().hasAnimaionInAlbumListItem())
    {
      super.start3Fadein(view);
    }
  }
}
