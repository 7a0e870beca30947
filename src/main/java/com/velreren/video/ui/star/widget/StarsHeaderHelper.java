package com.velreren.video.ui.star.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.R;
import com.velreren.video.ui.album4.model.AlbumInfoModel;

/**
 * The head of the star page: the person's picture, name and the start of the description. A click
 * on it (when there is a description) asks for the whole description.
 */
public class StarsHeaderHelper {
    private final View itemView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    final View.OnFocusChangeListener focusChangeListener = new TitleFocusListener(this);
    private AlbumInfoModel albumInfo;
    private CancelListener listener;
    private Star star;

    public StarsHeaderHelper(View itemView) {
        this.itemView = itemView;
        itemView.setOnClickListener(new PanelClickListener(this));
    }

    public void setAlbumInfo(AlbumInfoModel albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setListener(CancelListener listener) {
        this.listener = listener;
    }

    TextView getTitleView() {
        return (TextView) itemView.findViewById(R.id.star_header_name);
    }

    /** The start of the description, or null while there is none. */
    public TextView getTip() {
        return star != null && star.desc != null && star.desc.length() > 0
                ? (TextView) itemView.findViewById(R.id.star_header_desc) : null;
    }

    /** Hooks the title's focus effect up once the view is attached. */
    public void refresh() {
        itemView.post(new FocusListenerTask(this));
    }

    public void setStar(Star star) {
        this.star = star;
        if (star == null) {
            return;
        }
        getTitleView().setText(star.name);
        ((TextView) itemView.findViewById(R.id.star_header_desc)).setText(star.desc);
        StarImageLoader.loadImage((ImageView) itemView.findViewById(R.id.star_header_cover), star.cover, handler);
    }

    void onPanelClick() {
        if (listener != null && getTip() != null) {
            listener.onCancel();
        }
    }
}
