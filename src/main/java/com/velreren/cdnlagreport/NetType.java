/*
 * Kind of network connection stored in NetInfo.
 */
package com.velreren.cdnlagreport;

public enum NetType {
	ETHERNET,
	WIFI;
}
