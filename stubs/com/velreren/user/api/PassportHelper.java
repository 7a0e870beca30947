package com.velreren.user.api;

import com.velreren.user.passport.IPassport;

public class PassportHelper {
	public static PassportHelper getInstance() { return null; }
	public IPassport getPassport() { return null; }
}
