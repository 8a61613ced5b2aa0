/*
 * Static getters that delegate to a MINA SocketConnector for its default remote address and its
 * session configuration, returning whatever the connector returns.
 */
package app.io.transport;

import java.net.SocketAddress;

import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.transport.socket.SocketConnector;

public
abstract
class SocketConnectors
{
    public static
    SocketAddress getDefaultRemoteAddress(final SocketConnector self)
    {
        return self.getDefaultRemoteAddress();
    }
    
    public static
    IoSessionConfig getSessionConfig(final SocketConnector self)
    {
        return self.getSessionConfig();
    }
}
