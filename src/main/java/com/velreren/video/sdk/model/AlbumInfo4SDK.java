/*
 * Mutable album record that can cross process boundaries as a Parcelable and can also be
 * Java-serialized. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order and with the same types, because Parcel reads are positional. Apart from plain
 * getters and setters, it derives two values: isVertical from the channel id, and the remaining
 * play time from total and watched time. QYTVAlbum reads both of these when it is built from an
 * instance.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 
 * @Description：专辑信息。
 */
public class AlbumInfo4SDK implements Parcelable, Serializable {
	/**
	 * 专辑名。
	 */
	private String albumName;
	/**
	 * 时长。
	 */
	private int startTime;
	/**
	 * 选集的名称。
	 */
	private String albumPhotoName;
	/**
	 * 专辑图片。
	 */
	private String albumPic;
	/**
	 * 专辑图片 大
	 */
	private String albumTvPic;
	
	/**
	 * vrs专辑id。
	 */
	private String vrsAlbumId;
	/**
	 * vrs视频id。
	 */
	private String vId;
	/**
	 * 专辑id。
	 */
	private String albumId;
	/**
	 * 添加时间。
	 */
	private int addTime;
	/**
	 * Has a setter but no getter. Callers see it only through getRestVideoPlayTime, which
	 * subtracts the watched time from it.
	 */
	private int playTime;

	/**
	 * Kept separate from vId: getVrsTvId returns this field, while getTvId and setTvId act on vId.
	 */
	private String vrsTvId;
	/**
	 * Channel number that isVertical tests against 1, 2 and 4.
	 */
	private int vrsChnId;

	/**
	 * Boxed Boolean, which writeToParcel unboxes, so it must not be null when the object is
	 * parcelled; setIsSeries(null) would make writing throw NullPointerException.
	 */
	private Boolean isSeries = false;
	/**
	 * These strings default to empty rather than null, but the setters accept null, and Parcel
	 * writeString/readString carry a null through unchanged.
	 */
	private String albumFocus = "";
	private String score = "";
	private String playCount = "";
	private String issueTime = "";
	private String tag = "";
	private String producer = "";
	private String desc = "";
	private int tvSet = 0;
	private int tvCount = 0;
	private int playOrder = 0;
	/**
	 * 已经播放时长。
	 */
	private int videoPlayTime = -1;

	/**
	 * CREATOR builds instances with this constructor and then assigns fields directly, so the
	 * field defaults here are overwritten when unparcelling.
	 */
	public AlbumInfo4SDK() {

	}

	public Boolean getIsSeries() {
		return isSeries;
	}

	public void setIsSeries(Boolean isSeries) {
		this.isSeries = isSeries;
	}

	public String getAlbumFocus() {
		return albumFocus;
	}

