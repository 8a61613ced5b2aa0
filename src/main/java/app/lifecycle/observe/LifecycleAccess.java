package app.lifecycle.observe;

/**
 * Abstract with a single static method, so it is used through the class name and never
 * instantiated.
 */
public abstract class LifecycleAccess {

    /**
     * Forwards to the owner's getLifecycle and returns its result unchanged; a null owner throws
     * NullPointerException before any lifecycle is read.
     */
    public static androidx.lifecycle.Lifecycle lifecycleOf(
            androidx.lifecycle.LifecycleRegistryOwner owner
    ) {
        return owner.getLifecycle();
    }


}
