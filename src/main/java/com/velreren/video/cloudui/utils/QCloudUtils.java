package com.velreren.video.cloudui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velreren.video.cloudui.CloudLayoutChildInfoModel;
import com.velreren.video.cloudui.CloudLayoutInfoModel;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.cloudui.CloudViewInfoModel;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.cloudui.CuteView;
import com.velreren.video.cloudui.Gravity4CuteImage;
import com.velreren.video.cloudui.Gravity4CuteText;
import com.velreren.video.cloudui.ScaleType4CuteImage;
import com.velreren.video.cloudui.ScaleType4CuteTextBg;
import com.velreren.video.cloudui.layout.model.QCloudLayoutChildJsonModel;
import com.velreren.video.cloudui.layout.model.QCloudLayoutJsonModel;
import com.velreren.video.cloudui.view.model.QCloudImageJsonModel;
import com.velreren.video.cloudui.view.model.QCloudTextJsonModel;
import com.velreren.video.cloudui.view.model.QCloudViewJsonModel;
import com.velreren.video.utils.LogUtils;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/**
 * Static helpers that load cloud UI JSON models from assets and turn resource names into values.
 * All caches are static and shared by the whole process. The resource caches are guarded by the
 * class lock.
 */
@SuppressLint("UseSparseArrays")
public class QCloudUtils {

	public final static String STYLE = "style";
	// save all cached json data's key
	private static List<String> cachedJsonPaths = new ArrayList<String>();
	// CloudView json data cached map
	private static Map<String, QCloudViewJsonModel> viewModelCache = new LinkedHashMap<String, QCloudViewJsonModel>();
	// CloudLayout json data cached map
	private static Map<String, QCloudLayoutJsonModel> layoutModelCache = new LinkedHashMap<String, QCloudLayoutJsonModel>();
	// cache of dimension values by resource name
	private static final Map<String, Integer> dimenCache = new HashMap<String, Integer>();
	// cache of color values by resource name
	private static final Map<String, Integer> colorCache = new HashMap<String, Integer>();
	// cache of drawables by resource name
	private static final Map<String, Drawable> drawableCache = new HashMap<String, Drawable>();
	// package in which the resources are looked up
	private static String packageName = "com.velreren.video";

	/**
	 * get the cloudLayoutInfoModel
	 * @param context
	 * @param layoutJsonPath is the CloudLayout's json file,which store the infomation about CloudLayout and inner layoutChilds
	 * @return the CloudLayoutInfoModel will be set to the CloudLayout
	 */
	public static final CloudLayoutInfoModel getCloudLayoutInfoModel(Context context, String layoutJsonPath) {
		// Goes through the shared model cache, so repeated paths are parsed once while they stay
		// cached. An unreadable or unparsable path throws IllegalArgumentException.
		return new CloudLayoutInfoModel(context, loadCachedModel(context, layoutJsonPath, layoutModelCache, QCloudLayoutJsonModel.class));
	}

	/**
	 * get the cloudViewInfoModel
	 * @param viewJsonPath is the CloudView's json file,which store the infomation about the inner images and textviews
	 * @param cloudView is where the cloudViewInfoModel be set to
	 * @return the CloudViewInfoModel will be set to the specified CloudView
	 */
	public static final CloudViewInfoModel getCloudViewInfoModel(String viewJsonPath, CloudView cloudView, Handler handler) {
		return new CloudViewInfoModel(cloudView, handler, loadCachedModel(cloudView.getContext(), viewJsonPath, viewModelCache, QCloudViewJsonModel.class));
	}

