/*
 * Supplies binding data for the PPQ platform. It decodes QR-code bitmaps from the fixed file paths
 * in MessageCenterConfig and reads a bind code from DataCenter's data source.
 */
package com.velreren.video.messagecenter.center.devices;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velreren.video.messagecenter.log.Logger;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.MessageCenterConfig;

public class PPQServer implements IServer
{
    private static PPQServer instance = new PPQServer();

    public static String qcode = "";

    private PPQServer()
    {}

    public static PPQServer instance()
    {
        if (instance == null)
        {
            instance = new PPQServer();
        }

        return instance;
    }

    public Bitmap getDeviceIdBitmap(int size)
    {
        Bitmap b = BitmapFactory.decodeFile(MessageCenterConfig.getCoocaaTvQrcode());
        // A missing or undecodable file yields null, which is still returned after the warning, so
        // callers must check for null.
        if (b == null)
        {
            Logger.warn("tvQrcode is not exists");
        }
        return b;
    }

    public Bitmap getCoocaaDeviceIdBitmap()
    {
        Bitmap b = BitmapFactory.decodeFile(MessageCenterConfig.getCoocaaWxQrcode());
        if (b == null)
        {
            Logger.warn("wxQrcode is not exists");
        }
        return b;
    }

    public String getDeviceIdString()
    {
        // Returns null when DataCenter has no data source. Otherwise the value comes from
        // IDataSource.getBindCode.
        if (DataCenter.get().getDataSource() != null)
        {
            return DataCenter.get().getDataSource().getBindCode();
        }
        else
        {
            return null;
        }
    }
}
