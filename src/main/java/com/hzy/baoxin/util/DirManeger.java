/*
 * Builds the app's storage paths from the SD card root and a fixed "/Eigayu/" folder. Each getter
 * appends its subfolder, so getImgCachePath() lies inside getCachePath(). The paths are only
 * computed, not created.
 */
package com.hzy.baoxin.util;

public class DirManeger {
	private static String appRoot="/Eigayu/";
	private static String cache="cache/";
	private static String data="data/";
	private static String log="log/";
	private static String imgCache="cache/image/";
	
	/**
	 * SdCardUtils.getSdCardRoot() is called on every call. The result is not cached here.
	 */
	public static String getAppRoot(){
		return SdCardUtils.getSdCardRoot()+appRoot;
	}
	
	public static String getCachePath(){
		return getAppRoot()+cache;
	}
	
	public static String getDataPath(){
		return getAppRoot()+data;
	}
	
	public static String getLogPath(){
		return getAppRoot()+log;
	}
	
	public static String getImgCachePath(){
		return getAppRoot()+imgCache;
	}
}