	/**
	 * in the method, only the cache with LAST-RECENT-USE will be saved, the cache's size is restricted
	 * the json resources file is get from assets
	 */
	private static final <T> T loadCachedModel(Context context, String jsonPath, Map<String, T> modelCache, Class<T> t) {
		// cachedJsonPaths is shared by the view and layout caches and capped at 12 on its own. A
		// listed path can therefore be absent from this cache, either because it belongs to the
		// other model type or because it was evicted. In that branch the path is loaded under
		// the lock. Eviction follows insertion order and a hit does not move a key: the 13th put
		// removes the earliest inserted key and brings the size back to 12.
		T model;
		synchronized (QCloudUtils.class) {
		if(cachedJsonPaths.contains(jsonPath)){
			// data refreshed recently
			if(modelCache.containsKey(jsonPath)){
				// already cached, find data in cache
				model = modelCache.get(jsonPath);
			}else{
				model = getModelFromAssets(context, jsonPath, t);
				modelCache.put(jsonPath, model);
				// if the cache is large enough, remove the first saved json data cache
				if(modelCache.size() > 12){
					// Iteration over a LinkedHashMap's keys starts at the earliest inserted key.
					modelCache.remove(modelCache.keySet().iterator().next());
				}
			}
		}else{
			// if data is never refreshed
				if(modelCache.containsKey(jsonPath)){
					// already cached, find data in cache
					model = modelCache.get(jsonPath);
				}else{
					model = getModelFromAssets(context, jsonPath, t);
					modelCache.put(jsonPath, model);
					// if the cache is large enough, remove the first saved json data cache
					if(modelCache.size() > 12){
						modelCache.remove(modelCache.keySet().iterator().next());
					}
					// add the jsonPath to record list
					cachedJsonPaths.add(jsonPath);
					// remove the first recorded jsonPath if the record list is large enough 
					if(getListCount(cachedJsonPaths) > 12){
						// Drops the oldest recorded path, keeping the list at 12 entries.
						cachedJsonPaths.remove(0);
					}
				}
		}
		}
		return model;
	}

	/**
	 *  get the {@link QCloudViewJsonModel} or {@link QCloudLayoutJsonModel}
	 */
	public static final <T> T getModelFromAssets(Context context, String jsonPath, Class<T> t){
		T model = null;
		// Any failure is reported as IllegalArgumentException naming the path, including a missing
		// asset that was read back as an empty string.
		try {
			// get the json file from assets and generate the modelObj by the json data
			model = JSON.parseObject(getDataFromAssets(context, jsonPath), t);
			if(model == null){
				throw new IllegalArgumentException("wrong json path = " + jsonPath);
			}
		} catch (Exception e) {
			// throw exception to find out the json paths' error
			throw new IllegalArgumentException("wrong json path = " + jsonPath);
		}
		return model;
	}

