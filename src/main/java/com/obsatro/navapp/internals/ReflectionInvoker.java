/*
 * Turns a JSON message into a reflective Java call. invokeRequest finds the interface object named
 * in the message on the api, looks up the declared method on a derived impl class by name and
 * argument types, builds the arguments from "args" and invokes it. invokeReply does the same
 * against a listener interface on a callback object. Each "args" element is a one-key object
 * mapping a type name to its value, and createArgumentList dispatches each one to a listener
 * proxy, primitive, enum, JSON, collection or data proxy. protocolVer picks the decoding path: at
 * 5 and above, decoded JSON values are used as they are; below 5, values are parsed from their
 * string forms.
 */
package com.obsatro.navapp.internals;

import com.obsatro.navapp.Build;
import com.obsatro.navui.api.NavAppInternalException;
import com.obsatro.navui.api.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper that converts an incoming JSON message into a Java API call using reflection. The class holds no state.
 */
public class ReflectionInvoker {
	/**
	 * Wraps createArgumentList, turning its JSONException into NavAppInternalException and
	 * returning the arguments as an Object[] in message order, the form the reflective invoke
	 * needs.
	 */
	static private Object[] createArgumentArray(JSONArray jsonArr, int requestId, Object callback, boolean reply, int protocolVer) {
		if (Log.ENTRY) {
			Log.entry("ReflectionInvoker", "createArgumentArray");
		}

		List<Object> objects;
		try {
			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "   creating arguments arrayLen[" + jsonArr.length() + "]");
			}

