// Replacement for ksoap2-android (not served): posts the request as SOAP 1.1 over HttpURLConnection
// and reads the reply into SoapObjects with the org.xmlpull parser.
package org.ksoap2.transport;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        SoapObject request = envelope.bodyOut;
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><" + request.name + " xmlns=\"" + request.namespace + "\">";
        for (PropertyInfo property : request.properties) {
            // A property without a value is left out, so the service finds none.
            if (property.value != null) {
                // Values go out as plain text with no type attribute, whereas ksoap2 by default
                // adds an xsi:type attribute to each property unless implicitTypes is set.
                xml += "<" + property.name + (envelope.dotNet ? ">" : " xmlns=\"\">")
                        + property.value.toString().replace("&", "&amp;").replace("<", "&lt;") + "</" + property.name + ">";
            }
        }
        xml += "</" + request.name + "></soap:Body></soap:Envelope>";

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        connection.getOutputStream().write(xml.getBytes("UTF-8"));
        // A fault comes with HTTP 500.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(in, null);
            do {
                parser.nextTag();
            } while (!"Body".equals(parser.getName()));
            parser.nextTag();
            parser.require(XmlPullParser.START_TAG, null, null);
            envelope.bodyIn = read(parser);
            if ("Fault".equals(parser.getName())) {
                String faultstring = null;
                for (PropertyInfo property : ((SoapObject) envelope.bodyIn).properties) {
                    if ("faultstring".equals(property.name)) {
                        faultstring = property.value.toString();
                    }
                }
                envelope.bodyIn = new SoapFault(faultstring);
            }
        } finally {
            in.close();
        }
    }

    /** Reads the element that the parser stands on: a SoapObject of its children, or its text. */
    private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject element = new SoapObject(parser.getNamespace(), parser.getName());
        String text = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                PropertyInfo child = new PropertyInfo();
                child.setName(parser.getName());
                child.setValue(read(parser));
                element.addProperty(child);
            } else {
                text += parser.getText();
            }
        }
        // A leaf element comes back here as a plain String, where ksoap2 gives a SoapPrimitive, so
        // getResponse hands callers that String.
        return element.getPropertyCount() == 0 && !text.trim().isEmpty() ? text : element;
    }
}