	/**
	 * @param context
	 * @param filename is the path fromat from assets path
	 * @return jsonStr
	 */
	public static final String getDataFromAssets(Context context, String filename) {
		// Returns an empty string when the asset can't be opened or read; no exception reaches the
		// caller. The bytes are decoded as UTF-8.
		String jsonStr = "";
		InputStream in = null;
		try {
			in = QCloudUtils.getAppContext(context).getAssets().open(filename);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer);
			jsonStr = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
		} finally {
			if(in != null){
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return jsonStr;
	}

	/*
	 * CloudLayout infomation below
	 */

	/**
	 * generate cloudLayoutChild info is add to this cloualLayout
	 * @param context
	 * @param layoutChilds the jsonModel list of CloudLayoutChild
	 * @return the info model list of CloudLayoutChild
	 */
	public static final List<CloudLayoutChildInfoModel> getLayoutChilds(Context context, List<QCloudLayoutChildJsonModel> layoutChilds) {
		List<CloudLayoutChildInfoModel> actualLayoutChilds = new ArrayList<CloudLayoutChildInfoModel>();
		int count = getListCount(layoutChilds);
		for (int i = 0; i < count; i++) {
			QCloudLayoutChildJsonModel layoutChild = layoutChilds.get(i);
			actualLayoutChilds.add(new CloudLayoutChildInfoModel(context, layoutChild));
		}
		return actualLayoutChilds;
	}
	
	/**
	 * get cloudLayoutChild class view, add in cloudLayout
	 * @param context
	 * @param link a view class name, a layout resource name or a json file path
	 * @return the created view
	 */
	public static final View getLayoutChildView(Context context, String link) {
		// Resolution order is fixed. First, link as a View class name with a public (Context)
		// constructor. Second, link as a layout resource name. Last, link as the style of a new
		// CloudView. The last step cannot fail here, so the result is never null.
		View view = null;
		try {
			Class<?> clazz = Class.forName(link);
			Constructor<?> constructor = clazz.getConstructor(Context.class);
			view = (View) constructor.newInstance(context);
			LogUtils.e("qcloud/CloudUtils", "qcloud/CloudUtils---getLayoutChildView by class name,link=" + link);
			return view;
		} catch (Exception e) {
			// An unknown layout name resolves to id 0, which makes inflate throw and falls through
			// to the CloudView case.
			try {
				// XML based UI support
				view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getLayoutFromResidStr(context, link), null);
				LogUtils.e("qcloud/CloudUtils", "qcloud/CloudUtils---getLayoutChildView by inflate xml,link=" + link);
			} catch (Exception e1) {
				// json file based CloudView support
				view = new CloudView(context);
				((CloudView)view).setStyle(link);
				LogUtils.e("qcloud/CloudUtils", "qcloud/CloudUtils---getLayoutChildView by json file,link=" + link);
			}
		}
		return view;
	}
	
	
	/*
	 * CloudView infomation below
	 */

