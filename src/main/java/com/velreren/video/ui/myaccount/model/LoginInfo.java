/*
 * Holds what a login yields and derives two status strings from it: one from the cookie and one
 * from the two member flags. The member flags have setters only and are read solely through
 * getMemberStatus. The deadline is transient, so a serialized copy comes back with it null.
 */
package com.velreren.video.ui.myaccount.model;

import com.velreren.user.passport.model.DeadLine;
import com.velreren.user.type.UserType;
import com.velreren.video.ui.myaccount.AccountMoudle;

import java.io.Serializable;

/** What a login hands to the screen's listener and to the stored user. */
public class LoginInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String account;
	private String cookie;
	private String name;
	private String uid;
	private AccountMoudle.LoginType loginType;
	private boolean vipMember;
	private boolean expiredMember;
	private UserType userType;
	private transient DeadLine deadLine;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getCookie() {
		return cookie;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public AccountMoudle.LoginType getLoginType() {
		return loginType;
	}

	public void setLoginType(AccountMoudle.LoginType loginType) {
		this.loginType = loginType;
	}

	public void setVipMember(boolean vipMember) {
		this.vipMember = vipMember;
	}

	public void setExpiredMember(boolean expiredMember) {
		this.expiredMember = expiredMember;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	/** "1" when logged in. */
	public String getLoginStatus() {
		// Null and empty cookies both count as logged out: "" yields "0", while any non-empty
		// cookie yields "1".
		return cookie == null || cookie.length() == 0 ? "0" : "1";
	}

	/** "1" for a member whose membership runs, "2" for an expired one, else "0". */
	public String getMemberStatus() {
		// vipMember wins over expiredMember: both true gives "1", only expiredMember gives "2",
		// and neither gives "0".
		return vipMember ? "1" : expiredMember ? "2" : "0";
	}

	public DeadLine getVipDeadline() {
		return deadLine;
	}

	public void setDeadLine(DeadLine deadLine) {
		this.deadLine = deadLine;
	}
}
