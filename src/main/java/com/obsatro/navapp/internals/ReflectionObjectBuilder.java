/*
 * Turns one proxied call into a JSON request by packing each argument by its declared parameter
 * type, recursing into collections, then labelling the argument array with the interface, method
 * and request id. Unsupported types and org.json failures both surface as the unchecked
 * NavAppInternalException.
 */
package com.obsatro.navapp.internals;

import com.obsatro.navui.api.NavAppInternalException;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs an API call into the JSON message that ReflectionInvoker unpacks: "interface", "method",
 * "request-id" and "args", one {typeName:value} object per argument.
 */
public class ReflectionObjectBuilder {

  /**
   * args is indexed only for non-callback parameters, so a callback slot is never read; a method
   * with no parameters yields an empty args array.
   */
  static JSONObject packJSONObject(final int reqId, final Method m, final Object[] args) {
    final Class[] types = m.getParameterTypes();
    try {
      final JSONArray jArgs = new JSONArray();
      for (int i = 0; i < types.length; i++) {
        // A listener carries no value; the request id stands in for it.
        final Object value = ReflectionUtils.isCallbackClass(types[i]) ? Integer.valueOf(reqId) : args[i];
        jArgs.put(packArgument(types[i], value));
      }
      final JSONObject json = new JSONObject();
      json.put("interface", ReflectionUtils.getDeclaringClassName(m));
      json.put("method", m.getName());
      json.put("request-id", reqId);
      json.put("args", jArgs);
      return json;
    } catch (final JSONException e) {
      throw new NavAppInternalException("JSONException when packing [" + m.getName() + "]", e);
    }
  }

  private static JSONObject packArgument(final Class type, final Object value) throws JSONException {
    final JSONObject jArg = new JSONObject();
    // A null value keeps its slot as JSONObject.NULL, so argument positions stay aligned with the
    // parameter list.
    if (value == null) {
      jArg.put(type.getName(), JSONObject.NULL);
    } else if (ReflectionUtils.isCollectionClass(type)) {
      final JSONArray jItems = new JSONArray();
      // Elements are packed by their runtime class; a Data proxy's runtime class is generated, so
      // its first implemented interface is used instead.
      for (final Object item : (Collection) value) {
        jItems.put(packArgument(item instanceof Proxy ? item.getClass().getInterfaces()[0] : item.getClass(), item));
      }
      // The array is keyed by the collection type name from ReflectionUtils, not by
      // type.getName().
      jArg.put(ReflectionUtils.getCollectionTypeName(type), jItems);
    } else if (ReflectionUtils.isDataClass(type)) {
      // value must be a proxy over DataObjectInvocationHandler, otherwise the cast or
      // getInvocationHandler throws.
      jArg.put(type.getName(), ((DataObjectInvocationHandler) Proxy.getInvocationHandler(value)).getJsonObject());
    } else if (ReflectionUtils.isEnumClass(type)) {
      // An enum goes out as its constant name under the enum's class name.
      jArg.put(type.getName(), ((Enum) value).name());
    } else if (ReflectionUtils.isSimpleType(type) || ReflectionUtils.isBoxedType(type) || ReflectionUtils.isCallbackClass(type)
        || ReflectionUtils.isJsonObjectClass(type) || ReflectionUtils.isJsonArrayClass(type)) {
      // Values that org.json holds directly go in unchanged, including a callback's request id.
      jArg.put(type.getName(), value);
    } else {
      throw new NavAppInternalException("Not supported type[" + type.getName() + "]");
    }
    return jArg;
  }
}