	/**
	 * generate cloudView info and set text 
	 * @param textViews the jsonModel list of texts
	 * @param imageViews the jsonModel list of images
	 * @return the text and image views sorted by order
	 */
	public static final List<CuteView> getCloudViews(List<QCloudTextJsonModel> textViews, List<QCloudImageJsonModel> imageViews, final CloudViewInfoModel infoModel, final CloudView cloudView, final Handler handler) {
		// Every resource name is resolved right away, except lazily loaded image drawables. The
		// text and image lists and both name maps are stored on cloudView before the merged list
		// is returned.
		final Context context = cloudView.getContext();
		List<CuteTextView> actualTextViews = new ArrayList<CuteTextView>();
		int count = getListCount(textViews);
		for (int i = 0; i < count; i++) {
			QCloudTextJsonModel textJsonModel = textViews.get(i);
			CuteTextView cloudTextView = new CuteTextView();
			cloudTextView.setOrder(textJsonModel.getOrder());
			cloudTextView.setId(textJsonModel.getId());
			cloudTextView.setInfoModel(infoModel);
			cloudTextView.setCloudView(cloudView);
			cloudTextView.setContext(cloudView.getContext());
			cloudTextView.setHandler(handler);
			cloudTextView.setText(textJsonModel.getText());
			cloudTextView.setSize(getDimenFromResidStr(context, textJsonModel.getSize()));
			cloudTextView.setFocusColor(getColorFromResidStr(context, textJsonModel.getFocusColor()));
			cloudTextView.setNormalColor(getColorFromResidStr(context, textJsonModel.getNormalColor()));
			cloudTextView.setAlphaPercentage(textJsonModel.getAlphaPercentage());
			cloudTextView.setAntiAlias(textJsonModel.isAntiAlias());
			// Ellipsize, gravity and scale type go through Enum.valueOf. A null or unknown name
			// throws and aborts building the whole view.
			cloudTextView.setEllipsize(TextUtils.TruncateAt.valueOf(textJsonModel.getEllipsize()));
			cloudTextView.setGravity(Gravity4CuteText.valueOf(textJsonModel.getGravity()));
			cloudTextView.setLines(textJsonModel.getLines());
			cloudTextView.setLineSpace(getDimenFromResidStr(context, textJsonModel.getLineSpace()));
			cloudTextView.setScaleX(textJsonModel.getScaleX());
			cloudTextView.setShadowLayerColor(getColorFromResidStr(context, textJsonModel.getShadowLayerColor()));
			cloudTextView.setShadowLayerDx(textJsonModel.getShadowLayerDx());
			cloudTextView.setShadowLayerDy(textJsonModel.getShadowLayerDy());
			cloudTextView.setShadowLayerRadius(textJsonModel.getShadowLayerRadius());
			cloudTextView.setWidth(getDimenFromResidStr(context, textJsonModel.getWidth()));
			cloudTextView.setHeight(getDimenFromResidStr(context, textJsonModel.getHeight()));
			cloudTextView.setPaddingLeft(getDimenFromResidStr(context, textJsonModel.getPaddingLeft()));
			cloudTextView.setPaddingRight(getDimenFromResidStr(context, textJsonModel.getPaddingRight()));
			cloudTextView.setMarginLeft(getDimenFromResidStr(context, textJsonModel.getMarginLeft()));
			cloudTextView.setMarginTop(getDimenFromResidStr(context, textJsonModel.getMarginTop()));
			cloudTextView.setMarginRight(getDimenFromResidStr(context, textJsonModel.getMarginRight()));
			cloudTextView.setMarginBottom(getDimenFromResidStr(context, textJsonModel.getMarginBottom()));
			cloudTextView.setBgDrawable(getDrawableFromResidStr(context, textJsonModel.getBgDrawable()));
			cloudTextView.setBgWidth(getDimenFromResidStr(context, textJsonModel.getBgWidth()));
			cloudTextView.setBgHeight(getDimenFromResidStr(context, textJsonModel.getBgHeight()));
			cloudTextView.setBgScaleType(ScaleType4CuteTextBg.valueOf(textJsonModel.getBgScaleType()));
			cloudTextView.setBgPaddingLeft(getDimenFromResidStr(context, textJsonModel.getBgPaddingLeft()));
			cloudTextView.setBgPaddingRight(getDimenFromResidStr(context, textJsonModel.getBgPaddingRight()));
			cloudTextView.setBgPaddingTop(getDimenFromResidStr(context, textJsonModel.getBgPaddingTop()));
			cloudTextView.setBgPaddingBottom(getDimenFromResidStr(context, textJsonModel.getBgPaddingBottom()));
			cloudTextView.setVisible(getVisibility(textJsonModel.getVisible()));
			cloudTextView.setBgVisible(getVisibility(textJsonModel.getBgVisible()));
			cloudTextView.setFont(textJsonModel.getFont());
			cloudTextView.setSkewX(textJsonModel.getSkewX());
			actualTextViews.add(cloudTextView);
		}
		List<CuteImageView> actualImageViews = new ArrayList<CuteImageView>();
		Map<Integer, String> drawableNamesByOrder = new HashMap<Integer, String>();
		Map<String, String> drawableNamesById = new HashMap<String, String>();
		count = getListCount(imageViews);
		for (int i = 0; i < count; i++) {
			QCloudImageJsonModel imageJsonModel = imageViews.get(i);
			CuteImageView cloudImageView = new CuteImageView();
			cloudImageView.setOrder(imageJsonModel.getOrder());
			cloudImageView.setId(imageJsonModel.getId());
			cloudImageView.setInfoModel(infoModel);
			cloudImageView.setCloudView(cloudView);
			cloudImageView.setContext(cloudView.getContext());
			cloudImageView.setHandler(handler);
			cloudImageView.setWidth(getDimenFromResidStr(context, imageJsonModel.getWidth()));
			cloudImageView.setHeight(getDimenFromResidStr(context, imageJsonModel.getHeight()));
			cloudImageView.setGravity(Gravity4CuteImage.valueOf(imageJsonModel.getGravity()));
			cloudImageView.setScaleType(ScaleType4CuteImage.valueOf(imageJsonModel.getScaleType()));
			cloudImageView.setMarginLeft(getDimenFromResidStr(context, imageJsonModel.getMarginLeft()));
			cloudImageView.setMarginTop(getDimenFromResidStr(context, imageJsonModel.getMarginTop()));
			cloudImageView.setMarginRight(getDimenFromResidStr(context, imageJsonModel.getMarginRight()));
			cloudImageView.setMarginBottom(getDimenFromResidStr(context, imageJsonModel.getMarginBottom()));
			cloudImageView.setPaddingLeft(getDimenFromResidStr(context, imageJsonModel.getPaddingLeft()));
			cloudImageView.setPaddingTop(getDimenFromResidStr(context, imageJsonModel.getPaddingTop()));
			cloudImageView.setPaddingRight(getDimenFromResidStr(context, imageJsonModel.getPaddingRight()));
			cloudImageView.setPaddingBottom(getDimenFromResidStr(context, imageJsonModel.getPaddingBottom()));
			cloudImageView.setVisible(getVisibility(imageJsonModel.getVisible()));
			cloudImageView.setLazyLoad(imageJsonModel.getLazyLoad());
			// The name is kept even when the drawable is loaded now, so the drawable can be
			// resolved again by name later.
			cloudImageView.setDrawableName(imageJsonModel.getDrawable());
			// it is a strategy to load drawables for cloudImageViews
			if(!imageJsonModel.getLazyLoad()){
				// immediately load
				cloudImageView.setDrawable(getDrawableFromResidStr(context, imageJsonModel.getDrawable()));
			}
			actualImageViews.add(cloudImageView);
			// A duplicate order or id overwrites the earlier entry, so the last image listed wins.
			drawableNamesByOrder.put(cloudImageView.getOrder(), cloudImageView.getDrawableName());
			drawableNamesById.put(cloudImageView.getId(), cloudImageView.getDrawableName());
		}
		// in this block, CuteView's subclass instances are set to the same list and sorted by order
		List<CuteView> actualCloudViews = new ArrayList<CuteView>();
		// Images are added before texts and Collections.sort is stable. On equal order, images
		// therefore precede texts.
		actualCloudViews.addAll(actualImageViews);
		actualCloudViews.addAll(actualTextViews);
		sortCloudViewList(actualCloudViews);
		// in this block, CuteTextView and CuteImageView instances are set to the different list, for more direct location
		cloudView.setTextList(actualTextViews);
		cloudView.setImageList(actualImageViews);
		cloudView.setDrawableNamesById(drawableNamesById);
		cloudView.setDrawableNamesByOrder(drawableNamesByOrder);
		return actualCloudViews;
	}

