/*
 * Serializable value object that pairs a failure message with the registration type it concerns;
 * both fields stay null until their setters run, and the getters return exactly what was stored.
 */
package com.velreren.video.ui.myaccount.model;

import com.velreren.video.ui.myaccount.AccountMoudle;

import java.io.Serializable;

public class RegisterFailureResponse implements Serializable
{
	private static final long serialVersionUID = -2342626326965991326L;
	private String message;
	private Enum<AccountMoudle.RegisterType> registerType;
	
	public Enum<AccountMoudle.RegisterType> getRegisterType() {
		return registerType;
	}
	public void setRegisterType(Enum<AccountMoudle.RegisterType> registerType) {
		this.registerType = registerType;		
	}
	
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}	
}
