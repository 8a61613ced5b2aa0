/*
 * Talks to a service over Android Messengers: init() resolves and binds it, the ServiceConnection
 * hands back a Messenger, and serviceRequest() sends at once or queues until connected() flushes
 * the queue. Every request carries replyMessenger, so answers reach a main-looper Handler and then
 * the registered callback through reply(). Failures from resolution, binding, disconnection or
 * sending go through fail(), which drops the service and tells both the ErrorCallback and the
 * request callback; once close() has run it does nothing.
 */
package com.obsatro.navapp.internals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.obsatro.navapp.ErrorCallback;
import com.obsatro.navui.api.ApiMessage;
import com.obsatro.navui.api.NavAppInternalException;
import com.obsatro.navui.api.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the service of createServiceIntent() and talks to it through Messengers. Requests made
 * before the service is connected are queued. Replies and errors arrive on the main thread.
 */
public abstract class ServiceClient implements RequestClient {
  private final Context context;
  private final ErrorCallback errorCallback;
  private final String tag;
  private final Handler handler;
  private final Messenger replyMessenger;
  /**
   * Guarded by this; emptied when flushed and on close.
   */
  private final List<ApiMessage> queue = new ArrayList<ApiMessage>();
  private ClientRequestCallback callback;
  /**
   * Null until connected and again after a failure or close; while null, new requests queue unless
   * closed.
   */
  private Messenger service;
  /**
   * Records a successful bindService so close() unbinds only what was bound.
   */
  private boolean bound;
  /**
   * Never cleared once set; every later request, connection, reply and failure is then ignored.
   */
  private boolean closed;

  private final ServiceConnection connection = new ServiceConnection() {
    @Override
    public void onServiceConnected(final ComponentName name, final IBinder binder) {
      connected(new Messenger(binder));
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
      // Losing the service is reported like any other failure.
      fail(new NavAppInternalException("NavApp service disconnected"));
    }
  };

  protected ServiceClient(final Context context, final ErrorCallback errorCallback, final String tag) {
    this.context = context;
    this.errorCallback = errorCallback;
    this.tag = tag;
    // Bound to the main looper, so replies and posted failures run on the main thread whatever
    // thread bound the service.
    this.handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(final Message msg) {
        // A reply whose Bundle holds malformed JSON makes fromMessage throw
        // NavAppInternalException on the main thread.
        reply(ApiMessage.fromMessage(msg));
      }
    };
    // Set as replyTo on every outgoing Message so the service's answers land in handler.
    this.replyMessenger = new Messenger(this.handler);
  }

  protected abstract Intent createServiceIntent();

  @Override
  public void init() {
    // An implicit Intent can't be bound, so it is resolved to the component first. Failures are
    // posted: the caller registers its callback only after init().
    final Intent intent = createServiceIntent();
    final List<ResolveInfo> found = this.context.getPackageManager().queryIntentServices(intent, 0);
    if (found.isEmpty()) {
      postFail(new NavAppInternalException("NavApp service not found - is NavApp installed?"));
      return;
    }
    // When several services answer the intent, the first match is used.
    intent.setComponent(new ComponentName(found.get(0).serviceInfo.packageName, found.get(0).serviceInfo.name));
    // BIND_AUTO_CREATE starts the service if needed; true only means the bind was accepted, and
    // the Messenger arrives later in onServiceConnected.
    this.bound = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
    if (!this.bound) {
      postFail(new NavAppInternalException("Can't bind the NavApp service"));
    }
  }

  @Override
  public synchronized void registerClientRequestCallback(final ClientRequestCallback callback) {
    this.callback = callback;
  }

  @Override
  public synchronized void serviceRequest(final ApiMessage message) {
    if (this.closed) {
      return;
    }
    // Until connected, or after a failure, requests wait in the queue in call order.
    if (this.service == null) {
      this.queue.add(message);
    } else {
      send(message);
    }
  }

  @Override
  public synchronized void close() {
    this.closed = true;
    this.queue.clear();
    this.service = null;
    if (this.bound) {
      this.bound = false;
      this.context.unbindService(this.connection);
    }
  }

  /**
   * Called from onServiceConnected; a connection arriving after close() is ignored.
   */
  private synchronized void connected(final Messenger messenger) {
    if (this.closed) {
      return;
    }
    this.service = messenger;
    for (final ApiMessage message : this.queue) {
      send(message);
      // send() calls fail() on a RemoteException, which nulls service; the loop stops there and
      // clear() below then discards the remaining messages.
      if (this.service == null) {
        break;
      }
    }
    this.queue.clear();
  }

  /**
   * Callers hold the lock and have checked that service is non-null.
   */
  private void send(final ApiMessage message) {
    final Message msg = message.toMessage();
    msg.replyTo = this.replyMessenger;
    try {
      this.service.send(msg);
    } catch (final RemoteException e) {
      fail(new NavAppInternalException("Failed sending a request to the NavApp service", e));
    }
  }

  private void reply(final ApiMessage message) {
    final ClientRequestCallback cb;
    synchronized (this) {
      // The callback is read under the lock but called outside it, so onReply runs without holding
      // this object's monitor.
      cb = this.closed ? null : this.callback;
    }
    if (cb != null) {
      cb.onReply(message);
    }
  }

  private void postFail(final Exception error) {
    this.handler.post(new Runnable() {
      @Override
      public void run() {
        fail(error);
      }
    });
  }

  /**
   * Nulls service so later requests queue, logs when error logging is on, then tells errorCallback
   * before the request callback.
   */
  private void fail(final Exception error) {
    final ClientRequestCallback cb;
    synchronized (this) {
      if (this.closed) {
        return;
      }
      this.service = null;
      cb = this.callback;
    }
    if (Log.E) {
      Log.e(this.tag, "NavApp service error", error);
    }
    // errorCallback is not null-checked, so a client must be built with one.
    this.errorCallback.onError(error);
    if (cb != null) {
      cb.onError();
    }
  }
}