	/**
	 * Case-insensitive: "gone" gives GONE. null or any unrecognised string gives VISIBLE.
	 */
	public static final int getVisibility(String visibility){
		return "INVISIBLE".equalsIgnoreCase(visibility) ? View.INVISIBLE : "GONE".equalsIgnoreCase(visibility) ? View.GONE : View.VISIBLE;
	}

	/**
	 * according to the cloudView order weight to sort the cloudViews
	 * @param cloudViews need to be sorted list, sorted in place
	 */
	public static final void sortCloudViewList(List<CuteView> cloudViews) {
		Collections.sort(cloudViews, new Comparator<CuteView>() {
			@Override
			public final int compare(CuteView first, CuteView second) {
				// Uses explicit comparisons instead of subtraction, so extreme order values cannot
				// overflow the result.
				return first.getOrder() > second.getOrder() ? 1 : first.getOrder() < second.getOrder() ? -1 : 0;
			}
		});
	}

	/**
	 * get current state drawable
	 * @param stateDrawable need to get current state drawable object
	 * @param state the current state value
	 * @return return current state drawable object, if return null, means the stateDrawable is wrong, or unable to get this state drawable
	 */
	public static final Drawable getCurStateDrawable(final Drawable stateDrawable, int[] state) {
		// Uses reflection, and getMethod finds public methods only. Any failure gives null,
		// including a drawable that is not a StateListDrawable, which causes a ClassCastException
		// inside the try.
		Drawable drawable = null;
		try {
			Method stateDrawableIndex = StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
			int index = (Integer) stateDrawableIndex.invoke((StateListDrawable)stateDrawable, state);
			drawable = getStateDrawable(stateDrawable, index);
		} catch (Exception e) {
		}
		return drawable;
	}

