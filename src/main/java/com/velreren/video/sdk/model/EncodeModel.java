/*
 * A Parcelable holder of four strings: album id, video id, start time and customer, any of which
 * may be null. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because a Parcel stores values by position, not by name.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an outside app wants played (album, video, start time and customer), as it travels
 * encrypted in a string (IDataRequest.getStrFromInfo / getInfoFromStr).
 */
public class EncodeModel implements Parcelable {
    private String vrsAlbumId;
    private String vrsTvId;
    private String startTime;
    private String customer;

    public String getVrsAlbumId() {
        return vrsAlbumId;
    }

    public void setVrsAlbumId(String vrsAlbumId) {
        this.vrsAlbumId = vrsAlbumId;
    }

    public String getVrsTvId() {
        return vrsTvId;
    }

    public void setVrsTvId(String vrsTvId) {
        this.vrsTvId = vrsTvId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order in createFromParcel; a new field has to go in the same
        // position in both.
        dest.writeString(vrsAlbumId);
        dest.writeString(vrsTvId);
        dest.writeString(startTime);
        dest.writeString(customer);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it has to stay public,
     * static and named so.
     */
    public static final Parcelable.Creator<EncodeModel> CREATOR = new Parcelable.Creator<EncodeModel>() {
        @Override
        public EncodeModel createFromParcel(Parcel source) {
            EncodeModel model = new EncodeModel();
            model.vrsAlbumId = source.readString();
            model.vrsTvId = source.readString();
            model.startTime = source.readString();
            model.customer = source.readString();
            return model;
        }

        @Override
        public EncodeModel[] newArray(int size) {
            // The array comes back filled with nulls; the framework fills it.
            return new EncodeModel[size];
        }
    };
}
