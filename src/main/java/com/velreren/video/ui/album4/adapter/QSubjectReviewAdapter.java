/*
 * Shows a vertical list of topic or review entries, each with a poster, a title and a background
 * and text color that cycle with the position. getView creates or reuses a ViewHolder kept as the
 * view's tag, then bindItemView sets the colors and setItemData fills the title and starts the
 * poster load. The image callbacks of BaseVerticalListAdapter get the item view back as the cookie
 * and use its tagged ViewHolder to update the poster. Items in the data list are expected to be
 * ChannelLabel objects.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.utils.ImageRequestUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;

public class QSubjectReviewAdapter extends BaseVerticalListAdapter
{
    /**
     * Generated once when the class loads. createItemView stores the tag ImageView under this key,
     * separate from the plain tag that holds the ViewHolder.
     */
    public static final int tagKey = TagKeyUtil.generateTagKey();

    /**
     * Six backgrounds paired by index with the six textColors entries. Both are indexed with
     * position % 6, so the two arrays must keep the same length of six.
     */
    protected int[] itemBackgrounds =
            { R.drawable.advanced_review_em, R.drawable.advanced_review_tv, R.drawable.advanced_review_comic,
                    R.drawable.advanced_review_thriller, R.drawable.advanced_review_movie,
                    R.drawable.advanced_review_allstar };

    protected int[] textColors =
            { 0xff5e443c, 0xff36473d, 0xff30474a, 0xff494848, 0xff4c4c4a, 0xff574633 };

    protected int itemLayoutId = R.layout.player_album_recommend_subject_view;

    protected int defaultBitmapId;

    public QSubjectReviewAdapter(Context context)
    {
        super(context);
        // The default poster resource depends on config flags: the first two share one drawable,
        // no-logo uses 0, and all others use the logo variant.
        if (ProjectManager.getInstance().getConfig().isHomeVersion() || ProjectManager.getInstance().getConfig().isGitvUI())
        {
            defaultBitmapId = R.drawable.advanced_review_default;
        }
        else if (ProjectManager.getInstance().getConfig().isNoLogoUI())
        {
            defaultBitmapId = 0;
        }
        else
        {
            defaultBitmapId = R.drawable.advanced_review_default_logo;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View view = convertView;
        if (position >= 0 && position < ListUtils.getCount(mDataList))
        {
            ViewHolder viewHolder = null;
            // A recycled view already carries its holder as its tag. A new view gets a fresh
            // holder and is inflated, and the holder is tagged onto it. Both paths then rebind.
            if (convertView != null)
            {
                viewHolder = (ViewHolder)convertView.getTag();
            }
            else
            {
                viewHolder = new ViewHolder(this);
                view = createItemView(viewHolder, convertView, position);
                view.setTag(viewHolder);
            }
            bindItemView(viewHolder, view, position);
        }
        return view;
    }

    protected View createItemView(ViewHolder viewHolder, View convertView, int position)
    {
        // Inflated without a parent; getView attaches the holder afterwards.
        View view = mInflater.inflate(R.layout.player_album_recommend_subject_view, null);
        if (ProjectManager.getInstance().getConfig().isLitchi())
        {
        }
        viewHolder.posterView = (ImageView)view.findViewById(R.id.player_recommend_subject_pic);

        viewHolder.tagView = (ImageView)view.findViewById(R.id.player_recommend_subject_cff);
        viewHolder.backgroundView = (ImageView)view.findViewById(R.id.player_recommend_subject_background);
        viewHolder.titleView = (TextView)view.findViewById(R.id.player_recommend_subject_number);
        view.setTag(tagKey, viewHolder.tagView);
        return view;
    }

    protected void bindItemView(ViewHolder viewHolder, View view, int position)
    {
        // For example, position 7 uses index 1, the second background and the second text color.
        viewHolder.backgroundView.setBackgroundResource(itemBackgrounds[position % 6]);
        viewHolder.titleView.setTextColor(textColors[position % 6]);
        setItemData(viewHolder, view, position);
    }

    protected void setItemData(ViewHolder viewHolder, View view, int position)
    {
        if (mDataList != null)
        {
            ChannelLabel label = (ChannelLabel)mDataList.get(position);
            // Title priority: itemPrompt, then prompt, then itemShortDisplayName, then itemName as
            // the last resort even if empty.
            String title =
                    !StringUtils2.isEmpty(label.itemPrompt) ? label.itemPrompt : !StringUtils2
                            .isEmpty(label.prompt) ? label.prompt
                            : !StringUtils2.isEmpty(label.itemShortDisplayName) ? label.itemShortDisplayName
                                    : label.itemName;
            viewHolder.titleView.setText(title);
            // The default bitmap is shown first, and the asynchronous load replaces it when
            // onBitmapLoaded runs.
            viewHolder.posterView.setImageBitmap(mDefaultBitmap);
            loadBitmap(view, getImageUrlByPos(position), position);
        }
        else
        {
            log(NOLOG ? null : "setAlbumInfo---List  is  null.no data");
        }
    }

    @Override
    protected String getImageUrlByPos(int position)
    {
        String itemImageUrl = null;
        // An out-of-range position yields a null URL and is only logged.
        if (position >= 0 && position < mDataList.size())
        {
            ChannelLabel label = (ChannelLabel)mDataList.get(position);
            // Asks for the 480x270 variant of the label's resource image.
            itemImageUrl = UrlUtils.getUrlWithSize(PhotoSize._480_270, label.getResourceItem().image);
            log(NOLOG ? null : "getImageUrlByPos!!!--pos=" + position +
                    "--itemImageUrl=" + itemImageUrl);
        }
        else
        {
            log(NOLOG ? null : "getImageUrlByPos!!!--pos=" + position);
        }
        return itemImageUrl;
    }

    @Override
    protected void onBitmapLoaded(String url, Bitmap bitmap, Object cookie)
    {
        log(NOLOG ? null : "requestBitmapSucc");
        // The cookie is the item view, so its plain tag must be the ViewHolder set in getView. The
        // bitmap is applied through runOnUiThread so the poster changes on the UI thread.
        View view = (View)cookie;
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        runOnUiThread(new ItemBitmapTask(this, viewHolder, bitmap));
    }

    @Override
    protected void onBitmapRequestFailed(final ImageRequest request, final Exception ex)
    {
        // A failed request is only logged, and the poster keeps the default bitmap set in
        // setItemData.
        log(NOLOG ? null : "requestBitmapFailed!!!---exception=" + ex + "----url=" + request.getUrl());
    }

    @Override
    protected int getDefaultBitmap()
    {
        log(NOLOG ? null : "getDefaultBitmap");
        // Flags are checked in order and the first match wins. This adds one flag ahead of the
        // checks in the constructor and otherwise mirrors its choice, including 0 for no-logo.
        return ProjectManager.getInstance().getConfig().isLitchi() ? R.drawable.litchi_lists_default_pic
                : ProjectManager.getInstance().getConfig().isHomeVersion() || ProjectManager.getInstance().getConfig().isGitvUI() ? R.drawable.advanced_review_default
                        : ProjectManager.getInstance().getConfig().isNoLogoUI() ? 0
                                : R.drawable.advanced_review_default_logo;
    }

    @Override
    protected boolean isShowingDefault(View cookie)
    {
        log(NOLOG ? null : "isShowingDefault");
        // Always reports the default as showing, whatever the cookie.
        return true;
    }

    @Override
    protected void showDefaultBitmap(int pos, View cookie)
    {
        log(NOLOG ? null : "showDefaultBitmap!!!--position=" + pos);
        View view = (View)cookie;
        ViewHolder viewHolder = (ViewHolder)view.getTag();
        viewHolder.posterView.setImageBitmap(mDefaultBitmap);
    }

    @Override
    protected void applyImageSize(ImageRequest request, int position)
    {
        // Every request uses the fixed size 545x303, whatever the position.
        ImageRequestUtils.setSize(request, 545, 303);
    }

    @Override
    protected String getLogTag()
    {
        return "QSubjectReviewAdapter";
    }

}
