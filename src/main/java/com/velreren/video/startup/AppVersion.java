/*
 * Holds one app version record: tip text, download url, version string, description and an upgrade
 * kind. The kind is set from an int through UpgradeType.valueOf and read back only through the
 * three isXxxUpgrade checks, so callers get booleans, not the enum. The string fields start empty
 * except description, which starts null, and toString leaves description out.
 */
package com.velreren.video.startup;

public class AppVersion
{
  private String tip = "";
  private String url = "";
  private UpgradeType upgradeType = UpgradeType.NONE;
  private String version = "";
  private String description ;
  public String getTip()
  {
    return tip;
  }
  public void setTip(String tip)
  {
    this.tip = tip;
  }
  public String getUrl()
  {
    return url;
  }
  public void setUrl(String url)
  {
    this.url = url;
  }
  public void setUpgradeType(int type)
  {
    this.upgradeType=UpgradeType.valueOf(type);
  }
  public boolean isForceUpgrade(){
	  return upgradeType==UpgradeType.FORCE;
  }
  public boolean isNormalUpgrade(){
	  return upgradeType==UpgradeType.NORMAL;
  }
  public boolean isManualUpgrade(){
	  return upgradeType==UpgradeType.MANUAL;
  }
public String getVersion()
{
	return version;
}
public void setVersion(String version)
{
	this.version = version;
}
public String getDescription() {
	return description;
}
public void setDescription(String description) {
	this.description = description;
}
@Override
public String toString() {
	return "AppVersion [tip=" + tip + ", url=" + url + ", upgradeType=" + upgradeType + ", version=" + version + "]";
}

public enum UpgradeType
{
		NONE(-1),//不升级
		NORMAL(0),//普通升级
		FORCE(1),//强制升级
		MANUAL(2);//手动升级
		final int _type;
		private UpgradeType(int type)
		{
			_type=type;
		}
		/**
		 * Maps 0, 1 and 2 to NORMAL, FORCE and MANUAL; every other int, -1 included, gives NONE,
		 * so setUpgradeType(7) leaves all three isXxxUpgrade checks false.
		 */
		public static UpgradeType valueOf(int type){
			switch (type) {
			case 0:
				return NORMAL;
			case 1:
				return FORCE;
			case 2:
				return MANUAL;
			default:
				break;
			}
			return NONE;
		}
}
}
