/*
 * Declares a factory building an auth task from context, profile and task id.
 */
package com.velreren.sdk.player.data;

import android.content.Context;

import com.velreren.sdk.player.IPlayerLibProfile;

public interface IAuthTaskFactory {
    
    IAuthTask createAuthTask(Context context, IPlayerLibProfile profile, int taskId);
    
}
