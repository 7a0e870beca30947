/*
 * Binds a list of Channel objects to item views showing an icon and a name, using the image
 * loading from BaseVerticalListAdapter. getView creates or reuses a ViewHolder kept in the view's
 * tag, then set fills the name and hands the channel's picUrl to loadBitmap. The base class calls
 * back into showDefaultBitmap and requestBitmapSucc, which post the ImageView change to the UI
 * thread through runOnUiThread. Focus changes swap the background and text color through a
 * listener attached once per created view.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewUtils;

import tv.pps.bi.utils.Log;

public class BaseAllAdapter extends BaseVerticalListAdapter<Channel> {

    private final static String TAG = "BaseAllAdapter";
    protected LayoutInflater mInflater;
    /**
     * Tag key marking an icon as showing the default bitmap; set on creation and again in
     * showDefaultBitmap.
     */
    protected final static int TAG_KEY_SHOW_DEFAULT = TagKeyUtil.generateTagKey();

    protected class ViewHolder {
        ImageView iconImageView;
        TextView nameTextView;
    }

    public BaseAllAdapter(Context context) {
        super(context);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new view gets its holder, a generated icon id, the default bitmap, a hardware layer
        // and the focus listener once; recycled views skip all of this and only rebind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(convertView, holder);
            holder.iconImageView
                    .setId(ViewUtils.generateViewId());
            holder.iconImageView
                    .setTag(TAG_KEY_SHOW_DEFAULT, true);
            holder.iconImageView
                    .setImageBitmap(mDefaultBitmap);
            convertView.setTag(holder);
            convertView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            setFocusBackground(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions outside 0..count-1 are logged and the view is returned without rebinding, so
        // it keeps whatever it showed before.
        int count = ListUtils.getCount(mDataList);
        if (position >= 0 && position < count){
            set(holder, convertView, position);
        } else {
            Log.e(TAG, "BaseAllAdapter---getView()---indexOutOfBound----mDataList.size="
                    + count + "---position=" +  position);
        }
        return convertView;
    }

    protected View createView(View convertView, final ViewHolder holder) {
        // Inflated with a null parent, so no layout params come from the list; the convertView
        // argument is replaced, not used.
        convertView = mInflater.inflate(R.layout.base_all_item, null);
        holder.iconImageView = (ImageView) convertView.findViewById(R.id.all_channel_icon);
        holder.nameTextView = (TextView) convertView.findViewById(R.id.all_channel_name);
        return convertView;
    }

    protected void set(final ViewHolder holder, View convertView, final int position) {
        // The name comes from mDataList; the image is bound through loadBitmap with this item view
        // as the request cookie.
        Channel channel = (Channel) mDataList.get(position);
        holder.nameTextView.setText(channel.name);
        String url = getImageUrlByPos(position);
        loadBitmap(convertView, url, position);
    }

    protected void setFocusBackground(View convertView) {
        convertView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The holder is the one stored in the view's tag by getView. Gaining focus sets
                // the key background and focus text color; losing focus only switches the text
                // color back.
                ViewHolder holder = (ViewHolder) v.getTag();
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.keyboard_key_bg);
                    holder.nameTextView.setTextColor(getColor(R.color.home_tab_name_text_focus));
                } else {
                    holder.nameTextView.setTextColor(getColor(R.color.home_tab_name_text_normal));
                }
            }
        });
    }

    private int getColor(int rid) {
        return mContext.getResources().getColor(rid);
    }

    @Override
    protected int getDefaultBitmap() {
        // Zero is returned as the default-bitmap resource.
        return 0;
    }

    @Override
    protected String getImageUrlByPos(int pos) {
        return mDataList.get(pos).picUrl;
    }

    @Override
    protected void showDefaultBitmap(final int position, View convertView) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.iconImageView
                .setTag(TAG_KEY_SHOW_DEFAULT, true);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                holder.iconImageView
                        .setImageBitmap(mDefaultBitmap);
            }
        });
    }

    @Override
    protected boolean isShowingDefault(View parent) {
        // Always true, so the base loadBitmap requests the image again on every bind, even when
        // the url has not changed.
        return true;
    }

    @Override
    protected void requestBitmapSucc(final String urlStr, final Bitmap netBitmap, Object cookie) {
        // cookie is the item view given to ImageRequest in loadBitmap, so its tag holds this
        // ViewHolder.
        final ViewHolder holder = (ViewHolder) ((View) cookie).getTag();
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                holder.iconImageView.setImageBitmap(netBitmap);
            }
        });
    }

    @Override
    protected void requestBitmapFailed(ImageRequest temp, Exception exception) {
        // Failures are only logged; the icon is left as it was.
        LogUtils.d("AllChannelAdapter", "AllChannelAdapter---requestBitmapFailed, " + exception);
    }
}
