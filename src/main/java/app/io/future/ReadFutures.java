/*
 * Static helpers that forward listener registration and waiting to a MINA ReadFuture and return
 * the IoFuture that the future itself returns; a null self throws NullPointerException at the
 * call.
 */
package app.io.future;

import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.ReadFuture;

public
abstract
class ReadFutures
{
    public static
    IoFuture addListener(final ReadFuture self, final IoFutureListener listener)
    {
        return self.addListener(listener);
    }
    
    /**
     * Blocks the caller until the read completes, or throws InterruptedException if the thread is
     * interrupted while waiting.
     */
    public static
    IoFuture await(final ReadFuture self)
        throws InterruptedException
    {
        return self.await();
    }
    
    public static
    IoFuture awaitUninterruptibly(final ReadFuture self)
    {
        return self.awaitUninterruptibly();
    }
    
    public static
    IoFuture removeListener(final ReadFuture self, final IoFutureListener listener)
    {
        return self.removeListener(listener);
    }
}
