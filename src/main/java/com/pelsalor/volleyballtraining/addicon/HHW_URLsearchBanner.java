/*
 * Offers blocking wrappers over the two app-list tasks. Each method builds a task and calls its
 * doInBackground directly on the caller's thread, returning the array or null without any
 * AsyncTask threading.
 */
package com.pelsalor.volleyballtraining.addicon;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class HHW_URLsearchBanner {
	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

	public String[] get_app_packagename_listbanner_icon(){
		getAppPackagename_listbanner_icon get_packgename_icon = new getAppPackagename_listbanner_icon();
		return get_packgename_icon.doInBackground();
	} 

	public String[] get_app_packagename_listbanner(){
		getAppPackagename_listbanner_name get_packgename = new getAppPackagename_listbanner_name();
		return get_packgename.doInBackground();

	} 
}
