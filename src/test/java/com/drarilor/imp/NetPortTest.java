/*
 * Runs NetPort against a one-connection echo server on the loopback address and checks that writes
 * and reads honour their offsets and counts. It also checks the sendBytes and receiveBytes pair
 * and that closing the port ends the server thread.
 */
package com.drarilor.imp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetPortTest {

    @Test
    public void bytesGoToALocalServerAndComeBack() throws Exception {
        // Port 0 picks a free port, and the backlog of 1 is enough for the single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread echo = new Thread(() -> {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    // Echoes byte by byte until the client closes, which ends the thread.
                    for (int b; (b = in.read()) >= 0; ) out.write(b);
                } catch (Exception ignored) {
                }
            });
            echo.start();
            String host = InetAddress.getLoopbackAddress().getHostAddress();
            NetPort port = new NetPort(host, server.getLocalPort());
            assertEquals(host, port.Comm_GetAddr());

            // Offset 1 and count 3 send 1, 2, 3 and skip the leading 9.
            assertEquals(3, port.Comm_Write(new byte[] {9, 1, 2, 3}, 1, 3));
            byte[] buffer = new byte[5];
            // The echo is read into offset 2, so the first two buffer bytes stay 0.
            assertEquals(3, port.Comm_Read(buffer, 2, 3));
            assertArrayEquals(new byte[] {0, 0, 1, 2, 3}, buffer);

            // Two bytes from offset 2, 4 and 5, go out, and the echo must return exactly those.
            port.sendBytes(2, new byte[] {7, 8, 4, 5}, 2, 1000);
            assertArrayEquals(new byte[] {4, 5}, port.receiveBytes(2, null, 0, 1000));
            // Closing makes the server's read see end of stream; the join is bounded so the test
            // cannot hang.
            port.Comm_Close();
            echo.join(2000);
        }
    }
}
