/*
 * Exercises NavAppClient in two ways. One test binds the real client to a service under
 * Robolectric and lets the main looper carry the call and its reply. The other tests skip the
 * service. They wrap each API interface in a dynamic proxy over one ClientInvocationHandler, whose
 * RequestClient only records the messages it is asked to send. The test then feeds replies back
 * through onReply, using the request id of the last recorded message. The listener records each
 * distance it receives, so delivery and drop rules can be checked.
 */
package com.obsatro.navapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.obsatro.navapp.internals.ApiType;
import com.obsatro.navapp.internals.ClientInvocationHandler;
import com.obsatro.navapp.internals.RequestClient;
import com.obsatro.navui.api.ApiMessage;
import com.obsatro.navui.api.StandInApiService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavAppClientTest {
  private static final String ACTION = "com.obsatro.navui.api.START_API_SERVICE";

  /**
   * The REGISTER and UNREGISTER annotations mark a listener that is kept for many replies, unlike
   * the one-shot getDistance on Utils.
   */
  interface Watcher {
    @ApiType(ApiType.Type.REGISTER)
    void watch(Utils.DistanceListener listener);

    @ApiType(ApiType.Type.UNREGISTER)
    void unwatch(Utils.DistanceListener listener);
  }

  private final Application app = RuntimeEnvironment.getApplication();
  private final List<Exception> errors = new ArrayList<>();
  private final List<Double> distances = new ArrayList<>();
  /**
   * Appends every delivered distance, so the list shows each delivery in order.
   */
  private final Utils.DistanceListener listener = distances::add;
  private final List<ApiMessage> sent = new ArrayList<>();

  /** A handler whose requests are kept here; the test plays the service's replies. */
  private final ClientInvocationHandler handler = new ClientInvocationHandler(new RequestClient() {
    public void init() {}
    public void registerClientRequestCallback(ClientRequestCallback callback) {}
    public void serviceRequest(ApiMessage message) { sent.add(message); }
    public void close() {}
  });

  private <T> T api(Class<T> type) {
    // Every call on the returned object goes to the handler, which sends a request through the
    // recording client.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, handler));
  }

  private int lastRequestId() {
    // optInt yields 0 when the last message has no request-id; with nothing sent yet, sent.get
    // throws IndexOutOfBoundsException.
    return sent.get(sent.size() - 1).getObject().optInt("request-id");
  }

  private static ApiMessage distanceReply(int requestId, double meters) throws Exception {
    // The reply names the listener interface and its onDistance method, carries the request id,
    // and passes one argument object that holds the value under the key "double".
    JSONObject reply = new JSONObject().put("interface", Utils.DistanceListener.class.getName()).put("method", "onDistance")
        .put("request-id", requestId).put("args", new JSONArray().put(new JSONObject().put("double", meters)));
    return new ApiMessage(reply, 0);
  }

  private static void idle() {
    // Runs the tasks queued on the main looper, which is where binding and reply dispatch happen.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void makeReturnsAClientWhoseCallTheServiceAnswers() {
    // Android binds the declared service; under Robolectric the test hands its binder over.
    IBinder binder = Robolectric.setupService(StandInApiService.class).onBind(new Intent(ACTION));
    // Makes any bindService call for that component receive this binder.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StandInApiService.class), binder);

    NavAppClient client = NavAppClient.Factory.make(app, errors::add);
    client.getUtils().getDistance(client.makeRouteable(52.0, 13.0), client.makeRouteable(53.0, 13.0), listener);
    idle();
    client.close();

    assertEquals(1, distances.size());
    // One degree of latitude along a meridian is about 111 km, so going from 52 to 53 degrees
    // gives 111,000 meters, within 1,000.
    assertEquals(111_000, distances.get(0), 1_000);
    assertTrue(errors.isEmpty());
  }

  @Test
  public void oneshotReplyReachesItsListenerOnce() throws Exception {
    api(Utils.class).getDistance(null, null, listener);
    handler.onReply(distanceReply(lastRequestId(), 5.0));
    // The second reply reuses the id of a one-shot call that was already answered, so it is
    // dropped.
    handler.onReply(distanceReply(lastRequestId(), 6.0));

    assertEquals(Arrays.asList(5.0), distances);
  }

  @Test
  public void unregisterRemovesARegisteredListener() throws Exception {
    Watcher watcher = api(Watcher.class);
    watcher.watch(listener);
    int id = lastRequestId();
    handler.onReply(distanceReply(id, 1.0));
    handler.onReply(distanceReply(id, 2.0));
    watcher.unwatch(listener);
    // After unregistering, a reply for the registration's id reaches no listener.
    handler.onReply(distanceReply(id, 3.0));

    // The last message sent still carries the registration's id.
    assertEquals(id, lastRequestId());
    assertEquals(Arrays.asList(1.0, 2.0), distances);
  }

  @Test
  public void replyForAnUnknownRequestIdIsDropped() throws Exception {
    api(Utils.class).getDistance(null, null, listener);
    // An id 1000 past the last one matches no pending call. The real call stays pending, and its
    // correct reply below still arrives.
    handler.onReply(distanceReply(lastRequestId() + 1000, 7.0));
    assertTrue(distances.isEmpty());

    handler.onReply(distanceReply(lastRequestId(), 8.0));
    assertEquals(Arrays.asList(8.0), distances);
  }

  @Test
  public void serviceErrorReachesErrorCallback() {
    // Binding for ACTION fails, so the error callback is used instead of the listener.
    shadowOf(app).declareActionUnbindable(ACTION);
    NavAppClient client = NavAppClient.Factory.make(app, errors::add);
    // make itself reports no error before the looper runs.
    assertTrue(errors.isEmpty());
    idle();
    client.getUtils().getDistance(client.makeRouteable(0, 0), client.makeRouteable(1, 1), listener);
    idle();

    assertEquals(1, errors.size());
    assertTrue(distances.isEmpty());
  }

  @Test
  public void routeableFromMakeRouteableReturnsItsCoordinates() {
    Routeable place = NavAppClient.Factory.make(app, errors::add).makeRouteable(48.1, 11.5);

    // A delta of 0 means the coordinates must come back exactly.
    assertEquals(48.1, place.getLatitude(), 0);
    assertEquals(11.5, place.getLongitude(), 0);
  }
}
