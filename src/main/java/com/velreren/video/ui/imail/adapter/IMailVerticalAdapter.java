/*
 * Binds message entries to vertical list rows. Each row shows a kind-specific title and subtitle,
 * the formatted message text, sender, date, read and unread markers, and an expired overlay, plus
 * a cover image loaded through the base class. Picture messages use sPic and the rest use vPic,
 * and the texts depend on vType (PGC, UGC, LOCATION). Loaded bitmaps come back through
 * onBitmapLoaded, which takes the row's ViewHolder and posts a BitmapSetRunnable to the main
 * thread. markItemRead switches a visible row to the read markers without rebinding.
 */
package com.velreren.video.ui.imail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.config.enumeration.VideoType;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.ui.imail.util.IMailTextFormat;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class IMailVerticalAdapter extends IMailBaseVerticalAdapter<CloudMessage>
{
  private final String TAG = "EPG/imail/IMailVerticalAdapter";
  private LayoutInflater inflater;
  /**
   * Decoded once per adapter and reused as the type placeholder for every row.
   */
  private Bitmap picIcon;
  private Bitmap videoIcon;

  public IMailVerticalAdapter(Context context)
  {
    super(context);
    inflater = LayoutInflater.from(mContext);
    picIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.imail_photo_tag);
    videoIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.imail_video_tag);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder = null;
    View view = convertView;
    if (view == null)
    {
      // The holder becomes the view's plain tag; onBitmapLoaded, showDefaultBitmap and
      // markItemRead read it back from there.
      holder = new ViewHolder();
      view = inflater.inflate(R.layout.imail_list_item_vertical_layout, null);
      holder.content = view.findViewById(R.id.imail_item_content);
      holder.title = (TextView)view.findViewById(R.id.imail_item_title);
      holder.subtitle = (TextView)view.findViewById(R.id.imail_item_subtitle);
      holder.shadow = view.findViewById(R.id.imail_item_shadow);
      holder.message = (TextView)view.findViewById(R.id.imail_item_msg);
      holder.sender = (TextView)view.findViewById(R.id.imail_item_sender);
      holder.date = (TextView)view.findViewById(R.id.imail_item_date);
      holder.icon = (ImageView)view.findViewById(R.id.imail_item_icon);
      holder.readIcon = (ImageView)view.findViewById(R.id.imail_item_readed);
      holder.unreadIcon = (ImageView)view.findViewById(R.id.imail_item_unread);
      holder.outOfDateIcon = (ImageView)view.findViewById(R.id.imail_item_icon_out_of_date);
      view.setTag(holder);
      CloudMessage info = mDataList.get(position);
      // TAG_ITEM_TYPE is set only when a view is first created, from the item at that position,
      // and is not updated when the view is reused.
      if (info.type == DataType.PIC.getValue())
      {
        view.setTag(TAG_ITEM_TYPE, DataType.PIC.getValue());
      }
    }
    else
    {
      holder = (ViewHolder)view.getTag();
    }

    bindItem(holder, view, position);
    return view;
  }

  private void bindItem(ViewHolder holder, View currentView, int position)
  {
    CloudMessage info = mDataList.get(position);
    int type = info.type;
    String url = getCoverUrl(info);
    
    String msg = IMailTextFormat.format(info.sMsg);
    String title = buildSubtitle(info);
    String date = IMailTextFormat.formatTime(info.time);
    String sender = info.pName;
    bindTitle(holder, info);
    holder.message.setText(msg);
    holder.sender.setText(sender);
    holder.date.setText(date);
    bindReadState(holder, info);
    // Resets the icon to the type placeholder unless this view already requested the same URL, so
    // a reused row doesn't keep the previous item's cover while the new one loads.
    if (url == null || !url.equals(currentView.getTag(TAG_IMAGE_URL)))
      setTypeIcon(type, holder.icon);
    // An empty URL makes no request and leaves the type placeholder in place.
    if (!StringUtils2.isEmpty(url))
    {
      loadBitmap(currentView, url, position);
    }
    else
    {
      setTypeIcon(type, holder.icon);
    }
    boolean isOutOfDate = info.isOutOfDate();
    LogUtils.i(TAG, "getView --- fillData --- ", position, " --- isOutOfDate ---", isOutOfDate);
    if(info.type == DataType.PIC.getValue())
    {
      holder.outOfDateIcon.setImageResource(R.drawable.imail_tag_photo_out_of_date);
    }
    else
    {
      holder.outOfDateIcon.setImageResource(R.drawable.imail_tag_video_out_of_date);
    }
    // An expired entry turns its background and texts imail_black and shows the overlay. Otherwise
    // the overlay is INVISIBLE, so it keeps its layout space.
    int bgColor = isOutOfDate?mContext.getResources().getColor(R.color.imail_black):mContext.getResources().getColor(R.color.imail_font_bg);
    int overlayVisible = isOutOfDate?View.VISIBLE:View.INVISIBLE;
    int titleFontColor = isOutOfDate?mContext.getResources().getColor(R.color.imail_black):mContext.getResources().getColor(R.color.imail_msg_title_common);
    int senderDateFontColor = isOutOfDate?mContext.getResources().getColor(R.color.imail_black):mContext.getResources().getColor(R.color.imail_msg_data_sender_common);
    holder.content.setBackgroundColor(bgColor);
    holder.outOfDateIcon.setVisibility(overlayVisible);
    holder.message.setTextColor(titleFontColor);
    holder.sender.setTextColor(senderDateFontColor);
    holder.date.setTextColor(senderDateFontColor);
  }

  /**
   * Pictures get the formatted time as title. PGC videos get vName with no subtitle. Other videos
   * get the formatted length as title, with subtitle vName for UGC, a fixed string for LOCATION,
   * and none otherwise. An empty subtitle hides both the subtitle and its shadow.
   */
  private void bindTitle(ViewHolder holder, CloudMessage info)
  {
    String title = "";
    String subtitle = "";
    if (info.type == DataType.PIC.getValue())
    {
      title = IMailTextFormat.format(info.time);
    }
    else
    {
      if (info.vType == VideoType.PGC.getValue())
      {
        title = info.vName;
      }
      else
      {
        title = IMailTextFormat.formatTime(info.vLen);
        if (info.vType == VideoType.UGC.getValue())
        {
          subtitle = info.vName;
        }
        else if (info.vType == VideoType.LOCATION.getValue())
        {
          subtitle = "\u672c\u5730\u89c6\u9891";
        }
      }
    }
    if(StringUtils2.isEmpty(subtitle))
    {
      holder.subtitle.setVisibility(View.INVISIBLE);
      holder.shadow.setVisibility(View.INVISIBLE);
    }
    else
    {
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.shadow.setVisibility(View.VISIBLE);
      holder.subtitle.setText(subtitle);
    }
    holder.title.setText(title);
  }
  
  private void bindReadState(ViewHolder holder, CloudMessage info)
  {
    holder.unreadIcon.setVisibility(info.isRead ? View.INVISIBLE : View.VISIBLE);
    holder.readIcon.setVisibility(info.isRead ? View.VISIBLE : View.INVISIBLE);
  }
  
  /**
   * A UGC name longer than 10 characters keeps its first 11 and gains "...". For example, an
   * 11-character name "abcdefghijk" becomes "abcdefghijk...|" followed by the formatted length.
   */
  private String buildSubtitle(CloudMessage info)
  {
    String title = "";
    if (info.type == DataType.PIC.getValue())
    {
      title = IMailTextFormat.format(info.time);
    }
    else
    {
      if (info.vType == VideoType.PGC.getValue())
      {
        title = info.vName;
      }
      else if (info.vType == VideoType.UGC.getValue())
      {
        String vName = info.vName;
        if(!StringUtils2.isEmpty(vName) && vName.length()>10)
        {
          vName = vName.substring(0, 11)+"...";
        }
        title = vName + "|" + IMailTextFormat.formatTime(info.vLen);
      }
      else if (info.vType == VideoType.LOCATION.getValue())
      {
        title = "\u672c\u5730\u89c6\u9891|" + IMailTextFormat.formatTime(info.vLen);
      }
    }
    return title;
  }
  
  private String getCoverUrl(CloudMessage info)
  {
    String url = "";
    // Same choice of field as getImageUrlByPos, so both agree on a row's URL.
    url = info.type == DataType.PIC.getValue() ? info.sPic : info.vPic;
    return url;
  }
  
  private void setTypeIcon(int type, ImageView imageView)
  {
    LogUtils.d(TAG, "type: ", type);
    if (type == DataType.PIC.getValue())
    {
      imageView.setImageBitmap(this.picIcon);
    }
    else
    {
      imageView.setImageBitmap(this.videoIcon);
    }
  }
  
  @Override
  protected void onBitmapLoaded(String imageUrl, Bitmap bitmap, Object cookie)
  {
    LogUtils.d(TAG, "requestBitmapSucc() -> url:", imageUrl);
    // The cookie is cast to the row View whose tag holds the ViewHolder.
    ViewHolder holder = (ViewHolder)((View) cookie).getTag();
    // The bitmap is applied by a posted runnable, because views may only be changed on the main
    // thread.
    postToMainThread(new BitmapSetRunnable(this, bitmap, holder));
  }
  
  @Override
  protected void onRequestFailed(ImageRequest request, Exception e)
  {
    LogUtils.e(TAG, "requestBitmapFailed()", request.getUrl());
  }

  @Override
  protected int getDefaultBitmap()
  {
    return R.drawable.imail_photo_tag;
  }

  @Override
  protected String getImageUrlByPos(int position)
  {
    String imageUrl = null;
    // Out-of-range positions yield null.
    if (position >= 0 && position < mDataList.size())
    {
      CloudMessage info = (CloudMessage) mDataList.get(position);
      imageUrl = info.type == DataType.PIC.getValue() ? info.sPic : info.vPic;
    }
    return imageUrl;
  }
  
  @Override
  protected boolean isShowingDefault(View view)
  {
    // Always true, so loadBitmap sends a request even when the URL is unchanged.
    return true;
  }
  
  @Override
  protected void showDefaultBitmap(int position, View convertView)
  {
    ViewHolder holder = (ViewHolder)convertView.getTag();
    holder.icon.setImageBitmap(mDefaultBitmap);
  }
  
  /** 
   * 标记内容为已读 
   */
  public void markItemRead(View convertView)
  {
    // Changes only the markers on the view; CloudMessage.isRead is untouched, so a later
    // bindReadState shows whatever the model says.
    ViewHolder holder = (ViewHolder)convertView.getTag();
    holder.unreadIcon.setVisibility(View.INVISIBLE);
    holder.readIcon.setVisibility(View.VISIBLE);
  }
}
