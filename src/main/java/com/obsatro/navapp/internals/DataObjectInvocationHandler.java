/*
 * Gives each Data interface a JSON-backed implementation: a dynamic proxy routes every call to
 * invoke(), which answers toString, equals and hashCode itself and turns argument-less getters
 * into lookups converted to the getter's return type. setter() writes the same keys, so the getter
 * getLatitude reads what setter("getLatitude", ...) stored. Nested Data values are stored as their
 * JSONObject and rebuilt as new proxies when read.
 */
package com.obsatro.navapp.internals;

import com.obsatro.navui.api.NavAppInternalException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs a proxy of a Data interface with a JSON object: each getter reads the key of its own name.
 * "uid" and "api_level" are kept in the same object.
 */
public class DataObjectInvocationHandler implements InvocationHandler {
  /**
   * The interface the proxy implements; it is also the only input to hashCode.
   */
  private final Class dataClass;
  private final JSONObject jsonObject;

  public DataObjectInvocationHandler(final Class dataClass, final JSONObject jsonObject) {
    this.dataClass = dataClass;
    this.jsonObject = jsonObject;
  }

  public DataObjectInvocationHandler(final Class dataClass, final String json) {
    this.dataClass = dataClass;
    try {
      // The text must hold a JSON object; a parse failure becomes an unchecked
      // NavAppInternalException carrying the raw text.
      this.jsonObject = new JSONObject(json);
    } catch (final JSONException e) {
      throw new NavAppInternalException("Can't create JSONObject from value[" + json + "]", e);
    }
  }

  public DataObjectInvocationHandler(final Class dataClass, final int apiLevel) {
    this(dataClass, new JSONObject());
    // Starts from an empty object holding only the API level, as NavAppClientImpl does for every
    // data object it makes.
    setter("api_level", apiLevel);
  }

  /**
   * Each call makes a new proxy over this handler, so proxies made from one handler share one JSON
   * object.
   */
  public Object createProxyInstance() {
    return Proxy.newProxyInstance(this.dataClass.getClassLoader(), new Class[] {this.dataClass}, this);
  }

  /**
   * Stores value under name, replacing any earlier value; a put failure surfaces as
   * NavAppInternalException.
   */
  public void setter(final String name, final Object value) {
    // A nested data object is kept as its JSON, so the whole object serialises as one.
    final Object json = value instanceof Data ? ((DataObjectInvocationHandler) Proxy.getInvocationHandler(value)).getJsonObject() : value;
    try {
      this.jsonObject.put(name, json);
    } catch (final JSONException e) {
      throw new NavAppInternalException("Failed to set value for [" + name + "]", e);
    }
  }

  /**
   * Writes into a sub-object under name, creating it on first use, so calls with different keys
   * build up one sub-object.
   */
  public void setter(final String name, final String key, final Object value) {
    try {
      JSONObject attributes = this.jsonObject.optJSONObject(name);
      if (attributes == null) {
        attributes = new JSONObject();
        this.jsonObject.put(name, attributes);
      }
      attributes.put(key, value);
    } catch (final JSONException e) {
      throw new NavAppInternalException("Failed to set value for [" + name + "][" + key + "]", e);
    }
  }

  public JSONObject getJsonObject() {
    return this.jsonObject;
  }

  public Class getDataClass() {
    return this.dataClass;
  }

  /**
   * optInt gives 0 when uid is absent or not numeric.
   */
  public int getUid() {
    return this.jsonObject.optInt("uid");
  }

  @Override
  public Object invoke(final Object proxy, final Method m, final Object[] args) {
    final String name = m.getName();
    // toString prints the interface name followed directly by the JSON text.
    if (name.equals("toString")) {
      return this.dataClass.getName() + this.jsonObject;
    } else if (name.equals("equals")) {
      // equals is false for any non-Data argument, null included; otherwise ReflectionUtils
      // compares the two objects.
      return args[0] instanceof Data && ReflectionUtils.compareTwoDataObjects((Data) proxy, (Data) args[0]);
    } else if (name.equals("hashCode")) {
      // The hash depends only on the interface, not on the JSON contents.
      return this.dataClass.hashCode();
    } else if (!ReflectionUtils.isGetterName(name) || args != null) {
      throw new NavAppInternalException("Not supported method[" + name + "] in class[" + this.dataClass.getName() + "]");
    }
    final Object value = this.jsonObject.opt(name);
    final Class type = m.getReturnType();
    // A missing key and an explicit JSON null both read as null.
    if (value == null || JSONObject.NULL.equals(value)) {
      return null;
    } else if (ReflectionUtils.isDataClass(type) && value instanceof JSONObject) {
      // A nested JSON object becomes a fresh proxy of the return type on every call, so two reads
      // give distinct objects over the same JSONObject.
      return new DataObjectInvocationHandler(type, (JSONObject) value).createProxyInstance();
    } else if (value instanceof Number) {
      // JSON keeps whole numbers as Integer or Long, whatever type the getter returns.
      final Number number = (Number) value;
      // For example a stored Integer 5 read by a double getter returns 5.0, and a Long read by an
      // int getter is narrowed by intValue().
      if (type == double.class || type == Double.class) {
        return number.doubleValue();
      } else if (type == float.class || type == Float.class) {
        return number.floatValue();
      } else if (type == long.class || type == Long.class) {
        return number.longValue();
      } else if (type == int.class || type == Integer.class) {
        return number.intValue();
      }
    }
    // Strings, booleans, arrays, and numbers whose getter type matched none of the above are
    // returned as stored.
    return value;
  }
}
