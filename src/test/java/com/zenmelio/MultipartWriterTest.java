/*
 * Posts a multipart form with one field and one file to a local HttpServer, which records the
 * Content-Type header and the body and answers "ok". The body is checked byte for byte. Each part
 * starts with "--" and the boundary, and the closing delimiter adds "--" after the boundary.
 */
package com.zenmelio;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultipartWriterTest {

    @Test
    public void bodyReachesTheServerWithItsFieldAndFile() throws Exception {
        AtomicReference<String> contentType = new AtomicReference<>();
        AtomicReference<String> body = new AtomicReference<>();
        // Port 0 picks a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The length 2 matches the "ok" bytes written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        server.start();
        try {
            InetSocketAddress address = server.getAddress();
            MultipartWriter writer = new MultipartWriter(new URL("http", address.getHostString(), address.getPort(), "/upload").openConnection());
            writer.addField("sled", "7");
            writer.addFile("log", "scan.txt", new ByteArrayInputStream("tag 1\n".getBytes(StandardCharsets.UTF_8)));

            // Reading the response finishes the request, so by then the handler has stored the
            // header and the body.
            assertEquals("ok", new String(writer.getResponse().readAllBytes(), StandardCharsets.UTF_8));
            String boundary = "--" + writer.boundary;
            assertEquals("multipart/form-data; boundary=" + writer.boundary, contentType.get());
            assertEquals(boundary + "\r\nContent-Disposition: form-data; name=\"sled\"\r\n\r\n7\r\n"
                    + boundary + "\r\nContent-Disposition: form-data; name=\"log\"; filename=\"scan.txt\"\r\n"
                    + "Content-Type: text/plain\r\n\r\ntag 1\n\r\n" + boundary + "--\r\n", body.get());
        } finally {
            // Stops the server without waiting for open exchanges, and does so even when an
            // assertion fails.
            server.stop(0);
        }
    }
}
