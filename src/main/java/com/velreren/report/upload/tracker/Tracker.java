/*
 * Carries the fields of one report record, which are set only through constructors and read
 * through getters, with no setters. Six constructors delegate to the nine-argument one, passing
 * empty strings for the fields they omit, and those without a business-type argument use
 * TrackerType._BIZTYPE_CRASH.
 */
package com.velreren.report.upload.tracker;

public class Tracker {
	/**
	 * Every constructor replaces this default with the passed type's label, so a null type throws
	 * NullPointerException.
	 */
	private String mTkDefault	= TrackerType.CRASH_REPORT_DEFAULT.toString();
	private String mVersionCode = "";
	private String mHardInfo	= "";
	private String mUuid		= "";
	private String mMacAddress	= "";
	private String mLogContent	= "";
	private String mQyid		= "";
	private String mBizType		= "";
	/**
	 * The first constructor never assigns this, so it stays empty there.
	 */
	private String mMessagePushID = "";
	
	// public constructor
	public Tracker(TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac,String logcontent,String qyid)
	{
		mTkDefault	=  tr_class.toString();
		mVersionCode = versionCode;
		mMacAddress  = mac;
		mHardInfo	 = hardinfo;
		mUuid		 = uuid;
		mLogContent  = logcontent;
		// Calling toString on a null qyid throws NullPointerException; on a String it returns the
		// same value.
		mQyid		 = qyid.toString();
		mBizType	= TrackerType._BIZTYPE_CRASH;
	}

	public Tracker(String BizType,TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac,String logcontent,String qyid,String MessagePusht)
	{
		mTkDefault	=  tr_class.toString();
		mVersionCode = versionCode;
		mMacAddress  = mac;
		mHardInfo	 = hardinfo;
		mUuid        = uuid;
		mLogContent  = logcontent;
		mQyid		 = qyid.toString();
		mBizType	 = BizType;
		mMessagePushID = MessagePusht;
	}

	public Tracker(String BizType,TrackerType tr_class)
	{
		// Log content becomes a single space here, not empty, while qyid and the push id stay
		// empty.
		this(BizType,tr_class,"","","",""," ","","");
	}

	public Tracker(String BizType,TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac,String MessagePush){
		this(BizType,tr_class,versionCode,hardinfo,uuid,mac,"","",MessagePush);
	}

	public Tracker(String BizType,TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac){
		this(BizType,tr_class,versionCode,hardinfo,uuid,mac,"","","");
	}

	public Tracker(TrackerType tr_class)
	{
		// Matches the two-argument form above with the crash business type, so log content is
		// again a single space.
		this(TrackerType._BIZTYPE_CRASH,tr_class,"","","",""," ","","");
	}
	public Tracker(TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac,String qyid)
	{
		// Unlike the first constructor, log content is empty here rather than caller-supplied.
		this(TrackerType._BIZTYPE_CRASH,tr_class,versionCode,hardinfo,uuid,mac,"",qyid,"");
	}

	public Tracker(TrackerType tr_class,String versionCode,String hardinfo,String uuid,String mac)
	{
		this(TrackerType._BIZTYPE_CRASH,tr_class,versionCode,hardinfo,uuid,mac,"","","");
	}


	// public method
	public String getTrackerType()
	{
		return mTkDefault;
	}
	
	public String getVerSionCode()
	{
		return mVersionCode;
	}
	
	public String getHardInfo()
	{
		return mHardInfo;
	}
	
	public String getUUID()
	{
		return mUuid;
	}
	
	public String getDevMacAddress()
	{
		return mMacAddress;
	}
	
	public String getLogContent()
	{
		return mLogContent;
	}
	
	public String getQyId()
	{
		return mQyid;
	}
	
	public String getBiztype()
	{
		return mBizType;
	}

	public String getMessagePushID() {
		return mMessagePushID;
	}
}
