/*
 * Extends LoginInfo with the registration type, so a login ending a registration keeps every
 * LoginInfo field and both status strings.
 */
package com.velreren.video.ui.myaccount.model;

import com.velreren.video.ui.myaccount.AccountMoudle;

/** The login that a registration ends in. */
public class LoginSession extends LoginInfo {
	private static final long serialVersionUID = 1L;
	private AccountMoudle.RegisterType registerType;

	public AccountMoudle.RegisterType getRegisterType() {
		return registerType;
	}

	public void setRegisterType(AccountMoudle.RegisterType registerType) {
		this.registerType = registerType;
	}
}
