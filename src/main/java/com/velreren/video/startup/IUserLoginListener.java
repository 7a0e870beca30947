/*
 * Callback interface whose single method hands a User and a Context to its implementer.
 */
package com.velreren.video.startup;

import android.content.Context;

import com.velreren.user.passport.model.User;

public interface IUserLoginListener {

	void onLoginSuccess(User user, Context context);
	

}
