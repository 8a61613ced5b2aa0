/*
 * Static helpers that forward listener registration and waiting to a MINA ConnectFuture and return
 * the IoFuture that the future itself returns; a null self throws NullPointerException at the
 * call.
 */
package app.io.future;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;

public
abstract
class ConnectFutures
{
    public static
    IoFuture addListener(final ConnectFuture self, final IoFutureListener listener)
    {
        return self.addListener(listener);
    }
    
    /**
     * Blocks the caller until the connect attempt completes, or throws InterruptedException if the
     * thread is interrupted while waiting.
     */
    public static
    IoFuture await(final ConnectFuture self)
        throws InterruptedException
    {
        return self.await();
    }
    
    public static
    IoFuture awaitUninterruptibly(final ConnectFuture self)
    {
        return self.awaitUninterruptibly();
    }
    
    public static
    IoFuture removeListener(final ConnectFuture self, final IoFutureListener listener)
    {
        return self.removeListener(listener);
    }
}
