package com.velreren.albumprovider.model;

/**
 * A tag an album set is asked for: its id (a tag value, values joined by ",", a resource id or
 * channel ids, as the type says), its name, its type ("-100" filter, "-101" recommended labels,
 * "-102" play lists, "-104" search, "-105" people, "-107" subject, ...) and the layout it shows in.
 */
public class Tag {
	private String mId;
	private String mName;
	private String mType;
	private QLayoutKind mLayout = QLayoutKind.PORTRAIT;

	public Tag() {
		this("", "");
	}

	public Tag(String id, String name) {
		this(id, name, "-100");
	}

	public Tag(String id, String name, String type) {
		mId = id;
		mName = name;
		mType = type;
	}

	public Tag(String id, String name, String type, QLayoutKind layout) {
		this(id, name, type);
		mLayout = layout;
	}

	/** 1 for a tag that heads a level of a tag list; the plain tags here are 0. */
	public int getLevel() {
		return 0;
	}

	public String getID() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getType() {
		return mType;
	}

	public QLayoutKind getLayout() {
		return mLayout;
	}

	@Override
	public String toString() {
		return "Tag(" + mId + ", " + mName + ", " + mType + ")";
	}
}
