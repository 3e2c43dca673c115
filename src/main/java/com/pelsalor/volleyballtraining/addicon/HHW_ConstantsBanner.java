/*
 * Holds app-wide static state for the banner code. This covers the package name sent to the
 * app-list services, result arrays for banner images, names, descriptions and packages, and a
 * shared ImageLoader with its display options. It also holds intent extra keys and an app-name
 * holder. The private constructor means none of it is per instance, so every reader sees whatever
 * a writer last stored.
 */
package com.pelsalor.volleyballtraining.addicon;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HHW_ConstantsBanner {

	public static int next=0;
	public static boolean isloadcomplete = false; 
	/**
	 * Both app-list tasks read this when they build their request, so it must be set before either
	 * one runs.
	 */
	public static String PACKAGE_NAME;
	public static String[] imageListbenner;
	public static String[] appnamelistbanner;
	public static String[] appdesclistbanner;
	public static String[] apppackagtenamelistbenner;
	public static boolean flg_bottom_img = false;
	
	private HHW_ConstantsBanner() 
	{ // This utility class is not publicly instantiable
	}

	/** Intent Extra */
	public static class Extra {
		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String MENU_ITEMS = "com.nostra13.example.universalimageloader.MENU_ITEMS";
	}

	
	/** global Varialbles */
	
	public static class variables {
		
		public static String APP_NAME = "";
	
	
		public static void setappname(String _appname) {
			
			APP_NAME = _appname;
	
		}
		
		public static String getappname()
		{
			return APP_NAME;
		}
	
	}
	
	
	   /** Launching params */
    public static class Config 
    {
        public static final boolean DEVELOPER_MODE = false;
    }
	
	/** Global Images */
	
	public static String[] IMAGES; 
	public static String[] MENU_ITEMS;
	public static Context mContext;
	public static DisplayImageOptions options; 
	
	/**
	 * Fetched when the class first loads; every user of this class shares the one singleton.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
}
