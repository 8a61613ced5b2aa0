package com.obsatro.navapp.internals;

import android.annotation.SuppressLint;

import com.obsatro.navui.api.NavAppInternalException;
import com.obsatro.navui.api.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Integer keys are boxed in a HashMap. The lint warning that suggests SparseArray is suppressed.
 */
@SuppressLint("UseSparseArrays")
public class ClientCallbackRegistry {

  /**
   * Simple private class to data object to allow quick assignment of ApiType
   * and callback objects.
   */
  private static class CallbackEntry {
    final ApiType.Type type;
    final Object callback;

    public CallbackEntry(final ApiType.Type type, final Object callback) {
      if (type == null) {
        throw new NavAppInternalException("Callback must have a type");
      }
      if (callback == null) {
        throw new NavAppInternalException("Callback must have a callback");
      }
      this.type = type;
      this.callback = callback;
    }
  }

  private static final String TAG = "ClientCallbackRegistry";

  /**
   * The counter is static, so request ids are unique across all registries in the process. It is
   * not synchronized.
   */
  private static int lastRequestId = 0;

  private static int nextRequestId() {
    lastRequestId++;
    // Once the counter wraps past Integer.MAX_VALUE it skips 0, because 0 means "no request id".
    if (lastRequestId == 0) { // 0 is used as "no request id"
      lastRequestId++;
    }
    return lastRequestId;
  }

  private final Map callbacks;

  public ClientCallbackRegistry() {
    this.callbacks = new HashMap();
  }

  /**
   * @param annotation ApiType of the called API - ONESHOT, REGISTER, or UNREGISTER
   * @param callback the client callback
   * @return the request id for the callback
   */
  int registerCallback(final ApiType annotation, final Object callback) {
    final ApiType.Type type = annotation.value();
    if (Log.V) {
      Log.v(ClientCallbackRegistry.TAG, "> registerCallback() type[" + type + "]");
    }

    int requestId = 0;

    // REGISTER reuses the id of a callback already registered by identity, and UNREGISTER removes
    // it. ONESHOT always gets a fresh id.
    if (ApiType.Type.ONESHOT.equals(type) || ApiType.Type.REGISTER.equals(type) || ApiType.Type.UNREGISTER.equals(type)) {

      if (!ApiType.Type.ONESHOT.equals(type)) {
        final boolean isUnregister = ApiType.Type.UNREGISTER.equals(type);
        // check if the listener is already registered
        final Set set = this.callbacks.entrySet();
        final Iterator it = set.iterator();
        while (it.hasNext()) {
          final Map.Entry e = (Map.Entry) it.next();
          // The comparison is by reference identity, not equals(), so distinct but equal listeners
          // register separately.
          if (((CallbackEntry) e.getValue()).callback == callback) {
            requestId = (Integer) e.getKey();
            if (Log.V) {
              Log.v(ClientCallbackRegistry.TAG, "  found existing callback requestId[" + requestId + "]");
            }
            break;
          }
        }

        if (requestId == 0) {
          if (isUnregister) {
            // Unregistering a listener that was never registered is treated as a caller error.
            throw new IllegalArgumentException("Trying to unregister Listener that hasn't been registered");
          }
          requestId = nextRequestId();
          if(Log.V){
            Log.v(ClientCallbackRegistry.TAG, "  adding callback for REGISTER requestId[" + requestId + "]");
          }
          this.callbacks.put(requestId, new CallbackEntry(type, callback));
        } else if(isUnregister) {
          if (Log.V) {
            Log.v(ClientCallbackRegistry.TAG, "  removing callback for UNREGISTER requestId["+requestId+"]");
          }
          this.callbacks.remove(requestId);
        }
      } else {
        requestId = nextRequestId();
        if (Log.V) {
          Log.v(ClientCallbackRegistry.TAG, "  adding oneshot callback requestId[" + requestId + "]");
        }
        this.callbacks.put(requestId, new CallbackEntry(type, callback));
      }
    } else {
      throw new NavAppInternalException("Unkown ApiType[" + type + "]");
    }

    if (Log.V) {
      Log.v(ClientCallbackRegistry.TAG,
          "< registerCallback() type[" + type + "] requestId[" + requestId + "] mCallbacks-size[" + this.callbacks.size() + "]");
    }
    return requestId;
  }

  /**
   * @param requestId the request id the reply belongs to
   * @return the registered callback, or null if none is registered
   */
  Object getCallback(final int requestId) {
    if (Log.V) {
      Log.v(ClientCallbackRegistry.TAG, "> getCallback() requestId[" + requestId + "]");
    }
    final CallbackEntry ce = (CallbackEntry) this.callbacks.get(requestId);
    Object ret = null;
    if (ce != null) {
      if (Log.V) {
        Log.v(ClientCallbackRegistry.TAG, "  Called API was '" + ce.type + "'");
      }
      ret = ce.callback;
      if (ApiType.Type.ONESHOT.equals(ce.type)) {
        if (Log.V) {
          Log.v(ClientCallbackRegistry.TAG, "  removing ONESHOT callback requestId[" + requestId + "]");
        }
        // A ONESHOT entry is removed on its first reply, so a second reply with the same id finds
        // no callback.
        this.callbacks.remove(Integer.valueOf(requestId));
      } else if (ApiType.Type.UNREGISTER.equals(ce.type)) {
        // The check happens after the lookup. Any reply to an UNREGISTER id is an internal error.
        throw new NavAppInternalException("An 'unregister' API should not reply - callback:" + ce.callback.toString());
      }
      if (Log.V) {
        Log.v(ClientCallbackRegistry.TAG,
            "< getCallback() requestId[" + requestId + "] mCallbacks-size[" + this.callbacks.size() + "]");
      }
    }
    return ret;
  }

  /**
   * Clear all internal data in the registry. After calling this method, all client
   * callbacks must be registered again. No replies to previously called API
   * methods will be processed.
   */
  void clear() {
    this.callbacks.clear();
  }
}
