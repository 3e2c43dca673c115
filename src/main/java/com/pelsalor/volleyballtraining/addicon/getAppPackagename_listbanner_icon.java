/*
 * Fetches the banner app-package list from a SOAP service. It sends
 * HHW_ConstantsBanner.PACKAGE_NAME as apppackagename to get_app_package_list and turns each
 * property of the reply, in order, into one string. Callers get the array or null: transport
 * errors, XML errors, SOAP faults and replies of the wrong shape all become null.
 */
package com.pelsalor.volleyballtraining.addicon;

import android.os.AsyncTask;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class getAppPackagename_listbanner_icon extends AsyncTask<Void, Void, String[]> {
	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	@Override
	protected String[] doInBackground(Void... params) {
		String[] myresultdata = null;
		// permitAll on the current thread lets the network call proceed when HHW_URLsearchBanner
		// calls this method directly, which may be on the main thread.
		StrictMode.setThreadPolicy(policy);

		String SOAP_ACTIONname = "ns_applistby_apppackagename/get_app_package_list";
		String METHOD_NAMEname = "get_app_package_list";

		String NAMESPACE = "ns_applistby_apppackagename";

		String URL = "http://appservice.example/applist/ws_applist.asmx";

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		PropertyInfo package_name = new PropertyInfo();

		// Set Name
		package_name.setName("apppackagename");
		// Set Value
		package_name.setValue(HHW_ConstantsBanner.PACKAGE_NAME);
		// Add the property to request object
		request.addProperty(package_name);

		envelope.setOutputSoapObject(request);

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

			SoapObject result = (SoapObject) envelope.getResponse();

			// Sized from the property count. A reply with no properties gives an empty array,
			// which a caller can tell apart from the null of a failure; three properties fill
			// indexes 0 to 2.
			myresultdata = new String[result.getPropertyCount()];

			for (int i = 0; i < result.getPropertyCount(); i++) {
				myresultdata[i] = result.getProperty(i).toString();
			}

			return myresultdata;
		} catch (SoapFault e) {
			return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Only defers to the base class; this task never publishes progress.
	 */
	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

}
