// Replacement for ksoap2-android (not served): holds the request body that HttpTransportSE sends
// and the reply body (a SoapObject, or a SoapFault) that it reads.
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope {
    /** Writes the properties in the method's namespace, as an ASMX service reads them. */
    public boolean dotNet;
    public SoapObject bodyOut;
    public Object bodyIn;

    /** Only SoapEnvelope.VER11, SOAP 1.1, is sent. */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        bodyOut = request;
    }

    /** The first value of the reply's method element. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        return ((SoapObject) bodyIn).getProperty(0);
    }
}
