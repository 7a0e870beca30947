/*
 * One row in the USB device list, showing a device name and icon with focus styling. An invalid
 * flag decides whether the device may be bound. update delivers either a data check (type 0) or a
 * free-space byte count (type 1). The byte count builds a notice string and can set or clear the
 * flag by comparing the free space with the manager's data-used size plus a minimum-space
 * threshold. The device path is read back from the view tag.
 */
package com.velreren.video.weekendmovie.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.weekendmovie.logic.UsbDeviceManager;
import com.velreren.video.weekendmovie.settings.WeekendSettings;
import com.velreren.video.weekendmovie.util.StorageUtils;

public class UsbDeviceItemWidget extends RelativeLayout
{
    private TextView nameView;

    private ImageView iconView;

    private LinearLayout container;

    private Context context;

    protected boolean invalid; //true when the device can't be bound

    protected String noticeMsg; //current notice message

    private long threshold; //the threshold of d_data_used

    public UsbDeviceItemWidget(Context context)
    {
        super(context);
        init(context);
        // Must follow init, because initThreshold reads the context field that init sets.
        initThreshold();
    }

    public UsbDeviceItemWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
        initThreshold();
    }

    private void initThreshold()
    {
        // UsbDeviceListFragment writes this value from the launching intent's minimum-space extra.
        threshold = WeekendSettings.getDefaultMinSpace(context);
    }

    private void init(Context context)
    {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The inflated layout is added as a child, so the findViewById calls below search inside
        // it.
        addView(inflater.inflate(R.layout.weekend_usb_device_item, null));

        nameView = (TextView) findViewById(R.id.weekend_usb_name);
        iconView = (ImageView) findViewById(R.id.weekend_usb_icon);
        container = (LinearLayout) findViewById(R.id.weekend_usb_device_container);
    }

    public void setUsbDeviceName(String name)
    {
        nameView.setText(name);
    }

    public void highlight()
    {
        setBackgroundColor(Color.WHITE);
        container.setBackgroundColor(context.getResources().getColor(R.color.usb_item_focus_bg));
        nameView.setTextColor(context.getResources().getColor(R.color.usb_name_focus));
        setItemIcon(true);
    }

    private void setItemIcon(boolean focus)
    {
        int resId = focus ? R.drawable.usb_item_icon_focus : R.drawable.usb_item_icon;

        // Invalid overrides focus: the invalid icon and name colour are used whether or not the
        // item is focused.
        if (invalid)
        {
            resId = R.drawable.usb_item_icon_invalid;
            nameView.setTextColor(context.getResources().getColor(R.color.usb_name_invalid));
        }
        iconView.setImageResource(resId);
    }

    public void unhighlight()
    {
        setBackgroundColor(Color.TRANSPARENT);
        container.setBackgroundColor(Color.TRANSPARENT);
        nameView.setTextColor(context.getResources().getColor(R.color.usb_name_normal));
        setItemIcon(false);
    }

    /**
     * Type 0 marks the item invalid when StorageUtils rejects the value; only checkSpace can clear
     * it again. Type 1 parses a byte count, and a non-numeric value leaves noticeMsg unchanged.
     * Any other type is ignored.
     */
    public void update(int type, String value)
    {
        switch (type)
        {
            case 0:
                if (!StorageUtils.isDataAvailable(value))
                {
                    invalid = true;
                }
                break;

            case 1:
                try
                {
                    long size = Long.parseLong(value);
                    noticeMsg = buildNoticeMessage(size);

                } catch (NumberFormatException e)
                {
                    //swallow the exception
                }
                break;
        }
    }

    private String buildNoticeMessage(long size)
    {
        // Both units are computed: gigabytes are shown once the size reaches 1, otherwise whole
        // megabytes are shown.
        long mbSize = StorageUtils.toMegabytes(size);
        double gbSize = StorageUtils.toGigabytes(size);

        StringBuffer msgBuffer = new StringBuffer(context.getString(R.string.usb_free_space));

        if (gbSize >= 1)
        {//crose GB
            msgBuffer.append(gbSize).append(context.getString(R.string.usb_gb));
        } else
        {
            msgBuffer.append(mbSize).append(context.getString(R.string.usb_mb));
        }

        // checkSpace receives the megabyte figure, not the raw byte count, and may change the
        // invalid flag.
        msgBuffer.append(checkSpace(mbSize));
        // Refreshes the icon after checkSpace may have flipped the invalid flag, using the
        // unfocused icon.
        setItemIcon(false);
        return msgBuffer.toString();
    }

    /**
     * Returns a suffix for the notice. Example with d_data_used 1000 and threshold 500: an invalid
     * item of size 2000 exceeds 1500, becomes valid and gets no suffix. Size 1200 is below 1500,
     * so the item is marked invalid with the low-space text. At exactly 1500 the flag stays as it
     * was and the suffix is empty.
     */
    private String checkSpace(long size)
    {
        String result ="";
        long d_data_used = UsbDeviceManager.getInstance().getDataUsedSize();
        if (invalid)
        {
            // An invalid item returns the cannot-use text early and stays invalid when d_data_used
            // is 0 or above 4096.
            if (0 == d_data_used || d_data_used > 4096L)
            {
                result = context.getString(R.string.usb_cannot_use);
                return result;
            }

            if (size > d_data_used + threshold)
            {
                invalid = false;
            }
        }

        if (size < d_data_used + threshold)
        {
            invalid = true;
            result=context.getString(R.string.usb_space_low);
        }
        return result;
    }

    public String getNoticeMsg()
    {
        return noticeMsg;
    }

    public boolean getIsCanBindToTv()
    {
        return !invalid;
    }

    /**
     * Returns the view tag cast to String; it is null when no tag was set.
     */
    public String getPath()
    {
        return (String) getTag();
    }

}
