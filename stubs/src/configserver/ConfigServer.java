// Stand-in for the ad SDK's config server, not the real one: a small HTTP server on loopback that
// answers the channel-table request from the data file stubs/config-data.json by app id.
package configserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class ConfigServer {
    public static final String DATA_FILE = "stubs/config-data.json";

    /**
     * Starts the server on a free loopback port. An app id that the data file holds gets code 10000
     * with its channel table as data; any other gets code 40004 and a message.
     */
    public static HttpServer start() throws Exception {
        final JSONObject apps = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/sdk/config/home", exchange -> {
            String appId = queryValue(exchange.getRequestURI().getRawQuery(), "app_id");
            JSONObject data = apps.optJSONObject(appId);
            String body = data != null
                    ? "{\"code\":10000,\"message\":\"ok\",\"data\":" + data + "}"
                    : "{\"code\":40004,\"message\":" + JSONObject.quote("unknown app id: " + appId) + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String queryValue(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
