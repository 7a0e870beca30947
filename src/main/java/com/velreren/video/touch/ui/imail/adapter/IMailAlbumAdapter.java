package com.velreren.video.touch.ui.imail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import cn.yunzhisheng.vui.fullvoice.sdk.LogUtil;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.touch.ui.adapter.EditableProtraitAdpter;
import com.velreren.video.touch.ui.imail.view.IMailAlbumView;
import com.velreren.video.ui.album4.model.item.AlbumItem;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.ui.album4.utils.CoverDrawables;
import com.velreren.video.ui.album4.utils.ResourceDimens;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.List;

public class IMailAlbumAdapter extends EditableProtraitAdpter {

    static final int defaultTagKey = TagKeyUtil.generateTagKey();
    public static final int itemTagKey = TagKeyUtil.generateTagKey();

    protected Drawable defaultDrawable;

    private List<CloudMessage> cloudMessages;
    private int cornerSize = ResourceDimens.getDimen(2131362792);
    private int smallCornerSize = ResourceDimens.getDimen(2131362749);
    private int cornerMargin = ResourceDimens.getDimen(2131362713);
    private int descWidth = ResourceDimens.getDimen(2131364647);
    private int descPadding = ResourceDimens.getInteger(2131296263);

    public IMailAlbumAdapter(Context context) {
        super(context);
        loadDefaults();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position >= 0 && position < ListUtils.getCount(mDataList)) {

            LogUtil.d("IMailAlbumAdapter", "cloudMessageList size = " + cloudMessages.size());

            IMailAlbumView imailAlbumView = (IMailAlbumView) convertView;

            if (imailAlbumView == null) {

                imailAlbumView = (IMailAlbumView) createItemView();

                imailAlbumView.setSelector(selector);

                imailAlbumView.setTag(defaultTagKey, Boolean.valueOf(true));

                imailAlbumView.setImageDrawable(CoverDrawables.getDefaultCover());

                // init corners
                imailAlbumView.setTRCornerParams(cornerSize, cornerSize);
                imailAlbumView.setTLCornerParams(smallCornerSize, smallCornerSize, cornerMargin);
                imailAlbumView.setBLCornerParams(cornerSize - 2 * cornerMargin,
                                                                 cornerSize / 2 - 2 * cornerMargin, cornerMargin);
                imailAlbumView.setBRCornerParams(cornerSize / 2 - 2 * cornerMargin, cornerMargin,
                                                                 descWidth, descPadding, 3);
                imailAlbumView.setDescBackground(2130837511);
                convertView = imailAlbumView;
            } else {
                imailAlbumView.reset();
            }

            imailAlbumView.setCloudMessage(cloudMessages.get(position));

            imailAlbumView.setEnvelopImageResource(cloudMessages.get(position).isRead);

            try {
                AlbumItem item = mDataList.get(position);
                setItemText(imailAlbumView, item);
                bindItem(position, imailAlbumView, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return convertView;
    }

    private void bindItem(int position, PortraitView convertView, AlbumItem item) {
        String convertImageUrl = getImageUrlByPos(position);
        convertView.setTag(itemTagKey, item);
        loadBitmap(convertView, convertImageUrl, position);
    }

    protected void setItemText(PortraitView imailAlbumView, AlbumItem item) {
        String rightBottomTitle = StringUtils2.isEmpty((CharSequence) item.getTitle(3)) ? item.getTitle(4) : item.getTitle(3);
        String mainTitle = item.getAlbum().isSourceType() || item.getAlbum().isSeries() ? item.getTitle(4) : rightBottomTitle;
        imailAlbumView.setText(mainTitle);
        if (item.getAlbum() != null && ItemUtils.isVipAlbum(item.getAlbum())
                && !UrlUtils.isValidType(Integer.parseInt(item.getValue(2)))) {
        }
    }

    public void setCloudMessages(List<CloudMessage> cloudMessages) {
        this.cloudMessages = cloudMessages;
    }

    @Override
    protected void loadImageRequest(ImageRequest imageRequest, int position) {
        albumHelper.loadImage(imageRequest);
    }

    protected PortraitView createItemView() {
        return new IMailAlbumView(mContext);
    }

    @Override
    protected String getImageUrlByPos(int position) {
        String itemUrl = null;
        if ((position < 0) || (mDataList == null) || (position >= mDataList.size())) {
            log(logDisabled ? null : new StringBuilder().append("getImageUrlByPos---position=").append(position)
                    .append("----mDataList=").append(mDataList).toString());
            return itemUrl;
        }

        AlbumItem item = mDataList.get(position);
        LogUtil.e(TAG, "ImageURL = " + item.getImageUrl(0));
        LogUtil.e(TAG, "ImageURL = " + UrlUtils.getCoverUrl(item.getAlbum()));
        itemUrl = (item != null ? UrlUtils.getCoverUrl(item.getAlbum()) : "");
        return itemUrl;
    }

    @Override
    protected void showDefaultBitmap(int position, final View view) {
        runOnUiThread(new Runnable() {

            public void run() {
                IMailAlbumAdapter.this.asynsSetDefaultImage(view);
            }
        });
    }

    @Override
    protected void requestBitmapSucc(String url, final Bitmap bitmap, Object cookie) {
        if (cookie == null) {
            log(logDisabled ? null : "requestBitmapSucc--- cookie is null");
            return;
        }

        final PortraitView convertView = (PortraitView) cookie;
        final AlbumItem albumItem = (AlbumItem)  convertView.getTag(itemTagKey);
        if ((albumItem == null) || (url == null) || (!url.equals(UrlUtils.getCoverUrl(albumItem.getAlbum())))) {
            log(logDisabled ? null : "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
            return;
        }

        final long time6 = System.currentTimeMillis();
        log(logDisabled ? null : "TimeToken--StartSetImage,  url = " + albumItem.getImageUrl(2) + ", time6 = " + time6);

        runOnUiThread(new Runnable() {

            public void run() {
                IMailAlbumAdapter.this.asynSetImage(convertView, bitmap, albumItem, time6);
            }
        });
    }

    @Override
    protected void requestBitmapFailed(ImageRequest request, Exception e) {
    }

    @Override
    protected boolean isShowingDefault(View view) {
        return ((Boolean) ((PortraitView) view).getTag(defaultTagKey)).booleanValue();
    }

    @Override
    protected int getDefaultBitmap() {
        return AppConfigProvider.getInstance().getUiConfig().getDefaultAlbumCoverPort();
    }

    private void loadDefaults() {
        defaultDrawable = albumHelper.getDefaultDrawable();
        cornerSize = albumHelper.getCornerSize();
    }

    @Override
    protected String getLogTag() {
        return "IMailAlbumAdapter";
    }
}
