/*
 * Static getters that delegate to a MINA SocketAcceptor for its default local address, its local
 * address and its session configuration, returning whatever the acceptor returns; a null self
 * throws NullPointerException.
 */
package app.io.transport;

import java.net.SocketAddress;

import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.transport.socket.SocketAcceptor;

public
abstract
class SocketAcceptors
{
    public static
    SocketAddress getDefaultLocalAddress(final SocketAcceptor self)
    {
        return self.getDefaultLocalAddress();
    }
    
    public static
    SocketAddress getLocalAddress(final SocketAcceptor self)
    {
        return self.getLocalAddress();
    }
    
    public static
    IoSessionConfig getSessionConfig(final SocketAcceptor self)
    {
        return self.getSessionConfig();
    }
}
