/*
 * Adds or removes a DefaultLifecycleObserver on a LifecycleOwner's Lifecycle through static calls.
 * The methods observeLifecycle, attachObserver and startObserving add the observer, and
 * removeObserver, detachObserver and stopObserving remove it. Each method fetches the lifecycle
 * from the owner at call time and keeps no state of its own.
 */
package app.lifecycle.observe;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleObservers {

    public static void removeObserver(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        owner.getLifecycle().removeObserver(observer);
    }

    public static void observeLifecycle(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        // On adding, androidx dispatches the events the observer has missed, so it catches up to
        // the owner's current state.
        owner.getLifecycle().addObserver(observer);
    }

    public static void detachObserver(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        owner.getLifecycle().removeObserver(observer);
    }

    public static void attachObserver(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        owner.getLifecycle().addObserver(observer);
    }

    public static void stopObserving(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        owner.getLifecycle().removeObserver(observer);
    }

    public static void startObserving(
            DefaultLifecycleObserver observer,
            LifecycleOwner owner
    ) {
        owner.getLifecycle().addObserver(observer);
    }
}
