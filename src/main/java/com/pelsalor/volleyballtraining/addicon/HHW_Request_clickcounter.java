/*
 * Reports a click to a SOAP web service. The task sends three strings, the source app, the target
 * package and a type, to clickcount_bypackagename, and returns the first property of the reply as
 * text. Transport errors, parse errors and replies of an unexpected shape all end in null rather
 * than an exception. Callers must therefore treat null as a failed call.
 */
package com.pelsalor.volleyballtraining.addicon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class HHW_Request_clickcounter extends AsyncTask<Void, Void, String> {
	
	@SuppressLint("NewApi")
	final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); 
	String package_name;
	String AppPackgeName;
	String checkAppOrIcon;

	/**
	 * packagename becomes the packageto parameter and appPkgName becomes packagefrom, so the
	 * constructor's argument order is the reverse of the order the request sends them.
	 */
	public HHW_Request_clickcounter(String packagename, String appPkgName, String type) {
		package_name = packagename;
		AppPackgeName = appPkgName;
		checkAppOrIcon = type;
	}

	@Override
	protected String doInBackground(Void... param) {
		String myresultdata = null;
		// Lifts StrictMode limits on whichever thread runs this method, which matters if
		// doInBackground is called directly instead of through execute().
		StrictMode.setThreadPolicy(policy);

		String SOAP_ACTIONname = "ns_allclickcounter/clickcount_bypackagename";
		String METHOD_NAMEname = "clickcount_bypackagename";

		String NAMESPACE = "ns_allclickcounter";

		String URL = "http://appservice.example/ws_allclickcounter.asmx";

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		PropertyInfo pi = new PropertyInfo();

		pi.setName("packagefrom");

		pi.setValue(AppPackgeName);

		request.addProperty(pi);

		PropertyInfo packageto = new PropertyInfo();
		packageto.setName("packageto");
		packageto.setValue(package_name);

		request.addProperty(packageto);

		PropertyInfo type = new PropertyInfo();
		type.setName("type");
		type.setValue(checkAppOrIcon);

		request.addProperty(type);

		envelope.setOutputSoapObject(request);

		// Turns on ksoap2's .NET mode, which changes how parameters are namespaced so that an
		// .asmx service can bind them by name.
		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		try {

			androidHttpTransport.call(SOAP_ACTIONname, envelope);

		} catch (SocketTimeoutException e) {
			return null;
		} catch (IOException e) {
			return null;
		}

		catch (XmlPullParserException e) {
			return null;
		}

		try {

			// A reply that is not a SoapObject, or that has no properties, throws here and becomes
			// null in the catch.
			SoapObject result = (SoapObject) envelope.getResponse();

			myresultdata = result.getProperty(0).toString();

		} catch (Exception e) {
			return null;
		}

		return myresultdata;
	}

}