	/**
	 * get special state drawable
	 * @param stateDrawable need to stata drawable object
	 * @param index the special state index
	 * @return return the special state drawable 
	 */
	public static final Drawable getStateDrawable(final Drawable stateDrawable, int index) {
		Drawable drawable = null;
		try {
			// Same contract as getCurStateDrawable: any reflection or cast failure gives null.
			Method getStateDrawable = StateListDrawable.class.getMethod("getStateDrawable", Integer.TYPE);
			drawable = (Drawable) getStateDrawable.invoke((StateListDrawable)stateDrawable, index);
		} catch (Exception e) {
		}
		return drawable;
	}

	/**
	 * calculate a nine patch drawable border by given drawable's padding
	 * @param nineDrawable
	 * @return the border of this nine patch
	 */
	public static final int calcNinePatchBorder(Drawable nineDrawable) {
		// Returns the largest of the four paddings: top 4, bottom 6, left 2, right 3 gives 6. A
		// null drawable throws.
		Rect ninePaddingRect = new Rect();
		nineDrawable.getPadding(ninePaddingRect);
		int temp = ninePaddingRect.top;
		temp = temp < ninePaddingRect.bottom ? ninePaddingRect.bottom : temp;
		temp = temp < ninePaddingRect.left ? ninePaddingRect.left : temp;
		temp = temp < ninePaddingRect.right ? ninePaddingRect.right : temp;
		return temp;
	}

	/**
	 * is list is empty(null or is empty)
	 * @param list
	 * @return
	 */
	public static final boolean isListEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * is idx legal? idx < list.size()?
	 * @param list
	 * @param idx
	 * @return
	 */
	public static final boolean isListLegal(List<?> list, int idx) {
		// For a list of size 3, only 0, 1 and 2 are legal.
		return list != null && idx >= 0 && idx < list.size();
	}

	/**
	 * get list count, return list's size , if is null, return 0
	 * @param list
	 * @return
	 */
	public static final int getListCount(List<?> list) {
		// Lets loops run zero times on a null list instead of throwing.
		return list == null ? 0 : list.size();
	}

	/*
	 * RES FAST LOAD UTILS BELOW
	 */

	/**
	 * get color from Res color by its resource name, values are cached
	 * @param context
	 * @param colorStr
	 * @return
	 */
	public static final int getColorFromResidStr(Context context, String colorStr) {
		// An empty name gives 0 and is not cached. The cache is keyed by name only, not by
		// package.
		if(TextUtils.isEmpty(colorStr)){
			return 0;
		}else{
			// find in cache
			synchronized (QCloudUtils.class) {
				// The lookup and the later put are separate locked blocks. Two threads missing at
				// once both resolve the value, and the later put overwrites with the same value.
				if(colorCache.containsKey(colorStr)){
					return colorCache.get(colorStr);
				}
			}
		}
		Resources resource = getAppResource(context);
		// An unknown name resolves to id 0 and getColor throws Resources.NotFoundException.
		// Nothing is cached in that case.
		Integer color = resource.getColor(resource.getIdentifier(colorStr, "color", packageName));
		synchronized (QCloudUtils.class) {
			colorCache.put(colorStr, color);
		}
		return color;
	}

