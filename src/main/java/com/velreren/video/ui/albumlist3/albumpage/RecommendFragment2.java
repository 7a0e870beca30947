package com.velreren.video.ui.albumlist3.albumpage;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.label.WidgetStatusListener;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.utils.UrlUtils;

/**
 * Recommend page of a children's channel: a big picture, two rows of two round "cartoon" entries
 * beside it, and a row of albums under them.
 */
public class RecommendFragment2 extends BaseRecommendFragment {
    private static final int CARTOON_NUM = 4;
    /**
     * Four in a row beside the 683dp picture pass a 1280dp screen's right edge; two rows of two fit,
     * 10dp apart, so that the album row under them, grown by its focus, still ends on screen.
     */
    private static final int CARTOON_COLUMNS = 2;

    @Override
    protected int getRecommendType() {
        return 2;
    }

    @Override
    protected int getItemWidth() {
        return getDimen(R.dimen.dimen_683dp);
    }

    @Override
    protected void initPhotoViews(View parent) {
        mPhotoView = (PhotoGridView) parent.findViewById(R.id.recommend_photo_view);
        mPhotoView.setVisibility(View.VISIBLE);
        PhotoGridView.PhotoGridParams params = new PhotoGridView.PhotoGridParams();
        params.columnNum = CARTOON_COLUMNS;
        params.horizontalSpace = getDimen(R.dimen.dimen_20dp);
        params.verticalSpace = getDimen(R.dimen.dimen_10dp);
        params.contentWidth = getDimen(R.dimen.dimen_160dp);
        params.contentHeight = getDimen(R.dimen.dimen_160dp);
        mPhotoView.setParams(params);
        mPhotoView.setListener(new WidgetStatusListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position) {
                if (position < mCartoonList.size()) {
                    ItemUtils.openDetailOrPlay(getActivity(), mCartoonList.get(position).channelLabel, mFrom, null);
                }
            }

            @Override
            public void onItemSelectChange(ViewGroup parent, View view, int position, boolean hasFocus) {
            }
        });
        mCurtoonAdapter = new CartoonCircleAdapter();
    }

    /** The activity hands the data over through setRecommendData. */
    @Override
    protected void loadAlbumData() {
    }

    @Override
    protected void setBigPhotoData() {
        String url = UrlUtils.getResizedUrl(UrlUtils.PhotoSize._480_270, mBigViewInfo.channelLabel.itemImageUrl);
        ImageProviderApi.getImageProvider().loadImage(new ImageRequest(url, mBigView), mImageCallback);
    }

    /** The round entries: the names of the first cartoon labels, one a cell; OK opens the label. */
    public class CartoonCircleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return CARTOON_NUM;
        }

        @Override
        public Object getItem(int position) {
            return position < mCartoonList.size() ? mCartoonList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getActivity());
            cell.setGravity(Gravity.CENTER);
            cell.setFocusable(true);
            cell.setBackgroundResource(R.drawable.bg_a);
            cell.setText(position < mCartoonList.size() ? mCartoonList.get(position).channelLabel.name : "");
            return cell;
        }
    }
}
