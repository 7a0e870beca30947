/*
 * Feeds a list of cinema rows, one CinemaAlbum per row, where rows 0, 1 and 2 get special
 * treatment. getView builds a CinemaItem with a holder, redraws the row when its album's qpId
 * changes, and then asks CinemaAlbumProvider for fresh albums for that row. The first album
 * returned replaces the row's album and is redrawn on the main thread. Each redraw shows a
 * placeholder and queues an image request whose result onSuccess puts on the holder's item.
 */
package com.velreren.video.project.configs.haier.common.cinema.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.configs.haier.common.cinema.mode.CinemaAlbum;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumCallback;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.cinema.view.CinemaItem;
import com.velreren.video.ui.adapter.BitmapPreloadAdapter;
import com.velreren.video.utils.AlbumUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CinemaTypeAdapter<T> extends BitmapPreloadAdapter<T> implements IImageCallback {

    private final String TAG = "CinemaTypeAdapter";
    private List<CinemaAlbum> mCinemaAlbums;
    private Bitmap mDefaultBitmap;
    /**
     * Every holder getView has created, in creation order; refreshItem reads it by row position
     * and checks positions against its size.
     */
    private List<HaierViewHolder> mViewHolders;
    private Context mContext;
    /**
     * Bound to the main looper so that redraws triggered by provider and image callbacks run on
     * the UI thread.
     */
    Handler mHandler;
    private Bitmap mDefaultMineBitmap = null;

    @Override
    public int getCount() {
        int size = 0;
        if (mCinemaAlbums != null) {
            LogUtils.d(TAG, "getCount(),size=" + mCinemaAlbums.size());
            size = mCinemaAlbums.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return mCinemaAlbums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CinemaTypeAdapter(Context c) {
        mCinemaAlbums = new ArrayList<CinemaAlbum>();
        mViewHolders = new ArrayList<CinemaTypeAdapter<T>.HaierViewHolder>();
        mHandler = new Handler(Looper.getMainLooper());
        mContext = c;
        if (mDefaultBitmap == null) {
            mDefaultBitmap = BitmapFactory.decodeResource(c.getResources(),
                    R.drawable.ic_gallery_item_port_default_gitv);
        }
        if (mDefaultMineBitmap == null) {
            mDefaultMineBitmap = BitmapFactory.decodeResource(c.getResources(),
                    R.drawable.haier_home_cinema_mine_no_data);
        }
    }

    /**
     * qpId records which album was last drawn into cinemaItem, so getView can skip redrawing a row
     * whose album has not changed.
     */
    public class HaierViewHolder {
        public String qpId;

        public CinemaItem cinemaItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            HaierViewHolder holder = new HaierViewHolder();
            convertView = new CinemaItem(mContext);
            holder.cinemaItem = (CinemaItem) convertView;
            holder.cinemaItem.setBackgroundResource(R.drawable.bg_a);
            // The type picture and content description are set only when a view is first created,
            // so a reused view keeps those of the position it was made for. Positions 1 and 2 get
            // their own description strings; every other position gets the default one.
            holder.cinemaItem.setCinemaTypePic(mCinemaAlbums.get(position).getTypeResId());
            String des = mContext.getResources().getString(R.string.voice_haier_cinema_jiqing);

            if (position == 1) {
                des = mContext.getResources().getString(R.string.voice_haier_cinema_1080p);
            } else if (position == 2) {
                des = mContext.getResources().getString(R.string.voice_haier_cinema_mine);
            }
            holder.cinemaItem.setContentDescription(des);
            convertView.setTag(holder);
            mViewHolders.add(holder);

        }

        HaierViewHolder holder = (HaierViewHolder) convertView.getTag();
        holder.cinemaItem.setId(position);
        String old = holder.qpId;
        String newId = mCinemaAlbums.get(position).getAlbumInfo().qpId;

        // Example: a new holder has qpId null, so the row is drawn; old "a" with new "a" skips the
        // redraw; old "a" with new "b" stores "b" and redraws.
        if (StringUtils.isEmpty(old) || !old.equals(newId)) {
            holder.qpId = newId;

            updateData(position, holder);
        }

        // Runs on every getView call, so each bind of rows 0 to 2 sends a new provider request;
        // the result redraws the row only when the first album's qpId differs.
        initData(position, holder);
        return convertView;
    }

    /**
     * Ignores a negative position, one at or beyond the holder count, or a null album. Otherwise,
     * if the row has no album or one with a different qpId, it stores the new album now and posts
     * the redraw of that row's holder to the main thread; an equal qpId leaves the row untouched.
     */
    public void refreshItem(final int position, Album albumInfo) {

        if (position < 0 || position >= mViewHolders.size() || albumInfo == null) {
            return;
        }

        Album info = mCinemaAlbums.get(position).getAlbumInfo();
        Log.d(TAG, "refreshItem(),albumInfo vrsAlbumId=" + albumInfo.qpId + ",info vrsAlbumId="
                + (info != null ? info.qpId : null));
        if (info == null || !albumInfo.qpId.equals(info.qpId)) {
            final HaierViewHolder holder = mViewHolders.get(position);
            mCinemaAlbums.get(position).setAlbum(albumInfo);
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    updateData(position, holder);
                }
            });
        }
    }

    /**
     * Shows the placeholder first, so the row does not keep the previous album's picture while the
     * new one loads. With a non-empty qpId it sets the name, the score followed by the localized
     * score suffix, and queues the image request with the holder as cookie. With an empty qpId it
     * blanks the name and score and sends no request.
     */
    private void updateData(int position, HaierViewHolder holder) {
        Album info = mCinemaAlbums.get(position).getAlbumInfo();
        if (position == 2) {
            // 我的喜欢默认图片
            holder.cinemaItem.setAlbumPic(mDefaultMineBitmap);
        } else {
            holder.cinemaItem.setAlbumPic(mDefaultBitmap);
        }
        final String url = AlbumUtils.getAlbumImageUrl(info, 2, true);
        final ImageRequest request = new ImageRequest(url, holder);
        Log.d(TAG, "updateData(),vrsAlbumId=" + info.qpId);
        if (!StringUtils.isEmpty(info.qpId)) {
            holder.cinemaItem.setAlbumName(info.name);
            holder.cinemaItem.setScore(info.score
                    + mContext.getResources().getString(R.string.album_score));
            loadOrQueue(request, this);
        } else {
            holder.cinemaItem.setAlbumName("");
            holder.cinemaItem.setScore("");
        }

    }

    /**
     * Only rows 0, 1 and 2 ask the provider for albums, each with its own second argument and its
     * own row index. Failures are ignored, so the row keeps its current album.
     */
    private void initData(final int position, final HaierViewHolder holder) {
        Log.d(TAG, "initData(),position=" + position);
        if (position == 0) {
            CinemaAlbumProvider.request(1, "63", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(List<Album> albumInfos) {
                    refreshViewPager(0, albumInfos, holder);
                }

                @Override
                public void onGetAlbumFailed(Exception e) {
                }
            });
        } else if (position == 1) {
            CinemaAlbumProvider.request(1, "33", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(List<Album> albumInfos) {
                    refreshViewPager(1, albumInfos, holder);
                }

                @Override
                public void onGetAlbumFailed(Exception e) {
                }
            });
        } else if (position == 2) {
            CinemaAlbumProvider.request(1, "", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(List<Album> albumInfos) {
                    refreshViewPager(2, albumInfos, holder);
                }

                @Override
                public void onGetAlbumFailed(Exception e) {
                }
            });
        }
    }

    /**
     * Only the first returned album is used; an empty or null list changes nothing. The album is
     * stored right away, but the redraw is posted to the main looper.
     */
    private void refreshViewPager(final int position, List<Album> albumInfos,
            final HaierViewHolder holder) {
        if (!ListUtils.isEmpty(albumInfos)) {
            Album info = albumInfos.get(0);
            if (!info.qpId.equals(mCinemaAlbums.get(position).getAlbumInfo().qpId)) {
                mCinemaAlbums.get(position).setAlbum(info);
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        updateData(position, holder);
                    }
                });
            }
        }
    }

    @Override
    public void notifyDataSetChanged(List<T> items) {
        // Cleared first, so a null list leaves the adapter empty; the items are added as
        // CinemaAlbum through an unchecked cast.
        mCinemaAlbums.clear();
        if (items != null) {
            mCinemaAlbums.addAll((List<CinemaAlbum>) items);
        }

        notifyDataSetChanged();
    }

    @Override
    public void onFailure(ImageRequest request, Exception error) {
        LogUtils.e(TAG, "fail to download image!");
    }

    @Override
    public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
        // The cookie is the holder given to the request in updateData, so the bitmap lands on that
        // holder's item; setting it is posted to the main thread.
        removePending(request);
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                final HaierViewHolder holer = (HaierViewHolder) request.getCookie();
                holer.cinemaItem.setAlbumPic(bitmap);
            }
        });

    }

}
