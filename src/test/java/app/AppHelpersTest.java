/*
 * Checks the MINA helper forwarders against a real loopback acceptor and connector, and checks
 * that each of three pairs of LifecycleObservers add and remove functions delivers events only
 * between the add and the remove. The socket test binds, connects, closes and disposes in that
 * order, so each step reads a state set by the one before. The lifecycle test reuses one helper
 * per pair, so all three pairs must give the same single "start" entry.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.io.future.CloseFutures;
import app.io.future.ConnectFutures;
import app.io.transport.SocketAcceptors;
import app.io.transport.SocketConnectors;
import app.lifecycle.observe.LifecycleObservers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void minaForwardersReturnTheBoundAddress() throws Exception {
        NioSocketAcceptor acceptor = new NioSocketAcceptor();
        NioSocketConnector connector = new NioSocketConnector();
        acceptor.setHandler(new IoHandlerAdapter());
        connector.setHandler(new IoHandlerAdapter());
        try {
            // Port 0 lets the system pick a free port, which is why the bound port is then checked
            // to be nonzero.
            acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            InetSocketAddress bound = (InetSocketAddress) SocketAcceptors.getLocalAddress(acceptor);
            assertTrue(bound.getAddress().isLoopbackAddress());
            assertNotEquals(0, bound.getPort());

            // The connector's default address is set to the acceptor's real bound address, so the
            // connect below reaches this acceptor.
            connector.setDefaultRemoteAddress(bound);
            assertEquals(bound, SocketConnectors.getDefaultRemoteAddress(connector));
            ConnectFuture future = connector.connect();
            // The session is read only after the wait returns, because the connect finishes on
            // another thread.
            ConnectFutures.awaitUninterruptibly(future);
            assertEquals(bound, future.getSession().getRemoteAddress());
            // Closing and waiting here lets the finally block dispose both services with no
            // session still open.
            CloseFutures.awaitUninterruptibly(future.getSession().closeNow());
        } finally {
            // Disposing in finally frees the services' threads even when an assertion above fails.
            connector.dispose();
            acceptor.dispose();
        }
    }

    @Test
    public void observersSeeStartUntilRemoved() {
        assertObserving(LifecycleObservers::attachObserver, LifecycleObservers::detachObserver);
        assertObserving(LifecycleObservers::observeLifecycle, LifecycleObservers::removeObserver);
        assertObserving(LifecycleObservers::startObserving, LifecycleObservers::stopObserving);
    }

    private static void assertObserving(BiConsumer<DefaultLifecycleObserver, LifecycleOwner> add,
                                        BiConsumer<DefaultLifecycleObserver, LifecycleOwner> remove) {
        // LifecycleRegistry needs its owner when it is built, and the owner lambda must return
        // that registry, so the one-element array breaks the cycle.
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> registry[0];
        registry[0] = new LifecycleRegistry(owner);
        List<String> seen = new ArrayList<>();
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner source) {
                seen.add("start");
            }

            @Override
            public void onResume(LifecycleOwner source) {
                seen.add("resume");
            }
        };

        add.accept(observer, owner);
        // ON_START arrives while the observer is added and must be recorded.
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_START);
        remove.accept(observer, owner);
        // ON_RESUME arrives after removal, so the expected list holds only "start".
        registry[0].handleLifecycleEvent(Lifecycle.Event.ON_RESUME);

        assertEquals(Collections.singletonList("start"), seen);
    }
}