	/**
	 * get dimension from Res dimen by its resource name, values are cached
	 * @param context
	 * @param dimenStr dimen resource name
	 * @return dimension pixel size
	 */
	public static final int getDimenFromResidStr(Context context, String dimenStr) {
		// Same caching rules as getColorFromResidStr: an empty name gives 0 uncached, and an
		// unknown name throws.
		if(TextUtils.isEmpty(dimenStr)){
			// means no such dimen or the value is 0
			return 0;
		}else{
			// find in cache
			synchronized (QCloudUtils.class) {
				if(dimenCache.containsKey(dimenStr)){
					return dimenCache.get(dimenStr);
				}
			}
		}
		Resources resource = getAppResource(context);
		// get pixel dimension value
		int dimen = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, resource.getDimensionPixelSize(resource.getIdentifier(dimenStr, "dimen", packageName)), resource.getDisplayMetrics());
		synchronized (QCloudUtils.class) {
			dimenCache.put(dimenStr, dimen);
		}
		return dimen;
	}

	/**
	 * get drawable resource id by its resource name
	 * @param context
	 * @param drawableStr
	 * @return
	 */
	public static final int getResIdFromResidStr(Context context, String drawableStr) {
		// Returns 0 for an empty name and also for a name not found in packageName.
		if(TextUtils.isEmpty(drawableStr)){
			return 0;
		}
		Resources resource = getAppResource(context);
		return resource.getIdentifier(drawableStr, "drawable", packageName);
	}

	/**
	 * get drawable by its resource name, drawables are cached
	 * @param context
	 * @param drawableStr
	 * @return the drawable object
	 */
	public static final Drawable getDrawableFromResidStr(Context context, String drawableStr) {
		Drawable drawable = null;
		// An empty name gives null, which is not cached.
		if(TextUtils.isEmpty(drawableStr)){
			return drawable;
		}else{
			// find in cache
			synchronized (QCloudUtils.class) {
				if(drawableCache.containsKey(drawableStr)){
					return drawableCache.get(drawableStr);
				}
			}
		}
		Resources resource = getAppResource(context);
		// Every caller asking for the same name gets the same Drawable instance while it is
		// cached. An unknown name throws before anything is cached.
		drawable = resource.getDrawable(resource.getIdentifier(drawableStr, "drawable", packageName));
		synchronized (QCloudUtils.class) {
			drawableCache.put(drawableStr, drawable);
		}
		return drawable;
	}

	/**
	 * get layout resource id by its resource name
	 * @param context
	 * @param layoutStr
	 * @return layoutID
	 */
	public static final int getLayoutFromResidStr(Context context, String layoutStr) {
		// Returns 0 for an empty or unknown name. getLayoutChildView relies on that 0 to fall
		// through.
		if(TextUtils.isEmpty(layoutStr)){
			return 0;
		}
		Resources resource = getAppResource(context);
		return resource.getIdentifier(layoutStr, "layout", packageName);
	}

	public static final Context getAppContext(Context context) {
		// Activities are swapped for the application context. Any other context is returned
		// unchanged.
		return context instanceof Activity ? context.getApplicationContext() : context;
	}

	public static final Resources getAppResource(Context context) {
		return getAppContext(context).getResources();
	}

	/**
	 * @return the package name in which the resources are looked up
	 */
	public static String getPackageName() {
		return packageName;
	}

	/**
	 * set the package name where is the resources you want to use, for example ,if you want to use resources of package com.whatever.you.want
	 * , just call the method setPackageName("com.whatever.you.want")
	 * @param packageName the package name where is the resources you want to use
	 */
	public static void setPackageName(String packageName) {
		// The caches are keyed by resource name only. Values resolved under the previous package
		// stay in the cache until clearResourceMap is called.
		QCloudUtils.packageName = packageName;
	}

	/**
	 * remove the resources cache map
	 */
	public static void clearResourceMap(){
		// Clears only the resource caches; cached JSON models are kept.
		synchronized (QCloudUtils.class) {
			dimenCache.clear();
			drawableCache.clear();
			colorCache.clear();
		}
	}

}
