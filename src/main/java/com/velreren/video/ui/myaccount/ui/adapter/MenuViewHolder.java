/*
 * Looks up the child views an account menu row needs, based on its view type. Header holders store
 * their four cover images and overlay in the adapter's fields rather than their own, so the
 * adapter refers to the latest header built. Item holders keep their icon and label for
 * bindItemView to fill.
 */
package com.velreren.video.ui.myaccount.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;

class MenuViewHolder extends RecyclerView.ViewHolder {
    ImageView iconView;
    TextView labelView;
    final AccountMenuAdapter adapter;

    public MenuViewHolder(AccountMenuAdapter adapter, View itemView, int viewType) {
        super(itemView);
        this.adapter = adapter;
        if(viewType==0){
            adapter.coverView1 = (ImageView) itemView.findViewById(R.id.viewholder_account_menu_header_image1);
            adapter.coverView2 = (ImageView) itemView.findViewById(R.id.viewholder_account_menu_header_image2);
            adapter.coverView3= (ImageView) itemView.findViewById(R.id.viewholder_account_menu_header_image3);
            adapter.coverView4 = (ImageView) itemView.findViewById(R.id.viewholder_account_menu_header_image4);
            adapter.overlayView = (ImageView) itemView.findViewById(R.id.viewholder_account_menu_header_image_overlay);

            // Only the four cover images get hardware layers, not the overlay. Each lookup above
            // must find its id in the header layout, or setLayerType throws on null.
            adapter.coverView1.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            adapter.coverView2.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            adapter.coverView3.setLayerType(View.LAYER_TYPE_HARDWARE,null);
            adapter.coverView4.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        } else {
            iconView = (ImageView) itemView.findViewById(R.id.viewholder_account_menu_item_icon);
            labelView = (TextView) itemView.findViewById(R.id.viewholder_account_menu_item_label);
        }
    }
}
