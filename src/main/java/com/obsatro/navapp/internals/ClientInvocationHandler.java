/*
 * Acts as the proxy handler for the client API. A call to any method other than toString, equals
 * or hashCode picks out its callback argument, registers it with the ClientCallbackRegistry to get
 * a request id, packs the method and arguments into JSON, and sends that to the RequestClient
 * tagged with Build.Version.API_LEVEL. Replies come back through onReply, which looks up the
 * callback by request id and invokes it reflectively. The shared closed flag is set by close() or
 * onError(); after that no more requests go out, and the registry is cleared once.
 */
package com.obsatro.navapp.internals;

import android.content.Context;

import com.obsatro.navapp.Build;
import com.obsatro.navapp.ErrorCallback;
import com.obsatro.navapp.NavAppClient;
import com.obsatro.navui.api.ApiMessage;
import com.obsatro.navui.api.NavAppInternalException;
import com.obsatro.navui.api.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The Client side invocation handler takes requests and packs them to send to the service side, and manages the unpacking of replies.
 */
public class ClientInvocationHandler implements InvocationHandler, RequestClient.ClientRequestCallback {

  private static final String               TAG                = "ClientInvocationHandler";
  private final RequestClient               requestClient;
  private final Map                         pendingRequests;
  private final ClientCallbackRegistry      callbackRegistry;
  private final AtomicBoolean               closed             = new AtomicBoolean(false);

  /**
   * Builds its own ApiServiceClient and calls init() on it; the second constructor uses a given
   * RequestClient without calling init, so its caller handles that step.
   */
  public ClientInvocationHandler(final Context context, final ErrorCallback errorCallback) {
    this.requestClient = new ApiServiceClient(context, errorCallback);
    this.callbackRegistry = new ClientCallbackRegistry();
    this.pendingRequests = new HashMap();
    this.requestClient.init();
    this.requestClient.registerClientRequestCallback(this);
  }
  public ClientInvocationHandler(final RequestClient requestClient) {
    this.requestClient = requestClient;
    this.callbackRegistry = new ClientCallbackRegistry();
    this.pendingRequests = new HashMap();
    this.requestClient.registerClientRequestCallback(this);
  }

  /**
   * Returns the name of the first NavAppClient method return type that the proxy class can be
   * assigned to; a GeoCoder proxy yields GeoCoder's name through getGeoCoder. If several types
   * match, the pick depends on getMethods order, which Java leaves unspecified.
   */
  private static String findReturnTypeName(final Class clazz) {
    final Method[] methods = NavAppClient.class.getMethods();
    for (final Method m : methods) {
      final Class<?> retType = m.getReturnType();
      if (retType.isAssignableFrom(clazz)) {
        final String name = retType.getName();
        return name;
      }
    }

    throw new NavAppInternalException("NavAppClient does not have a method to return a '" + clazz.getName() + "'");
  }

  public void close() {
    // getAndSet lets only the first call close the client and clear callbacks; later calls do
    // nothing.
    if (!closed.getAndSet(true)) {
      this.requestClient.close();
      this.callbackRegistry.clear();
    }
  }

