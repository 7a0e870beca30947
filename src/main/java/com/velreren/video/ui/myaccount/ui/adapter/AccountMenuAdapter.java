/*
 * Supplies a fixed six-entry account menu to the custom RecyclerView, with a header at position 0
 * and an icon-and-label entry at every later position. The header's cover and overlay views are
 * written into this adapter's fields by MenuViewHolder, so setCoverBitmaps and isOverlayVisible
 * take effect only once a header holder exists. Binding position 1 records its views so that
 * setHeader can restyle that entry.
 */
package com.velreren.video.ui.myaccount.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.system.config.DeviceInfo;
import com.velreren.video.system.config.SystemConfig;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.myaccount.model.AccountMenuItem;

import java.util.ArrayList;

public class AccountMenuAdapter extends RecyclerView.Adapter {
    /**
     * List order fixes positions: index 0 is the header and index 1 is the account entry. getItems
     * hands out this same list, so changing it shifts positions.
     */
    private ArrayList<AccountMenuItem> items = new ArrayList<AccountMenuItem>();
    private ImageView headerIcon;
    private TextView headerLabel;
    private Context context;
    /**
     * Set by MenuViewHolder each time a header holder is built, so they point at the latest
     * header.
     */
    ImageView overlayView, coverView1, coverView2, coverView3, coverView4;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((MenuViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public AccountMenuAdapter(Context context) {
        this.context = context;
        // Text id 0 is never read, because the header branch of bindItemView does not look up its
        // item.
        items.add(new AccountMenuItem(R.drawable.personal4_center_record_k, 0));
        // The label is chosen once, here. If logged in it is tip2. Otherwise it is the no-login
        // string when login is supported, and the third string when it is not.
        items.add(new AccountMenuItem(R.drawable.menu_accout_num, SystemConfig.getInstance().isLoggedIn() ? R.string.personal_account_login_tip2 :
                DeviceInfo.getInstance().isLoginSupported() ? R.string.personal_no_login : R.string.personal_no_baidu));
        items.add(new AccountMenuItem(R.drawable.menu_new_login, R.string.give_use_card));
        items.add(new AccountMenuItem(R.drawable.menu_card_login_icon, R.string.member_service));
        items.add(new AccountMenuItem(R.drawable.menu_msg_icon, R.string.personal_center_msg_title));
        items.add(new AccountMenuItem(R.drawable.menu_setting, R.string.settings_title_setting));
    }

    public AccountMenuItem getItem(int position){
        return items.get(position);
    }

    public ArrayList<AccountMenuItem> getItems() {
        return items;
    }


    @Override
    public int getCount(){
        return items.size();
    }

    public MenuViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        View itemView;
        if(viewType==0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.account_menu4_header,parent,false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.account_menu4_item,parent,false);
        }
        itemView.setFocusable(true);
        return new MenuViewHolder(this,itemView,viewType);
    }

    /**
     * Entries are sized 76dp square and the header 180 by 123dp. The params come from inflating
     * with the parent, so they are present here.
     */
    public void bindItemView(MenuViewHolder holder, int position){
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if(holder.getItemViewType()==1) {
            // the account entry's icon and label may be replaced later via setHeader
            if(position==1){
                headerIcon = holder.iconView;
                headerLabel = holder.labelView;
            }

            params.width = AppContextProvider.getDimen(R.dimen.dimen_76dp);
            params.height = AppContextProvider.getDimen(R.dimen.dimen_76dp);
            AccountMenuItem item = getItem(position);
            holder.iconView.setImageResource(item.getIconResId());
            holder.labelView.setText(context.getString(item.getTextResId()));
        } else {
            params.width = AppContextProvider.getDimen(R.dimen.dimen_180dp);
            params.height = AppContextProvider.getDimen(R.dimen.dimen_123dp);
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemViewType(int position){
        return position==0?0:1;
    }

    /**
     * Only the on-screen views change, not the stored item, so rebinding position 1 brings back
     * the constructor's icon and label. Calls made while logged in, or before position 1 is bound,
     * do nothing.
     */
    public void setHeader(int icon, int label){
        if(headerIcon!=null && headerLabel!=null && !SystemConfig.getInstance().isLoggedIn() ) {
            headerIcon.setImageResource(icon);
            headerLabel.setText(context.getString(label));
        }
    }

    public void setCoverBitmaps(Bitmap bitmap1,Bitmap bitmap2,Bitmap bitmap3,Bitmap bitmap4){
        if(overlayView!=null && coverView1!=null && coverView2!=null && coverView3!=null && coverView4!=null){
            // The overlay is hidden once all five views exist, even if some bitmaps passed in are
            // null.
            overlayView.setVisibility(View.INVISIBLE);
            coverView1.setImageBitmap(bitmap1);
            coverView2.setImageBitmap(bitmap2);
            coverView3.setImageBitmap(bitmap3);
            coverView4.setImageBitmap(bitmap4);
        }
    }

    /**
     * True only when the overlay has been found and is not VISIBLE, for example after
     * setCoverBitmaps made it INVISIBLE. It is false before any header holder exists.
     */
    public boolean isOverlayVisible(){
        return overlayView!=null && overlayView.getVisibility()!=View.VISIBLE;
    }
}
