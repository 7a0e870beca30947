package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

/**
 * Installed apps (ResolveInfo of their launcher entry) as icon and label; the icon is the app's
 * own, so no picture is fetched.
 */
public class AppListAdapter extends BaseAllAdapter {

    public AppListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void set(ViewHolder holder, View convertView, int position) {
        ResolveInfo info = (ResolveInfo) (Object) mDataList.get(position);
        PackageManager pm = mContext.getPackageManager();
        holder.nameTextView.setText(info.loadLabel(pm));
        holder.iconImageView.setImageDrawable(info.loadIcon(pm));
    }

    @Override
    protected String getImageUrlByPos(int pos) {
        return null;
    }
}
