// Replacement for ksoap2-android (not served): the fault that a SOAP service answered.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