  /*
   * (non-Javadoc)
   * @see
   * java.lang.reflect.InvocationHandler#invoke(java.lang.Object, java.lang.reflect.Method, java.lang.Object[])
   */
  @Override
  public Object invoke(final Object proxy, final Method m, final Object[] args) throws Throwable {

    final String name = m.getName();

    final Object ret;
    // Object methods are answered locally, so they never reach the service and need no callback;
    // equals is identity on the proxy.
    if (name.equals("toString")) {
      ret = ClientInvocationHandler.findReturnTypeName(proxy.getClass());
    } else if (name.equals("equals")) {
      if (args[0] != proxy) {
        ret = Boolean.FALSE;
      } else {
        ret = Boolean.TRUE;
      }
    } else if (name.equals("hashCode")) {
      // Gives 31*17 plus the interface name's hash, so proxies for the same interface share a hash
      // code, which fits identity equals.
      int result = 17;
      final String className = ClientInvocationHandler.findReturnTypeName(proxy.getClass());
      result = 31 * result + className.hashCode();
      ret = result;
    } else if (!this.closed.get()) {
      Object foundCallback = null;
      // The first non-null argument whose class ReflectionUtils accepts as a callback is used;
      // every API call must carry one.
      for (final Object o : args) {
        if (o != null) {
          final Class arg = o.getClass();

          if (ReflectionUtils.isCallbackClass(arg)) {
            foundCallback = o;
            break;
          }
        }
      }

      if (foundCallback == null) {
        throw new IllegalArgumentException("Listener must not be null");
      }

      if (!m.isAnnotationPresent(ApiType.class)) {
        throw new NavAppInternalException("API (" + name + ") is not annotated with an ApiType");
      }

      final ApiType annotation = m.getAnnotation(ApiType.class);

      // For REGISTER the same listener gets back its existing id; for UNREGISTER its entry is
      // removed, and an unknown listener throws.
      final int requestId = this.callbackRegistry.registerCallback(annotation, foundCallback);

      // Pack up the message to send
      final JSONObject request = ReflectionObjectBuilder.packJSONObject(requestId, m, args);

      if (Log.D) {
        Log.d(ClientInvocationHandler.TAG, "serviceRequest for m[" + name + "] requestId[" + requestId + "]");
      }

      this.requestClient.serviceRequest(new ApiMessage(request, Build.Version.API_LEVEL));

      // Results arrive only through the callback, so the proxied call itself returns null.
      ret = null;
    } else {
      // Once closed, calls return null and nothing is sent.
      ret = null;
    }

    return ret;
  }

  /*
   * (non-Javadoc)
   * @see com.obsatro.navapp.internals.RequestClient.ClientRequestCallback#onError()
   */
  @Override
  public void onError() {
    // Marks the handler closed and drops callbacks, but unlike close() it does not call close() on
    // the requestClient.
    if (!this.closed.getAndSet(true)) {
      this.callbackRegistry.clear();
    }
  }

  /*
   * (non-Javadoc)
   * @see com.obsatro.navapp.internals.RequestClient.ClientRequestCallback#onReply(com.obsatro.navui.api.ApiMessage)
   */
  @Override
  public void onReply(final ApiMessage message) {
    final JSONObject replyObject = message.getObject();

    // the callback was registered with the ClientCallbackRegistry - fetch ONESHOTs automatically
    final int requestId = ReflectionUtils.getRequestId(replyObject);
    if (Log.D) {
      Log.d(ClientInvocationHandler.TAG, "onReply requestId[" + requestId + "]");
    }

    try {
      // ONESHOT entries are removed here, so a second reply with the same id finds null and is
      // only logged.
      final Object callback = this.callbackRegistry.getCallback(requestId);
      if (callback != null) {
        try {
          ReflectionInvoker.invokeReply(replyObject, callback, Build.Version.API_LEVEL);
        } catch (final Throwable e) {

          if (ReflectionUtils.isInternalException(e.getClass())) {
            if (Log.E) {
              Log.e(ClientInvocationHandler.TAG, "Internal Error when invoking Reply", e);
            }
          }

          // Any failure in the callback is wrapped and rethrown; internal ones are logged first.
          throw ReflectionUtils.createExceptionForInvokeError(e, replyObject, callback.getClass().getName());
        }
      } else {
        if (Log.E) {
          Log.e(ClientInvocationHandler.TAG, "  received reply without a client callback registered requestId[" + requestId + "]");
        }
        if (Log.JSON && Log.D) {
          ReflectionUtils.dumpJsonObject(ClientInvocationHandler.TAG, replyObject);
        }
      }
    } catch (final IllegalArgumentException e) {
      // An IllegalArgumentException from this block is printed and not passed to the caller.
      e.printStackTrace();
    }

  }
}
