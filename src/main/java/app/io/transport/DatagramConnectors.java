/*
 * Static getters that delegate to a MINA DatagramConnector for its default remote address and its
 * session configuration, returning whatever the connector returns.
 */
package app.io.transport;

import java.net.SocketAddress;

import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.transport.socket.DatagramConnector;

public
abstract
class DatagramConnectors
{
    public static
    SocketAddress getDefaultRemoteAddress(final DatagramConnector self)
    {
        return self.getDefaultRemoteAddress();
    }
    
    public static
    IoSessionConfig getSessionConfig(final DatagramConnector self)
    {
        return self.getSessionConfig();
    }
}