	public void setAlbumFocus(String albumFocus) {
		this.albumFocus = albumFocus;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPlayCount() {
		return playCount;
	}

	public void setPlayCount(String playCount) {
		this.playCount = playCount;
	}

	public String getIssueTime() {
		return issueTime;
	}

	public void setIssueTime(String issueTime) {
		this.issueTime = issueTime;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getProducer() {
		return producer;
	}

	public void setProducer(String producer) {
		this.producer = producer;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getTvSet() {
		return tvSet;
	}

	public void setTvSet(int tvSet) {
		this.tvSet = tvSet;
	}

	public int getTvCount() {
		return tvCount;
	}

	public void setTvCount(int tvCount) {
		this.tvCount = tvCount;
	}

	public int getPlayOrder() {
		return playOrder;
	}

	public void setPlayOrder(int playOrder) {
		this.playOrder = playOrder;
	}

	public int getVrsChnId() {
		return vrsChnId;
	}

	public void setVrsChnId(int vrsChnId) {
		this.vrsChnId = vrsChnId;
	}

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

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumName() {
		return albumName;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	public String getAlbumPhotoName() {
		return albumPhotoName;
	}

	public void setAlbumPhotoName(String albumPhotoName) {
		this.albumPhotoName = albumPhotoName;
	}

	public String getAlbumPic() {
		return albumPic;
	}
	public String getTvPic(){
		return albumTvPic;
	}

	public void setAlbumPic(String albumPic) {
		this.albumPic = albumPic;
	}
	public void setAlbumTvPic(String albumPic) {
		this.albumTvPic = albumPic;
	}

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on
	 * only one side shifts every later read. isSeries comes back true only when the stored int is
	 * 1.
	 */
	public static final Parcelable.Creator<AlbumInfo4SDK> CREATOR = new Parcelable.Creator() {
		@Override
		public AlbumInfo4SDK createFromParcel(Parcel p) {
			AlbumInfo4SDK t = new AlbumInfo4SDK();
			t.vrsChnId = p.readInt();
			t.albumName = p.readString();
			t.albumPhotoName = p.readString();
			t.vrsTvId = p.readString();
			t.startTime = p.readInt();
			t.albumPic = p.readString();
			t.vrsAlbumId = p.readString();
			t.vId = p.readString();
			t.albumId = p.readString();
			t.isSeries = p.readInt() == 1;
			t.albumFocus = p.readString();
			t.score = p.readString();
			t.playCount = p.readString();
			t.issueTime = p.readString();
			t.tag = p.readString();
			t.producer = p.readString();
			t.desc = p.readString();
			t.tvSet = p.readInt();
			t.tvCount = p.readInt();
			t.playOrder = p.readInt();
			t.addTime = p.readInt();
			t.videoPlayTime = p.readInt();
			t.playTime = p.readInt();
			t.albumTvPic=p.readString();
			return t;
		}

		@Override
		public AlbumInfo4SDK[] newArray(int size) {

			return new AlbumInfo4SDK[size];

		}

	};

	private static final long serialVersionUID = 1L;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int mod) {
		p.writeInt(this.vrsChnId);
		p.writeString(this.albumName);
		p.writeString(this.albumPhotoName);
		p.writeString(this.vrsTvId);
		p.writeInt(this.startTime);
		p.writeString(this.albumPic);
		p.writeString(this.vrsAlbumId);
		p.writeString(this.vId);
		p.writeString(this.albumId);
		p.writeInt((this.isSeries) ? 1 : 0);
		p.writeString(this.albumFocus);
		p.writeString(this.score);
		p.writeString(this.playCount);
		p.writeString(this.issueTime);
		p.writeString(this.tag);
		p.writeString(this.producer);
		p.writeString(this.desc);
		p.writeInt(this.tvSet);
		p.writeInt(this.tvCount);
		p.writeInt(this.playOrder);
		p.writeInt(this.addTime);
		p.writeInt(this.videoPlayTime);
		p.writeInt(this.playTime);
		p.writeString(this.albumTvPic);

	}

	/**
	 * Returns vId, not vrsTvId.
	 */
	public String getTvId() {
		return vId;
	}

	public void setTvId(String vId) {
		this.vId = vId;
	}

	public int getAddTime() {
		return addTime;
	}

	public void setAddTime(int addTime) {
		this.addTime = addTime;
	}

	/**
	 * True only for vrsChnId 1, 2 or 4, which OpenApiConstants names film, episode and cartoon;
	 * for example, 3 gives false.
	 */
	public boolean isVertical() {
		return vrsChnId == 1 || vrsChnId == 2 || vrsChnId == 4;
	}

	/**
	 * -1 marks watched time as unset. With playTime 3600 and nothing set, the result is 3600;
	 * after setVideoPlayTime(600) it is 3000. There is no clamping, so a watched time larger than
	 * playTime gives a negative result.
	 */
	public int getRestVideoPlayTime() {
		return videoPlayTime == -1 ? playTime : playTime - videoPlayTime;
	}

	public void setVideoPlayTime(int videoPlayTime) {
		this.videoPlayTime = videoPlayTime;
	}

	public void setPlayTime(int playTime) {
		this.playTime = playTime;
	}

}
