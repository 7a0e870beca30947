/*
 * Abstract tab page that owns one view controller per tile and forwards page lifecycle calls to
 * them. init builds controllers from the tab's tile rows in row-major order and binds each
 * controller's view at its flat index. It then creates child views, shows default images and runs
 * a ControllerLoadTask through ThreadUtils. Controllers live in a SparseArray keyed by that index,
 * and loading drawables are shared through a cache keyed by resource name.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.velreren.video.ui.home.adapter.ControllerFactory;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.model.QTileModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class QControllerTabPage
  extends QTabPage
{
  /**
   * Keyed by flat tile index; a put at an existing index replaces the earlier controller.
   */
  protected SparseArray<BaseViewController> controllers = new SparseArray();
  /**
   * Shares one Drawable per loading resource name among the tiles of this page.
   */
  protected HashMap<String, Drawable> drawableCache = new HashMap();
  
  public QControllerTabPage(Context context, QTabInfo tabInfo)
  {
    super(context, tabInfo);
  }
  
  public QControllerTabPage(Context context, String name)
  {
    super(context, name);
  }
  
  public boolean canPullVideo()
  {
    // This page type does not pull video, and pullVideo is a matching no-op.
    return false;
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    // Destroys the controllers after the base page, in ascending index order.
    int count = this.controllers.size();
    int i = 0;
    while (i < count)
    {
      this.controllers.valueAt(i).destroy();
      i += 1;
    }
  }
  
  public void onRestoreMemory()
  {
    int count = this.controllers.size();
    int i = 0;
    while (i < count)
    {
      this.controllers.valueAt(i).onRestoreMemory();
      i += 1;
    }
  }
  
  public void pullVideo() {}
  
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    int count = this.controllers.size();
    int i = 0;
    while (i < count)
    {
      this.controllers.valueAt(i).setActivity(activity);
      i += 1;
    }
  }
  
  public void onTrimMemory()
  {
    super.onTrimMemory();
    int count = this.controllers.size();
    int i = 0;
    while (i < count)
    {
      // A trim request reaches the controllers as onLowMemory.
      this.controllers.valueAt(i).onLowMemory();
      i += 1;
    }
  }
  
  protected void addController(BaseViewController controller, int index)
  {
    // Focus scaling defaults to on.
    addController(controller, index, true);
  }
  
  protected void addController(BaseViewController controller, int index, boolean focusScale)
  {
    updateController(controller, index, focusScale);
  }
  
  // Binds the controller's view at the index; a page may change the focus scaling of a tile here.
  protected void updateController(BaseViewController controller, int index, boolean focusScale)
  {
    addController(controller, index, focusScale, getBackgroundResource());
  }
  
  protected void addController(BaseViewController controller, int index, boolean focusScale, int bgResId)
  {
    // The controller is stored first, then its view is bound at the same index with the chosen
    // background.
    this.controllers.put(index, controller);
    bindView(controller.getView(), index, focusScale, bgResId);
  }
  
  protected final void init()
  {
    // Controllers are created first, and the background ControllerLoadTask starts last, after
    // child views and default images.
    restoreMemoryAsync();
    generateChildViewForIndex();
    showDefaultImage();
    ThreadUtils.execute(new ControllerLoadTask(this));
  }
  
  // Creates a controller for every tile of the tab, indexed by its position over all rows.
  private void restoreMemoryAsync()
  {
    ArrayList<ArrayList<QTileModel>> tileList = getTabInfo().getTileList();
    int rowCount = tileList.size();
    int index = 0;
    for (int row = 0; row < rowCount; row++)
    {
      List tiles = tileList.get(row);
      int tileCount = tiles.size();
      for (int column = 0; column < tileCount; column++)
      {
        // index is incremented before use, so addController gets index - 1; rows of 3 and 2 tiles
        // give indices 0 to 4. A tile without a controller still uses up an index.
        index++;
        QTileModel model = (QTileModel)tiles.get(column);
        BaseViewController controller = ControllerFactory.createController(this.mContext, model);
        if (controller != null)
        {
          Drawable drawable = null;
          String loading = model.getLoading();
          if (!StringUtils.isEmpty(loading))
          {
            // Cache lookup first; on a miss the name is resolved to a drawable resource and the
            // result is stored.
            drawable = this.drawableCache.get(loading);
            if (drawable == null)
            {
              drawable = getDrawable(getResByName(loading));
              if (this.drawableCache != null) {
                this.drawableCache.put(loading, drawable);
              }
            }
          }
          // Local image resource resolved by name, which is 0 when the name is empty or unknown.
          controller.setDefault(drawable, getResByName(model.getLocal()));
          addController(controller, index - 1, model.isFocusScale());
        }
      }
    }
  }
  
  public int getResByName(String name)
  {
    int resId = 0;
    if (!StringUtils.isEmpty(name))
    {
      try
      {
        // getIdentifier searches the drawables of this package and returns 0 when the name is
        // absent.
        resId = this.mContext.getResources().getIdentifier(name, "drawable", getPackageName());
      }
      catch (Resources.NotFoundException e)
      {
        LogUtils.w(this.TAG, name + " is not found !");
      }
    }
    // 0 for a null, empty or unresolved name.
    return resId;
  }
}
