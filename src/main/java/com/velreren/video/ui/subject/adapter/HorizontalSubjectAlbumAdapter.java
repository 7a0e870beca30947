/*
 * Binds a list of Album objects to landscape list rows. getView inflates a row or reuses one,
 * fills the title, length and description from IAlbumData built lazily from the albums, sets a
 * corner badge and requests a 320x180 cover from the shared image provider. The adapter is its own
 * image callback, and each decoded bitmap is posted to mainHandler inside a CoverPostTask.
 * notifyDataSetChanged(List) has to supply the albums before any row is drawn, and it clears
 * albumDataList so the next getView rebuilds it for the new list.
 */
package com.velreren.video.ui.subject.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.data.makeup.AlbumDataFactory;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.TextType;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.utils.UrlUtils.PhotoSize;
import com.velreren.video.widget.adapter.ViewAdapter;

import java.util.List;

public class HorizontalSubjectAlbumAdapter<T> extends ViewAdapter<T> implements IImageCallback {

    private List<Album> albums = null;
    private Context context;
    private LayoutInflater inflater;
    View headerView;
    private View listView;
    /**
     * Static, so every instance shares it; the first constructor decodes it and recycled rows show
     * it until their own cover arrives.
     */
    private static Bitmap defaultCoverBitmap = null;
    /**
     * Index-aligned with albums; it stays null until the first getView after each list change.
     */
    private List<IAlbumData> albumDataList;
    /**
     * Bound to the Looper of the thread that constructs the adapter, so image callbacks that
     * arrive on other threads reach the views through it.
     */
    private final Handler mainHandler = new Handler();
    private IImageProvider imageProvider = ImageProviderApi.getImageProvider();

    public HorizontalSubjectAlbumAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Only the first instance decodes the cover, and later instances reuse that bitmap.
        if (defaultCoverBitmap == null) {
            int defaultAlbumIdRes = ProjectManager.getInstance().getConfig()
                    .getDefaultAlbumCoverLand();
            defaultCoverBitmap = BitmapFactory.decodeResource(context.getResources(),
                    defaultAlbumIdRes);
        }
    }


    @Override
    public final int getCount() {
        // A null or empty list yields zero rows, so getItem and getView are not called before a
        // list is set.
        return ListUtils.isEmpty(albums) ? 0 : albums.size();
    }

    @Override
    public final Object getItem(int position) {
        // No bounds check is done here, so position must be below getCount().
        return albums.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HorizontalAlbumViewHolder holder = null;
        // A new row is inflated and its subviews are cached in a holder stored as the view tag. A
        // recycled row takes its holder from the tag and gets the placeholder first, so the
        // previous album's cover does not linger while the new one loads.
        if (convertView == null) {
            holder = new HorizontalAlbumViewHolder(this);
            convertView = inflater.inflate(ProjectManager.getInstance().getConfig()
                    .getVerticalSubjectItemLayoutId(), null);
            holder.cornerImage = (AlbumItemCornerImage) convertView.findViewById(R.id.subjectItemCornerImageView);
            holder.titleView = (TextView) convertView.findViewById(R.id.layout_text_title);
            holder.descView = (TextView) convertView.findViewById(R.id.layout_text_desc);
            holder.lenView = (TextView) convertView.findViewById(R.id.layout_text_len);
            convertView.setTag(holder);
        } else {
            holder = (HorizontalAlbumViewHolder) convertView.getTag();
            holder.cornerImage.setImageBitmap(defaultCoverBitmap);
        }
        // Built once per list; for example, after a list of 5 albums is set, the first getView
        // builds all 5 entries and later calls reuse them.
        if(albumDataList == null){
            albumDataList = AlbumDataFactory.createList(albums, QLayoutKind.LANDSCAPE, null , 1);
        }
        // Under the alternate UI the corner badge is sized from two dimension resources before
        // each bind.
        if(ProjectManager.getInstance().getConfig().isHuaweiUI()){
            int cornerWidth = context.getResources().getDimensionPixelSize(2131362190);
            int cornerHeight = context.getResources().getDimensionPixelSize(2131362191);
            ((AlbumItemCornerImage)holder.cornerImage).setCornerDimens(cornerWidth, cornerHeight);
        }
        
        IAlbumData item = albumDataList.get(position);
        holder.titleView.setText(item.getText(TextType.TITLE));
        holder.lenView.setText(item.getText(TextType.LEN));
        holder.descView.setText(item.getText(TextType.DES));
        // The badge is chosen from the raw Album at the same position, not from the IAlbumData
        // entry.
        CornerResUtil.setHCornerImage(albums.get(position), (AlbumItemCornerImage) holder.cornerImage);
        loadCover(position,holder);
        return convertView;
    }

    private void loadCover(int position, HorizontalAlbumViewHolder holder){
        Album album = albums.get(position);
        final String imgUrl = UrlUtils.getImageUrl(PhotoSize._320_180, album.pic);
        // The image view is tagged with this row's cover URL, and the request carries only the URL
        // with no view cookie.
        holder.cornerImage.setTag(imgUrl);
        ImageRequest request = new ImageRequest(imgUrl);
        // Under the alternate UI the provider is asked for a 302x170 dp bitmap with a corner
        // radius of 20.
        if(ProjectManager.getInstance().getConfig().isHuaweiUI()){
            Resources resources = context.getResources();
            int width = resources.getDimensionPixelSize(R.dimen.dimen_302dp);
            int height =resources.getDimensionPixelSize(R.dimen.dimen_170dp);
            request.setTargetWidth(width);
            request.setTargetHeight(height);
            request.setRadius(20);
        }
        // Each bind issues a new request, and the result comes back to onSuccess or onFailure on
        // this adapter.
        imageProvider.loadImage(request, this);
    }

    @Override
    public void notifyDataSetChanged(List<T> albums) {
        // Unchecked cast, so the elements must be Album objects or later albums.get calls will
        // fail.
        this.albums = (List<Album>) albums;
        // rebuild the item data for the new list on the next getView
        albumDataList = null;
        notifyDataSetChanged();
    }


    @Override
    public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
        // A null bitmap is dropped and the row keeps the placeholder.
        if (bitmap != null) {
            mainHandler.post(new CoverPostTask(this, imageRequest, bitmap));
        }
    }

    @Override
    public void onFailure(ImageRequest request, Exception e) {
        
    }
    public void setListView(View listView) {
        this.listView = listView;
    }

    View getListView() {
        return listView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }
}
