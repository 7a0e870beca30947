/*
 * Adapts channel items to grid cells holding a single icon, loads each icon from the item's image
 * URL through the base adapter's bitmap loader, and gives a cell a key background when it gains
 * focus.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velreren.tvapi.vrs.model.IChannelItem;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;

public class IWatchAllAdapter extends BaseAllAdapter
{

    public IWatchAllAdapter(Context context)
    {
        super(context);
    }

    protected static final int TAG_KEY_SHOW_DEFAULT = TagKeyUtil.generateTagKey();

    @Override
    protected View createView(View convertView, ViewHolder holder)
    {
        // Inflates a fresh cell on each call and keeps only the icon view in the holder.
        convertView = mInflater.inflate(R.layout.iwatch_all_item, null);
        holder.iconImageView = (ImageView) convertView.findViewById(R.id.iwatch_all_icon);


        return convertView;
    }

    @Override
    protected void set(ViewHolder holder, View convertView, int position)
    {
        String url = getImageUrlByPos(position);

        loadBitmap(convertView ,url, position);
    }

    @Override
    protected String getImageUrlByPos(int pos)
    {
        String url = null;

        if (pos < 0 || pos >= mDataList.size())
        {
            return null;
        }
        // Each data entry must be an IChannelItem; any other type fails this cast.
        url = ((IChannelItem) mDataList.get(pos)).image;

        return url;
    }

    @Override
    protected void setFocusBackground(View view)
    {
        view.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Only gaining focus changes the background; losing focus leaves whatever
                // background was last set.
                if (hasFocus)
                {
                    v.setBackgroundResource(R.drawable.keyboard_key_bg);
                }
            }
        });
    }

}