			objects = createArgumentList(jsonArr, requestId, callback, reply, protocolVer);
		} catch (JSONException e) {
			throw new NavAppInternalException("JSONException when creating argument array", e);
		}
		
		if (Log.EXIT) {
			Log.exit("ReflectionInvoker", "createArgumentArray");
		}
		return objects.toArray();
	}

	@SneakyThrows
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static private Object createCollection(Class objectClass, Object value, boolean reply, int protocolVer) {
		Object collection = ReflectionUtils.newCollectionInstance(objectClass);
		// Accepts either a JSONArray or its string form, which is parsed again here. A string that
		// is not an array fails with JSONException.
		JSONArray jsonArray = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
		for (int i = 0, len = jsonArray.length(); i < len; i++) {
			JSONObject jsonInnerObj = jsonArray.getJSONObject(i);
			Iterator<String> iterator = jsonInnerObj.keys();
			// Only the first key from the iterator is used as the element type; an element object
			// with no keys is rejected below.
			if (iterator.hasNext()) {

				String paramType = String.valueOf(iterator.next());

				Object obj = jsonInnerObj.opt(paramType);
				if (obj == null) {
					throw new NavAppInternalException("Malformatted JSONObject - NO value found for type[" + paramType + "]");
				} else if (JSONObject.NULL.equals(obj)) {
					obj = null;

					if (Log.REFLECTION_VERBOSE && Log.V) {
						Log.v("ReflectionInvoker", "setting obj to null");
					}

				} else {
					Class paramClass = ReflectionUtils.classForName(paramType);

					if (Log.REFLECTION_VERBOSE && Log.V) {
						Log.v("ReflectionInvoker", "    getting paramType[" + paramType + "] val[" + obj + "]");
					}

					// Checks run in order simple, data, boxed, so a class matching more than one
					// test takes the first branch.
					if (ReflectionUtils.isSimpleType(paramClass)) {
						obj = parsePrimitive(paramType, obj, protocolVer);
					} else if (ReflectionUtils.isDataClass(paramClass)) {
						obj = createDataObject(paramClass, obj, reply, protocolVer);
					} else if (ReflectionUtils.isBoxedType(paramClass)) {
						obj = parseBoxedPrimitive(paramClass, obj, protocolVer);
					} else
						throw new NavAppInternalException("Not supported type[" + paramType + "] for Collection");
				}
				ReflectionUtils.addObjectToCollection(collection, obj);

			} else {
				throw new NavAppInternalException("Malformatted JSONObject");
			}
		}
		return collection;
	}

	static private Object createDataObject(Class dataClass, Object dataVal, boolean isReply, int protocolVer) {
		// From protocol 5 the value must already be a JSONObject and goes straight to the handler.
		// Older protocols re-parse the string form and choose between the api_level-aware handler
		// and the key-by-key old path.
		if(protocolVer >= 5){
			DataObjectInvocationHandler handler = new DataObjectInvocationHandler(dataClass, (JSONObject) dataVal);
			return handler.createProxyInstance();
		}
		
		// Converting to a string and parsing again gives a fresh JSONObject whether dataVal
		// arrived as a string or as a JSONObject.
		final String jsonArgStr = dataVal.toString();
		boolean hasNewProtocol;
		JSONObject jobj;
		try {
			jobj = new JSONObject(jsonArgStr);
		} catch (JSONException e) {
			throw new NavAppInternalException("Can't create JSONObject from value[" + jsonArgStr + "]", e);
		}

		hasNewProtocol = ReflectionUtils.hasNewApiLevel(jobj);
		Object proxyObj;
		if (hasNewProtocol) {
			DataObjectInvocationHandler handler = new DataObjectInvocationHandler(dataClass, jsonArgStr);
			proxyObj = handler.createProxyInstance();
		} else {
			proxyObj = createDataObjectWithOldProtocol(jobj, dataClass, isReply);
		}
		return proxyObj;
	}

	/**
	 * Creates the proxy over an empty handler and then fills that handler from each JSON key. The
	 * proxy delegates to the same handler object, so values set after its creation are visible
	 * through it. "uid" and "api_level" are stored directly. Other keys are resolved to a method
	 * of dataClass.
	 */
	@SuppressWarnings("unchecked")
	static private Object createDataObjectWithOldProtocol(JSONObject jsonObject, Class dataClass, boolean isReply) {
		if (Log.V)
			Log.v("ReflectionInvoker", "createDataObjectWithOldProtocol");

		DataObjectInvocationHandler handler = new DataObjectInvocationHandler(dataClass, 0);
		Class[] classes = { dataClass };

		ClassLoader classLoader = dataClass.getClassLoader();
		Object dataProxyObj = Proxy.newProxyInstance(classLoader, classes, handler);
		Iterator<String> keysIterator = jsonObject.keys();
		while (keysIterator.hasNext()) {
			String methodName1 = keysIterator.next();
			try {
				Object value = jsonObject.get(methodName1);
				if ("uid".equals(methodName1) || "api_level".equals(methodName1)) {
					handler.setter(methodName1, value); // Sets specific
					// attributes as well
				} else {
					Method m1 = ReflectionUtils.findMethod(dataClass, methodName1);

					String methodName2 = m1.getName();
					// The attribute-getter test uses the resolved method's own name, and values
					// are stored under that name. Non-attribute properties keep the JSON key as
					// their name.
					if (ReflectionUtils.isAttributeGetter(dataClass, methodName2)) {
						setAllValues(handler, methodName2, value);
					} else {
						// Passing protocol version 0 keeps nested data objects and collections on
						// the pre-5 string path.
						setPropertyValue(handler, m1, methodName1, value, isReply, 0);
					}
				}
			} catch (NoSuchMethodException e) {
				// Unknown fields are tolerated in replies and only logged. In requests they are
				// fatal.
				if (isReply) {
					if (Log.I) {
						Log.i("ReflectionInvoker", "Can't find method[" + methodName1 + "] in class["+ dataClass.getName() +"] in a reply");
					}
				} else {
					throw new NavAppInternalException("Can't find method[" + methodName1 + "] in class[" + dataClass.getName() + "]");
				}
			} catch (JSONException e1) {
				throw new NavAppInternalException("Failed to get value for type[" + methodName1 + "]", e1);
			}
		}
		return dataProxyObj;
	}

	/**
	 * The element type comes from the first type argument of the getter's generic return type, so
	 * a getter returning List<X> yields X. A raw return type, or an element type that is not a
	 * data class, throws. The collection itself is instantiated from the raw return type.
	 */
	@SneakyThrows
	static private Object createDataCollection(Method method, Object value, boolean isReply, int protocolVer) {
		Type type = method.getGenericReturnType();
		if (!(type instanceof ParameterizedType)) {
			throw new NavAppInternalException("Not supported collection [" + method.getName() + "]. Only collections of Data objects are supported.");
		}
		Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
		Class clazz = (Class) typeArguments[0];
		if (!ReflectionUtils.isDataClass(clazz)) {
			throw new NavAppInternalException("Not supported collection [" + clazz.getName() + "]. Only collections of Data objects are supported.");
		}
		Object collection = ReflectionUtils.newCollectionInstance(method.getReturnType());
		
		// Protocol 5 and above may hand over an already-parsed Collection. Otherwise value is a
		// JSONArray or its string form, and each element is passed on as its string.
		if(value instanceof Collection && protocolVer >= 5){
			// Elements are handed to createDataObject unchanged, so each must already be in the
			// form that protocol version expects.
			for (Object element : (Collection<?>) value) {
				Data data = (Data) createDataObject(clazz, element, isReply, protocolVer);
				ReflectionUtils.addObjectToCollection(collection, data);
			}
		}else{
			JSONArray jsonArray = value instanceof JSONArray ? (JSONArray) value : new JSONArray(value.toString());
			for (int i = 0; i < jsonArray.length(); i++) {
				// Each element is turned into its string so createDataObject parses it anew.
				String valAsStr = jsonArray.get(i).toString();
				Data data = (Data) createDataObject(clazz, valAsStr, isReply, protocolVer);
				ReflectionUtils.addObjectToCollection(collection, data);
			}
		}
		return collection;
	}

	/**
	 * @param className
	 *            class name of the listener to instantiate
	 * @returns a generic listener invocation handler proxy
	 */
	static Object createListenerInvocationHandler(String className, int requestId, Object callback, int protocolVer) {
		// Loads ListenerInvocationHandler and ProxyCallbackListener by name and builds the handler
		// through its (int, ProxyCallbackListener, Class, int) constructor. It then wraps the
		// handler in a dynamic proxy implementing the listener interface, so every call on the
		// listener reaches the handler with this requestId and callback.
		if (Log.ENTRY) {
			Log.entry("ReflectionInvoker", "createListenerInvokationHandler [" + className + "]");
		}
		
		Class listenerInvocationHandlerClazz = ReflectionUtils.classForName("com.obsatro.navapp.internals.ListenerInvocationHandler");
		Class proxyCallbackListenerClazz = ReflectionUtils.classForName("com.obsatro.navapp.internals.ProxyCallbackListener");
		Constructor constructor;
		try {
			// getConstructor needs a public constructor with exactly these parameter types;
			// otherwise NoSuchMethodException is wrapped below.
			constructor = listenerInvocationHandlerClazz.getConstructor(new Class[] { int.class, proxyCallbackListenerClazz, Class.class, int.class });

			Class listenerClazz = ReflectionUtils.classForName(className);

			// callback must be a ProxyCallbackListener or null, otherwise newInstance fails with
			// IllegalArgumentException. invokeReply passes null here for any listener argument
			// inside a reply.
			Object listenerInvocationHandler = constructor.newInstance(requestId, callback, listenerClazz, protocolVer);
			Class[] classes = { listenerClazz };

			ClassLoader classLoader = listenerClazz.getClassLoader();

			return Proxy.newProxyInstance(classLoader, classes, (InvocationHandler) listenerInvocationHandler);

		} catch (NoSuchMethodException e) {
			throw new NavAppInternalException(e);
		} catch (IllegalArgumentException e) {
			throw new NavAppInternalException(e);
		} catch (InstantiationException e) {
			throw new NavAppInternalException(e);
		} catch (IllegalAccessException e) {
			throw new NavAppInternalException(e);
		} catch (InvocationTargetException e) {
			throw new NavAppInternalException(e);
		}
	}

	@SneakyThrows
	@SuppressWarnings("rawtypes")
	static private Object parseArgument(String paramType, Object value, boolean isReply, int protocolVer) {
		Class paramClass = ReflectionUtils.classForName(paramType);

		if (ReflectionUtils.isSimpleType(paramClass)) {
			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "    found Primitive type[" + paramType + "]");
			}

			value = parsePrimitive(paramType, value, protocolVer);

		} else if (ReflectionUtils.isDataClass(paramClass)) {
			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "    found Data derived class type[" + paramType + "]");
			}

			value = createDataObject(paramClass, value, isReply, protocolVer);
		} else if (ReflectionUtils.isCollectionClass(paramClass)) {

			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "    found Collection type[" + paramType + "]");
			}

			value = createCollection(paramClass, value, isReply, protocolVer);

		} else if (ReflectionUtils.isEnumClass(paramClass)) {
			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "    found enum of type[" + paramClass.getName() + "]");
			}

			// Enum.valueOf matches the constant name exactly; an unknown name throws
			// IllegalArgumentException.
			value = parseEnum(paramClass, value.toString());

		} else if (ReflectionUtils.isJsonObjectClass(paramClass)) {

			if (Log.REFLECTION_VERBOSE && Log.V) {
				Log.v("ReflectionInvoker", "    found JSON class type[" + paramType + "]");
			}

			// A JSON object argument may arrive as its string form and is parsed into a JSONObject
			// here.
			if (!(value instanceof JSONObject)) {
				value = new JSONObject(value.toString());
			}
		} else if (ReflectionUtils.isJsonArrayClass(paramClass)) { // JSON arrays are passed on unchanged
		} else {
			throw new NavAppInternalException("Not supported type[" + paramType + "]");
		}
		return value;
	}

	static private Object parsePrimitive(String paramType, Object value, int protocolVer) {
		// From protocol 5, the value decoded by the JSON parser is passed through as is. Below 5,
		// the string form is parsed by type name. For example, "double" with "3" gives 3.0, and
		// "boolean" gives true only for "true" in any case. "char" takes the first character, so
		// an empty string throws. Unlisted type names give null, and bad numbers throw
		// NumberFormatException.
		if(protocolVer >= 5)
			return value;
		
		final String valueAsStr = value.toString();
	
		if (paramType.equals("int")) {
			value = Integer.parseInt(valueAsStr);
		} else if (paramType.equals("double")) {
			value = Double.parseDouble(valueAsStr);
		} else if (paramType.equals("long")) {
			value = Long.parseLong(valueAsStr);
		} else if (paramType.equals("boolean")) {
			value = Boolean.parseBoolean(valueAsStr);
		} else if (paramType.equals("float")) {
			value = Float.parseFloat(valueAsStr);
		} else if (paramType.equals("byte")) {
			value = Byte.parseByte(valueAsStr);
		} else if (paramType.equals("short")) {
			value = Short.parseShort(valueAsStr);
		} else if (paramType.equals("char")) {
			value = valueAsStr.charAt(0);
		} else if (paramType.equals("java.lang.String")) {
			value = valueAsStr;
		} else {
			value = null;
		}
		return value;
	}

	public static void invokeRequest(Object api, JSONObject json, Object callback, int protocolVer) throws Throwable {
		// The message names an interface. getValueOfType fetches the object of that type from api,
		// and the impl class name is built from a fixed package plus the interface's simple name.
		// The method found on that impl class is then invoked on interfaceApi, so the object must
		// be an instance of it.
		String interfaceName = ReflectionUtils.getInterfaceName(json);
		if (interfaceName == null) {
			throw new NavAppInternalException("Interface name not defined in message.");
		}

		if (Log.D) {
			Log.d("ReflectionInvoker", "invokeRequest interface[" + interfaceName + "] method[" + ReflectionUtils.getMethodName(json) + "]");
		}
		
		Object interfaceApi = ReflectionUtils.getValueOfType(api, interfaceName);
		if (interfaceApi == null)
			throw new NavAppInternalException("NavAppClientImpl doesn't have a method to return a [" + interfaceName + "]");

		String interfaceImplName = ReflectionUtils.buildImplName("com.obsatro.navui.sigapikit.impl", ReflectionUtils.stripPackageName(interfaceName));
		invokeRequest(interfaceApi, interfaceImplName, json, callback, protocolVer);
	}

	static private Object parseBoxedPrimitive(Class<? extends Object> paramClass, Object value, int protocolVer) {
		// Same protocol split as parsePrimitive, but returns wrapper objects. Because the wrapper
		// classes are final, each isAssignableFrom test matches only that exact class; unmatched
		// classes give null.
		if(protocolVer >= 5)
			return value;
		
		final String valueAsStr = value.toString();
		
	
		if (Integer.class.isAssignableFrom(paramClass)) {
			return Integer.valueOf((Integer.parseInt(valueAsStr)));
		} else if (Double.class.isAssignableFrom(paramClass)) {
			return Double.valueOf((Double.parseDouble(valueAsStr)));
		} else if (Long.class.isAssignableFrom(paramClass)) {
			return Long.valueOf((Long.parseLong(valueAsStr)));
		} else if (Boolean.class.isAssignableFrom(paramClass)) {
			return Boolean.valueOf((Boolean.parseBoolean(valueAsStr)));
		} else if (Float.class.isAssignableFrom(paramClass)) {
			return Float.valueOf((Float.parseFloat(valueAsStr)));
		} else if (Byte.class.isAssignableFrom(paramClass)) {
			return Byte.valueOf((Byte.parseByte(valueAsStr)));
		} else if (Short.class.isAssignableFrom(paramClass)) {
			return Short.valueOf((Short.parseShort(valueAsStr)));
		} else if (Character.class.isAssignableFrom(paramClass)) {
			return Character.valueOf((valueAsStr.charAt(0)));
		} else {
			return null;
		}
	}

	@SuppressWarnings("rawtypes")
	static private Method findMethodForMessage(Class clazz, JSONObject json, JSONArray jsonArr) {
		String methodName = ReflectionUtils.getMethodName(json);
		Class[] argTypes = ReflectionUtils.parseArgumentTypes(jsonArr);
		return findDeclaredMethod(clazz, methodName, argTypes);
	}

	@SuppressWarnings("rawtypes")
	static private Method findDeclaredMethod(Class clazz, String methodName, Class[] argTypes) {
		// getDeclaredMethod sees only methods declared on clazz itself, not inherited ones. On
		// failure the NoSuchMethodException is kept as the cause, which invokeReply checks for.
		try {
			return clazz.getDeclaredMethod(methodName, argTypes);
		} catch (NoSuchMethodException e) {
			throw new NavAppInternalException("Method[" + methodName + "] not found in class[" + clazz.getName() + "]", e);
		}
	}

	@SneakyThrows
	static void invokeReply(JSONObject json, Object callback, int protocolVer) {
		String interfaceName = ReflectionUtils.getInterfaceName(json);
		
		if (Log.D) {
			Log.d("ReflectionInvoker", "invokeReply interface[" + interfaceName + "] method[" + ReflectionUtils.getMethodName(json) + "]");
		}
		
		@SuppressWarnings("rawtypes")
		Class listenerClass = ReflectionUtils.classForName(interfaceName);

		JSONArray jsonArr = json.getJSONArray("args");

		int requestId = ReflectionUtils.getRequestId(json);
		
		Method method;
		try {
			method = findMethodForMessage(listenerClass, json, jsonArr);
		} catch(NavAppInternalException e) {
			// The cause type tells a missing method apart from other lookup failures.
			if (NoSuchMethodException.class.isAssignableFrom(e.getCause().getClass())) {
				// The listener interface of this API level has no such method; the reply is skipped.
				if (Log.W) {
					Log.w("ReflectionInvoker", "invokeReply method[" + ReflectionUtils.getMethodName(json) + "] on interface[" + interfaceName + "] NOT found - client is compiled against a different API level[" + protocolVer + "] Build["+Build.Version.API_LEVEL+"]");
				}
				return;
			}
			
			throw e;
		}

		
		// reply=true lets old-protocol data objects ignore unknown fields. A null callback means
		// listener proxies built inside reply arguments carry no callback.
		Object[] objectArr = createArgumentArray(jsonArr, requestId, null, true, protocolVer);

		if (Log.REFLECTION_VERBOSE && Log.V) {
			Log.v("ReflectionInvoker", "casting mCallback [" + callback.getClass().getName() + "] to listenerClass [" + listenerClass.getName() + "]");
		}

		// The cast throws ClassCastException if callback does not implement the listener
		// interface.
		ReflectionUtils.invokeMethod(method, listenerClass.cast(callback), objectArr);
	} 

	@SuppressWarnings("rawtypes")
	static private Object parseEnum(Class paramClass, String value) {
		return Enum.valueOf(paramClass, value); 
	}

	/**
	 * values must be a JSONObject. Each entry is stored under the getter name with its own key, so
	 * {"a":1,"b":2} leads to two setter calls.
	 */
	static private void setAllValues(DataObjectInvocationHandler handler, String methodName, Object values) {
		JSONObject jobj = (JSONObject) values;
		Iterator<String> it = jobj.keys();
		while (it.hasNext()) {
			String key = it.next();
			try {
				handler.setter(methodName, key, jobj.get(key));
			} catch (JSONException e) {
				throw new NavAppInternalException("Failed to get value for key[" + key + "]", e);
			}
		}
	}

	static private void setPropertyValue(DataObjectInvocationHandler handler, Method method, String methodName, Object value, boolean isReply, int protocolVer) {
		// The getter's return type decides the stored form: data classes become nested proxies,
		// collections go through createDataCollection, and anything else is stored as the raw JSON
		// value.
		Class retClass = method.getReturnType();
		if (ReflectionUtils.isDataClass(retClass)) {
			Object arg = createDataObject(retClass, value, isReply, protocolVer);
			handler.setter(methodName, arg);
		} else if (ReflectionUtils.isCollectionClass(retClass)) {
			Object collection = createDataCollection(method, value, isReply, protocolVer);
			handler.setter(methodName, collection);
		} else {
			handler.setter(methodName, value);
		}
	}

	public static void invokeRequest(Object api, String interfaceImplName, JSONObject json, Object callback, int protocolVer) throws Throwable {
		// Entry point when the impl class name is already known. The order is class lookup, method
		// lookup, argument building, then invoke, so a missing method fails before any argument is
		// decoded.
		if (Log.D) {
			Log.d("ReflectionInvoker", "invokeRequest interfaceImpl[" + interfaceImplName + "] method[" + ReflectionUtils.getMethodName(json) + "]");
		}

		Class interfaceImplClass = ReflectionUtils.classForName(interfaceImplName);
		JSONArray jsonArr = json.getJSONArray("args");
		int requestId = ReflectionUtils.getRequestId(json);
		Method method = findMethodForMessage(interfaceImplClass, json, jsonArr);
		Object[] objectArr = createArgumentArray(jsonArr, requestId, callback, false, protocolVer);
		ReflectionUtils.invokeMethod(method, api, objectArr);
	}

	@SuppressWarnings("rawtypes")
	static private List createArgumentList(JSONArray jsonArr, int requestId, Object callback, boolean reply, int protocolVer) throws JSONException {
		ArrayList<Object> resultList = new ArrayList<Object>();

		for (int i = 0, len = jsonArr.length(); i < len; i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			Object javaObj = null;
			
			Iterator<String> iterator = jsonObj.keys();
			if (iterator.hasNext()) {
				String paramType = String.valueOf(iterator.next());

				if (ReflectionUtils.isListenerName(paramType)) {
					javaObj = createListenerInvocationHandler(paramType, requestId, callback, protocolVer);
				} else {
					Object obj = jsonObj.opt(paramType);
					if (obj == null) {
						throw new NavAppInternalException("Malformatted JSONObject - NO value found for type[" + paramType + "]");
					} else if (JSONObject.NULL.equals(obj)) {
						if (Log.REFLECTION_VERBOSE && Log.V) {
							Log.v("ReflectionInvoker", "setting arg to null");
						}
					} else {
						javaObj = parseArgument(paramType, obj, reply, protocolVer);
					}
				}
			} else {
				// An element with no key carries no type, so it is rejected rather than guessed.
				throw new NavAppInternalException("Malformatted JSONObject");
			}
			resultList.add(javaObj);
		}
		return resultList;
	}
	
}
