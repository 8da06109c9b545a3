package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elvatix.adunion.config.AdSlot;
import com.elvatix.adunion.config.ChannelConfig;
import com.elvatix.library.util.HttpHeaders;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUnionSdkTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useConfigServer();
    }

    @Test
    public void initLoadsTheChannelTable() {
        assertEquals("ok", TestSupport.init("demo-app"));
        AdSlot slot = ChannelConfig.getChannel("1", "banner-1");
        assertEquals("1", slot.channel);
        assertEquals("tx-demo", slot.appId);
        assertEquals("tx-banner", slot.positionId);
    }

    @Test
    public void unknownAppIdFailsWithTheServersMessage() {
        // The server's error text must reach onFailed unchanged.
        assertEquals("unknown app id: nobody", TestSupport.init("nobody"));
    }

    @Test
    public void bodyThatIsNoJsonFailsAndEveryRequestCarriesTheHeaders() throws Exception {
        final List<String> userAgents = new ArrayList<>();
        final List<String> deviceIds = new ArrayList<>();
        // Port 0 lets the system choose a free port; the handler records two headers from each
        // request and answers with status 200 and an HTML body.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            deviceIds.add(exchange.getRequestHeaders().getFirst("di"));
            byte[] body = "<html>down</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            TestSupport.useServer(server);
            // init is called twice so that the di header of two separate requests can be compared.
            assertEquals("SDK init failed", TestSupport.init("demo-app"));
            assertEquals("SDK init failed", TestSupport.init("demo-app"));
        } finally {
            server.stop(0);
        }
        // The header is built locally from the same application and compared with what the server
        // received.
        String userAgent = HttpHeaders.buildHeaders(RuntimeEnvironment.getApplication()).get("User-Agent");
        // The pattern expects five ;-separated fields: "Android", a field containing an
        // underscore, any field, a field containing "*", and "AdUnion4399/" followed by a version;
        // the header value itself serves as the failure message.
        assertTrue(userAgent, userAgent.matches("Android;[^;]+_[^;]+;[^;]+;[^;]*\\*[^;]*;AdUnion4399/.+"));
        assertEquals(userAgent, userAgents.get(0));
        assertFalse(deviceIds.get(0).isEmpty());
        // The di value must stay the same from one request to the next.
        assertEquals(deviceIds.get(0), deviceIds.get(1));
    }

    @Test
    public void noServerListeningFails() throws Exception {
        int port;
        // Binding port 0 reserves a free port; closing the socket at the end of the try block
        // leaves nothing listening on that port.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        TestSupport.usePort(port);
        assertNotEquals("ok", TestSupport.init("demo-app"));
    }
}
