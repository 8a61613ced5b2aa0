/*
 * Static helpers that forward listener registration and waiting to a MINA CloseFuture and return
 * the IoFuture that the future itself returns; a null self throws NullPointerException at the
 * call.
 */
package app.io.future;

import org.apache.mina.core.future.CloseFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;

public
abstract
class CloseFutures
{
    public static
    IoFuture addListener(final CloseFuture self, final IoFutureListener listener)
    {
        return self.addListener(listener);
    }
    
    /**
     * Blocks the caller until the close completes, or throws InterruptedException if the thread is
     * interrupted while waiting.
     */
    public static
    IoFuture await(final CloseFuture self)
        throws InterruptedException
    {
        return self.await();
    }
    
    public static
    IoFuture awaitUninterruptibly(final CloseFuture self)
    {
        return self.awaitUninterruptibly();
    }
    
    public static
    IoFuture removeListener(final CloseFuture self, final IoFutureListener listener)
    {
        return self.removeListener(listener);
    }
}
