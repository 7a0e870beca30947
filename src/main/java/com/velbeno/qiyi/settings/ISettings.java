/*
 * Declares a Binder interface for reading and changing device settings: screen saver and dream
 * times, audio output and DRC modes, output display and device name, plus info and factory reset.
 * Most settings come as a String array of choices, a getter for the current value and a setter
 * taking a String.
 */
package com.velbeno.qiyi.settings;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Every method throws RemoteException because calls cross a Binder process boundary and can fail
 * if the remote side dies.
 */
public interface ISettings
	extends IInterface
{
	String[] getAllScreenSaveTime()
		throws RemoteException;
	
	String[] getAllDreamTme()
		throws RemoteException;
	
	String getCurrScreenSaveTime()
		throws RemoteException;
	
	String getCurrDreamTime()
		throws RemoteException;
	
	void setScreenSaverTime(String time)
		throws RemoteException;
	
	void setDreamTime(String time)
		throws RemoteException;
	
	String[] getAudioOutputEntries()
		throws RemoteException;
	
	String getCurrAudioOutputMode()
		throws RemoteException;
	
	void setAudioOutputMode(String mode)
		throws RemoteException;
	
	String[] getDRCEntries()
		throws RemoteException;
	
	String getCurrDRCMode()
		throws RemoteException;
	
	void setDRCMode(String mode)
		throws RemoteException;
	
	String[] getAllOutputDisplay()
		throws RemoteException;
	
	String getCurrDeviceName()
		throws RemoteException;
	
	void setDeviceName(String name)
		throws RemoteException;
	
	String[] getAllDeviceName()
		throws RemoteException;
	
	String[] getAllOutputLogic()
		throws RemoteException;
	
	String getCurrOutput()
		throws RemoteException;
	
	void setOutputDisplay(String display)
		throws RemoteException;
	
	void goToPositionSetting()
		throws RemoteException;
	
	String[] getInfo()
		throws RemoteException;
	
	void restoreFactory()
		throws RemoteException;
}
