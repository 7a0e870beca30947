/*
 * Network helpers that report whether an active network is available, return the first
 * non-loopback IPv4 address found on the device's interfaces, and read the eth0 hardware address
 * from its sysfs file. Each reports the empty case through its return value: false, null or an
 * empty string.
 */
package com.velreren.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 网络工具类
 *
 */
public class NetUtils {
    /**
     * 网络是否可用状态
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean netSataus = false;
        ConnectivityManager cwjManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cwjManager.getActiveNetworkInfo();

        // With no active network, getActiveNetworkInfo returns null, which is reported as
        // unavailable.
        if (networkInfo != null) {
            netSataus = networkInfo.isAvailable();
        }

        return netSataus;
    }
    
    public static  String getLocalIpAddress() { 
    	   try { 
    	        for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) { 
    	        	 NetworkInterface networkInterface = en.nextElement(); 
    	             for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) { 
    	                 // Interfaces and their addresses are walked in enumeration order, and the
    	                 // first non-loopback address that parses as IPv4 is returned; IPv6
    	                 // addresses are skipped.
    	                 if (!inetAddress.isLoopbackAddress()) { 
    	                	String ip = inetAddress.getHostAddress();
    	                     if (InetAddressUtils.isIPv4Address(ip)) {
    	                    	 return ip; 
    	                     }
    	                 } 
    	            }
    	        } 
    	    } catch (SocketException ex) { 
    	        Log.e("getLocalIpAddress", ex.toString()); 
    	   }
    	    // Reached when no such address exists or the interface list could not be read.
    	    return null; 
    	}
    
    public static  String getMacAddress(){
    	 
		String Mac = "";
	    String path = "/sys/class/net/eth0/address";
	 
	    FileReader fr = null;
	    BufferedReader in = null;
		try {
			fr = new FileReader(path);
			in = new BufferedReader(fr, 8192);
			String line = null;
			// the last line read is kept
			while ((line = in.readLine()) != null) {
				Mac = line;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Stays the empty string if the file cannot be opened or has no lines.
		return Mac;
	}
}
