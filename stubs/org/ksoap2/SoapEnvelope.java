// Replacement for ksoap2-android (not served): the SOAP version that an envelope is made for.
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;
}
