// Stand-ins for the outside servers, started by the test JVM: the YouTube Data API's videos call over
// HTTPS on 127.0.0.1:443, from stubs/videos.tsv, and the app-list and click-counter ASMX services over
// HTTP on 127.0.0.1:80, from stubs/apps.tsv. stubs/hosts points their host names here.
package standin;

import android.util.Xml;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class StandInServers {
    private static final Map<String, Integer> clicks = new ConcurrentHashMap<String, Integer>();
    private static HttpServer youtube, appService;

    /** Starts whichever server is not running. */
    public static synchronized void start() throws Exception {
        if (youtube == null) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            https.createContext("/youtube/v3/videos", StandInServers::videos);
            (youtube = https).start();
        }
        if (appService == null) {
            appService = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            appService.createContext("/applist/ws_applist.asmx", exchange -> soap(exchange, "ns_applistby_apppackagename"));
            appService.createContext("/ws_allclickcounter.asmx", exchange -> soap(exchange, "ns_allclickcounter"));
            appService.start();
        }
    }

    public static synchronized void stop() {
        youtube.stop(0);
        appService.stop(0);
        youtube = appService = null;
    }

    /** The snippet of the requested id, or no item for an id it does not hold. */
    private static void videos(HttpExchange exchange) throws IOException {
        String query = "&" + exchange.getRequestURI().getQuery() + "&", items = "";
        for (String line : Files.readAllLines(Paths.get("stubs/videos.tsv"))) {
            String[] video = line.split("\t");
            // This matches only a single id sent as its own id= parameter and reads neither key
            // nor part. The YouTube Data API requires part and a valid key, and it answers a
            // comma-separated id list with one item per id.
            if (query.contains("&id=" + video[0] + "&")) {
                items = "{\"id\":" + JSONObject.quote(video[0]) + ",\"snippet\":{\"title\":" + JSONObject.quote(video[1])
                        + ",\"description\":" + JSONObject.quote(video[2]) + "}}";
            }
        }
        // The reply holds only items with an id and a snippet title and description, without the
        // kind, etag and pageInfo fields of a YouTube Data API response.
        reply(exchange, 200, "application/json", "{\"items\":[" + items + "]}");
    }

    /** As ASMX: dispatches on the SOAPAction header and reads the parameters in the service's namespace. */
    private static void soap(HttpExchange exchange, String namespace) throws IOException {
        String method = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "").replace(namespace + "/", "");
        Map<String, String> params = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(exchange.getRequestBody(), "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getDepth() == 4 && namespace.equals(parser.getNamespace())) {
                    params.put(parser.getName(), parser.nextText());
                }
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        String asking = params.get("apppackagename");
        StringBuilder values = new StringBuilder();
        if (method.equals("clickcount_bypackagename")) {
            String key = params.get("packagefrom") + "\t" + params.get("packageto") + "\t" + params.get("type");
            values.append("<string>").append(clicks.merge(key, 1, Integer::sum)).append("</string>");
        } else if (method.matches("get_app_(package|name)_list") && asking != null && !asking.isEmpty()) {
            for (String line : Files.readAllLines(Paths.get("stubs/apps.tsv"))) {
                String[] app = line.split("\t");
                if (!app[0].equals(asking)) {
                    values.append("<string>").append(app[method.contains("package") ? 0 : 1]).append("</string>");
                }
            }
        } else {
            envelope(exchange, 500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Server was unable to process "
                    + method + "</faultstring></soap:Fault>");
            return;
        }
        envelope(exchange, 200, "<" + method + "Response xmlns=\"" + namespace + "\"><" + method + "Result>" + values
                + "</" + method + "Result></" + method + "Response>");
    }

    private static void envelope(HttpExchange exchange, int status, String body) throws IOException {
        reply(exchange, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + body + "</soap:Body></soap:Envelope>");
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
