/*
 * Packs a player's whole state into one int and tells an IPlayerHandler about each change. Bit 31
 * is the waiting flag, bits 16-30 hold the core PlayerState and bits 0-15 the MediaPlayerState.
 * Each setter masks out its own bits, ORs in the new value and calls ChangeToState, which fires
 * OnStateChanged with the old and new ints. Only then does the setter fire its own callback. The
 * last PumaError is kept alongside.
 */
package com.iqiyi.player.systemplayer;

import android.util.Log;

import com.iqiyi.player.nativemediaplayer.IPlayerHandler;
import com.iqiyi.player.nativemediaplayer.MediaPlayerState;
import com.iqiyi.player.nativemediaplayer.PlayerState;
import com.iqiyi.player.nativemediaplayer.PumaError;

public class PlayerStateManager
{
	
	private final String TAG = "Systemplayer PlayerStateManager:";
	private IPlayerHandler handler_;
	private int state_;
	private PumaError 	error_;
	public PlayerStateManager(IPlayerHandler handler)
	{
		handler_ = handler;
		state_ = 0;
		error_ = null;
	}
	
	private void ChangeToState(int value)
	{
		int old_state = state_;
		state_ = value;
		if(handler_ != null)
			handler_.OnStateChanged(old_state, state_);
	}
	
	public void SetHandler(IPlayerHandler handler)
	{
		handler_ = handler;
		// A newly set handler is told the current waiting flag at once.
		if(handler_ != null)
			handler_.OnWaiting(GetWaiting());		
	}
	
	public IPlayerHandler GetHandler()
	{
		return handler_;
	}
	
	public int GetState()
	{
		return state_;
	}
	
	public PlayerState GetCorePlayerState()
	{
		// Example: state_ 0x80020003 decodes to core value 2, player value 3 and waiting true.
		return PlayerState.getObjectByValue((state_ & 0x7FFF0000) >> 16);
	}
	
	public MediaPlayerState GetPlayerState()
	{
		return MediaPlayerState.getObjectByValue(state_ & 0x0000FFFF);
	}
	
	public boolean GetWaiting()
	{
		// The unsigned shift gives 0 or 1, where a signed shift of a set bit 31 would give -1.
		int temp = (state_ & 0x80000000) >>> 31;
		if(temp == 1)
			return true;
		else
			return false;
	}	
		
	public void SetCorePlayerState(PlayerState value)
	{
		if(GetCorePlayerState() != value)
		{
			// Entering playing clears the stored error's code but keeps the error object.
			if(value == PlayerState.PS_Playing && error_ != null)
				error_.puma_error_code = 0;
			int old_state = state_;
			old_state = old_state & 0x8000FFFF;
			int temp = value.getValue() << 16;
			old_state = old_state | temp;
			ChangeToState(old_state);
			if(handler_ != null)
				handler_.OnCorePlayerStateChanged(value.getValue());
		}
	}
	
	public void SetIQiyiPlayerState(MediaPlayerState value)
	{
		if(GetPlayerState() != value)
		{
			if(value == MediaPlayerState.MPS_Preparing)
			{
				// This runs first and old_state is read afterwards, so the waiting bit it sets
				// survives the mask below.
				SetWaiting(true);
			}
			int old_state = state_;
			old_state = old_state & 0x8FFF0000;
			old_state = old_state | value.getValue();
			ChangeToState(old_state);
			if(handler_ != null)
				handler_.OnPlayerStateChanged(value.getValue());
		}
	}
	
	public void SetWaiting(boolean value)
	{
		if(value != GetWaiting())
		{
			Log.v(TAG, "SetWaiting:" + value );
			int old_state = state_ & 0x7FFFFFFF;
			ChangeToState(old_state | (value ? 1 : 0) << 31 );
			if(handler_ != null)
				handler_.OnWaiting(value);
			Log.v("" , "GetWaiting: " + GetWaiting());
		}
	}
	
	public void SetError(PumaError error_code)
	{ 
		error_ = error_code;
		// The error is always stored, but only a nonzero code is logged and passed to the handler.
		if(error_code.puma_error_code != 0){
	        Log.e(TAG, "Error:" + error_code);
			if(handler_ != null)
				handler_.OnError(error_code);
		}
	}
 
	public PumaError GetError()
	{
		return error_;
	}
	
	public void Reset()
	{
		// Unlike the setters, this makes no handler callback.
		state_ = 0;
	}
}
