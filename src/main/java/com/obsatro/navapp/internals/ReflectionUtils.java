/*
 * Reflection and JSON helpers for the data-object layer, where data objects are dynamic proxies
 * whose state lives in a JSONObject held by a DataObjectInvocationHandler. The static initializer
 * resolves a fixed set of Class objects once, and most type checks here test isAssignableFrom
 * against those cached values. compareTwoDataObjects walks two proxies by calling their public
 * "get" methods and recurses through nested Data values and JSONObjects, with
 * compareAttributeGetters and compareJsonObjects as helpers. filterOutNewAPIs removes JSON keys
 * whose method names have no counterpart in the api-level-1 compatibility interface of the same
 * simple name. The remaining helpers read protocol fields from invoke messages, rebuild exceptions
 * from invocation failures, and assign non-zero UIDs from a shared synchronized counter.
 */
package com.obsatro.navapp.internals;

import com.obsatro.navui.api.NavAppInternalException;
import com.obsatro.navui.api.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReflectionUtils {

    /**
     * Cached Class objects set once in the static initializer and never reassigned. Each isX
     * predicate below checks isAssignableFrom against one of them, so subclasses and implementers
     * count as matches.
     */
    private static final Class dataClass;
    private static final Class infoClass;
    private static final Class handlerClass;
    private static final Class callbackClass;
    private static final Class exceptionClass;
    private static final Class runtimeExceptionClass;
    private static final Class internalExceptionClass;
    private static final Class collectionClass;
    private static final Class listClass;
    private static final Class arrayListClass;
    private static final Class jsonObjectClass;
    private static final Class jsonArrayClass;
    /**
     * Maps names that Class.forName cannot resolve to primitive classes; classForName falls back
     * to it. Both "bool" and "boolean" map to boolean.class.
     */
    private static final Map primitiveTypes;
    /**
     * Wrapper classes checked by isBoxedType; every entry is a final class, so an assignability
     * match means the exact same class.
     */
    private static final List boxedTypes;

    static {
        // Each of these lookups goes through classForName and runs once at class initialization.
        dataClass = classForName("com.obsatro.navapp.internals.Data");
        infoClass = classForName("com.obsatro.navapp.Info");
        handlerClass = classForName("com.obsatro.navapp.internals.DataObjectInvocationHandler");

        callbackClass = classForName("com.obsatro.navapp.internals.Callback");
        exceptionClass = classForName("java.lang.Exception");
        runtimeExceptionClass = classForName("java.lang.RuntimeException");
        internalExceptionClass = classForName("com.obsatro.navui.api.NavAppInternalException");

        collectionClass = classForName("java.util.Collection");
        listClass = classForName("java.util.List");
        arrayListClass = classForName("java.util.ArrayList");
        jsonObjectClass = classForName("org.json.JSONObject");
        jsonArrayClass = classForName("org.json.JSONArray");

        primitiveTypes = new HashMap();
        primitiveTypes.put("int", int.class);
        primitiveTypes.put("float", float.class);
        primitiveTypes.put("long", long.class);
        primitiveTypes.put("double", double.class);
        primitiveTypes.put("bool", boolean.class);
        primitiveTypes.put("boolean", boolean.class);
        primitiveTypes.put("byte", byte.class);
        primitiveTypes.put("short", short.class);
        primitiveTypes.put("char", char.class);
        primitiveTypes.put("void", void.class);

        boxedTypes = new ArrayList();
        boxedTypes.add(Integer.class);
        boxedTypes.add(Float.class);
        boxedTypes.add(Long.class);
        boxedTypes.add(Double.class);
        boxedTypes.add(Boolean.class);
        boxedTypes.add(Byte.class);
        boxedTypes.add(Short.class);
        boxedTypes.add(Character.class);
        boxedTypes.add(Void.class);
    }

    /**
     * Suffix test only: "onRouteListener" matches, "listenerFor" does not.
     */
    static boolean isListenerName(String name) {
        return name.endsWith("Listener");
    }

    /**
     * Prefix test only, so any name starting with "get" counts, including "getClass";
     * compareTwoDataObjects filters such names again through isProxyMethodName.
     */
    static boolean isGetterName(String name) {
        return name.startsWith("get");
    }

    /**
     * Prefix test only, so a name like "setup" also counts as a setter.
     */
    static boolean isSetterName(String name) {
        return name.startsWith("set");
    }

    /**
     * Uses getDeclaredMethods, so only methods declared directly on the Info type are returned,
     * not inherited ones.
     */
    static Method[] getInfoMethods() {
        return infoClass.getDeclaredMethods();
    }

    /**
     * True for Integer, Float, Long, Double, Boolean, Byte, Short, Character and Void; false for
     * primitives such as int.class and for String.
     */
    static boolean isBoxedType(Class clazz) {
        for (Iterator it = boxedTypes.iterator(); it.hasNext();) {
            Class boxedClass = (Class) it.next();
            if (boxedClass.isAssignableFrom(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Proxy.getMethods includes Object's public methods and Proxy's own public static ones, so
     * names like "getClass" and "getInvocationHandler" return true. The array is rebuilt on every
     * call.
     */
    private static boolean isProxyMethodName(String name) {
        Method proxyMethods[] = java.lang.reflect.Proxy.class.getMethods();
        for (int i = 0; i < proxyMethods.length; i++) {
            Method m = proxyMethods[i];
            String mName = m.getName();
            if (name.equals(mName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the result of Collection.add, so a set that already holds obj yields false. A
     * non-collection receiver throws NavAppInternalException before any cast.
     */
    static boolean addObjectToCollection(Object col, Object obj) {
        if (!isCollectionClass(col.getClass())) {
            throw new NavAppInternalException("addObjectToCollection - NOT a collection [" + col.getClass().getName() + "]");
        }
        Collection collection = Collection.class.cast(col);
        return collection.add(obj);
    }

    /**
     * Argument and access problems become NavAppInternalException, but an exception thrown by the
     * target method is wrapped in a plain RuntimeException. Callers that catch only
     * NavAppInternalException, as compareTwoDataObjects does, therefore still see failures raised
     * inside the getter.
     */
    static Object invokeMethod(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (IllegalArgumentException e) {
            throw new NavAppInternalException(e);
        } catch (IllegalAccessException e) {
            throw new NavAppInternalException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("boxing")
    static void setUidInJson(JSONObject json, int uid) {
        if (0 == uid) {
            throw new NavAppInternalException("Trying to remove UID from DataObject");
        }
        if (0 != json.optInt("uid")) {
            throw new NavAppInternalException("DataObject already contains a UID");
        }
        try {
            json.put("uid", uid);
        } catch (JSONException e) {
            throw new NavAppInternalException("JSONException when trying to add UID", e);
        }
    }

    private static boolean hasMethodNamed(Method[] methods, String name) {
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            String mName = m.getName();
            if (name.equals(mName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Public mutable switch for the per-step trace logs in the comparison methods; the logs that
     * explain why a comparison failed depend only on Log.V.
     */
    @com.obsatro.navui.api.util.SuppressWarnings({"MS_SHOULD_BE_FINAL", "MS_CANNOT_BE_FINAL"})
    public static boolean DEBUG_DATA_OBJECT_COMPARISON = false;

    /**
     * Two nulls are equal and a single null is not. Otherwise both objects must be Data of the
     * same runtime class, and each public "get" method that is not a Proxy method name is compared
     * in turn. The first mismatch returns false.
     */
    public static boolean compareTwoDataObjects(Data obj1, Data obj2) {
        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
            Log.v(ReflectionUtils.class.getSimpleName(), ">> compareTwoDataObjects obj1[" + obj1 + "] obj2[" + obj2 + "]");
        }
        if ((null != obj1) && (null != obj2)) {
            if (!isDataClass(obj1.getClass())) {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail arg 1 [" + obj1 + "] is not a Data object");
                }
                return false;
            }
            if (!isDataClass(obj2.getClass())) {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail arg 2 [" + obj2 + "] is not a Data object");
                }
                return false;
            }
            if (!obj1.getClass().equals(obj2.getClass())) {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail Data objects are not the same class");
                }
                return false; // test only guaranteed if objects are from the same kind
            }
    
            Method[] mInArg2 = obj2.getClass().getMethods();
            Method[] methods = obj1.getClass().getMethods();
            
            if (methods.length != mInArg2.length)
            {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail different number of methods [" + methods.length +
                            "][" + mInArg2.length + "]");
                }
                return false;
            }

            for (int i = 0; i < methods.length; i++) {
                Method methodArg1 = methods[i];
                String methodName = methodArg1.getName();
                // Because Proxy's methods include getClass, the getter that would compare runtime
                // classes is skipped here; the class check above already covers it.
                if (isGetterName(methodName) && !isProxyMethodName(methodName)) {
                    if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                        Log.v(ReflectionUtils.class.getSimpleName(), "   > methodName[" + methodName + "]");
                    }
                    Class retClass = methodArg1.getReturnType();
                    // Attribute getters on Info types are compared through the backing JSON
                    // instead of by invocation.
                    if (isAttributeGetter(obj1.getClass(), methodName)) {
                        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                            Log.v(ReflectionUtils.class.getSimpleName(), "     isAttributeGetter");
                        }
                        if (!compareAttributeGetters(obj1, obj2, methodArg1, methodName))
                        {
                            return false;
                        }
                    } else {
                        // A getter that takes parameters fails with IllegalArgumentException when
                        // called with no arguments, which invokeMethod turns into
                        // NavAppInternalException. Both values then stay null and count as equal.
                        // An exception thrown by the getter itself is not caught here and leaves
                        // the method.
                        Object ret1 = null;
                        Object ret2 = null;

                        try {
                            ret1 = invokeMethod(methodArg1, obj1);
                        } catch (NavAppInternalException ne) {
                            // value stays null
                        }
                        try {
                            ret2 = invokeMethod(methodArg1, obj2);
                        } catch (NavAppInternalException ne) {
                            // value stays null
                        }
                        
                        // The choice of comparison rests on the declared return type, not on the
                        // runtime value. A nested Data result recurses, where two nulls compare
                        // equal.
                        if (isDataClass(retClass)) {
                            if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                                Log.v(ReflectionUtils.class.getSimpleName(), "     isDataClass[" + retClass + "]");
                            }
                            if (!compareTwoDataObjects((Data) ret1, (Data) ret2))
                            {
                                return false;
                            }
                        } else if (isJsonObjectClass(retClass)) {
                            if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                                Log.v(ReflectionUtils.class.getSimpleName(), "     isJsonClass[" + retClass + "]");
                            }
                            if (!compareJsonObjects((JSONObject) ret1, (JSONObject) ret2))
                            {
                                return false;
                            }
                        } else {
                            if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                                Log.v(ReflectionUtils.class.getSimpleName(), "     comparing [" + ret1 + "][" + ret2 + "]");
                            }
                            // Plain values use equals, which depends on type: an Integer 1 and a
                            // Long 1 are not equal.
                            if ((null != ret1) && (null != ret2)) {
                                if (!ret1.equals(ret2)) {
                                    if (Log.V) {
                                        Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail method[" + methodName + "] ret1[" + ret1
                                                + "] ret2[" + ret2 + "]");
                                    }
                                    return false;
                                }
                            } else if (ret1 != ret2) {
                                if (Log.V) {
                                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail method[" + methodName + "] ret1[" + ret1
                                            + "] ret2[" + ret2 + "]");
                                }
                                return false;
                            }
                        }
                    }
                }
            }
        }
        else if (obj1 != obj2) {
            if (Log.V) {
                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoDataObjects fail obj1[" + obj1 + "] obj2[" + obj2 + "]");
            }
            return false;
        }

        return true;
    }

    /**
     * Walks the cause chain to its deepest element and rebuilds an exception of that same class
     * with a message naming the method and class. Example: method "getRoute" on class "Nav" whose
     * root cause is an IllegalStateException "busy" gives IllegalStateException("when calling
     * 'getRoute' on class 'Nav', message 'busy'") carrying the root's stack trace.
     */
    public static RuntimeException createExceptionForInvokeError(Throwable ite, JSONObject json, String className) {
        String methodName = ReflectionUtils.getMethodName(json);
        Throwable cause = ite;
        Throwable previousCause = ite;
        // When the loop ends, previousCause is the last non-null element of the chain; ite itself
        // is used if it has no cause.
        while (cause != null) {
            previousCause = cause;
            cause = cause.getCause();
        }
        ite = previousCause;
        StringBuilder causeMessage = new StringBuilder();
        causeMessage.append("when calling '");
        causeMessage.append(methodName);
        causeMessage.append("' on class '");
        causeMessage.append(className);
        causeMessage.append("', message '");
        causeMessage.append(ite.getMessage());
        causeMessage.append("'");
        StackTraceElement[] stackTrace = ite.getStackTrace();
        String name = ite.getClass().getName();

        if (Log.D) {
            Log.d(ReflectionUtils.class.getSimpleName(), "createExceptionForInvokeError - topLevelCause name[" + name + "] creating Exception with message[" + causeMessage.toString() + "]");
        }
        // If the root cause's class cannot be loaded, classForName throws NavAppInternalException
        // and no rebuilt exception is returned.
        Class clazz = ReflectionUtils.classForName(name);
        cause = createRuntimeExceptionFromClass(clazz, causeMessage.toString());
        if (null != cause) {
            cause.setStackTrace(stackTrace);
        } else {
            causeMessage.insert(0, ite.getClass().getName() + " ");
            cause = new RuntimeException(causeMessage.toString());
            cause.setStackTrace(stackTrace);
        }
        return (RuntimeException) cause;
    }

    /**
     * Needs a public constructor taking exactly one String. Every failure is logged and gives null
     * instead of throwing, and createExceptionForInvokeError relies on that null to choose its
     * fallback.
     */
    public static RuntimeException createRuntimeExceptionFromClass(Class<?> clazz, String message) {
        if (isRuntimeExceptionClass(clazz)) {
            Class[] params = new Class[1];
            params[0] = String.class;
            try {
                Constructor<?> ctor = clazz.getConstructor(params);
                try {
                    return (RuntimeException) ctor.newInstance(message);
                } catch (IllegalArgumentException e) {
                    if (Log.E) {
                        Log.e(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass wrong arguments [" + message + "]", e);
                    }
                } catch (InstantiationException e) {
                    if (Log.E) {
                        Log.e(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass failed instantiating", e);
                    }
                } catch (IllegalAccessException e) {
                    if (Log.E) {
                        Log.e(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass failed accessing", e);
                    }
                } catch (InvocationTargetException e) {
                    if (Log.E) {
                        Log.e(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass failed invoking", e);
                    }
                }
            } catch (NoSuchMethodException e) {
                if (Log.E) {
                    Log.e(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass failed finding contructor", e);
                }
            }
        } else {
            if (Log.D) {
                Log.d(ReflectionUtils.class.getSimpleName(), "createRuntimeExceptionFromClass this IS NOT a RuntimeException");
            }
        }
        return null;
    }

    /**
     * Only attribute getters with exactly one parameter are compared; those with any other
     * parameter count return true without checking. Both objects must be proxies with a
     * DataObjectInvocationHandler, because their backing JSON is read directly.
     */
    private static boolean compareAttributeGetters(Data obj1, Data obj2, Method methodInArg1, String methodName) {
        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
            Log.v(ReflectionUtils.class.getSimpleName(), ">> compareTwoAttributeGetterMethods methodName[" + methodName + "]");
        }
        if (!isAttributeGetter(obj1.getClass(), methodName)) {
            if (Log.V) {
                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoAttributeGetterMethods fail arg 1 [" + obj1
                        + "] is not a AttributeGetter object");
            }
            return false;
        }
        if (!isAttributeGetter(obj2.getClass(), methodName)) {
            if (Log.V) {
                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoAttributeGetterMethods fail arg 2 [" + obj2
                        + "] is not a AttributeGetter object");
            }
            return false;
        }
        Class[] params = methodInArg1.getParameterTypes();
        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
            Log.v(ReflectionUtils.class.getSimpleName(), "   > params[" + params.length + "]");
        }
        if (params.length == 1) {
            JSONObject jObj1 = ((DataObjectInvocationHandler) Proxy.getInvocationHandler(obj1)).getJsonObject();
            JSONObject jObj2 = ((DataObjectInvocationHandler) Proxy.getInvocationHandler(obj2)).getJsonObject();
            // The backing JSON stores each attribute as a sub-object keyed by the getter's name;
            // optJSONObject yields null when it is missing, and two missing entries compare equal.
            JSONObject jObjAttribute1 = jObj1.optJSONObject(methodName);
            JSONObject jObjAttribute2 = jObj2.optJSONObject(methodName);
            if (!compareJsonObjects(jObjAttribute1, jObjAttribute2))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Structural equality. Two nulls are equal, exactly one null is not, and the key counts must
     * match before each key of the first object is looked up in the second.
     */
    private static boolean compareJsonObjects(JSONObject jObj1, JSONObject jObj2) {
        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
            Log.v(ReflectionUtils.class.getSimpleName(), ">> compareTwoJSONObjects obj1[" + jObj1 + "] obj2[" + jObj2 + "]");
        }

        if ((null != jObj1) && (null != jObj2)) {
            if (!isJsonObjectClass(jObj1.getClass())) {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail arg 1 [" + jObj1 + "] is not a JSONObject");
                }
                return false;
            }
            if (!isJsonObjectClass(jObj2.getClass())) {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail arg 2 [" + jObj2 + "] is not a JSONObject");
                }
                return false;
            }
    
            if (jObj1.length() != jObj2.length())
            {
                if (Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail different number of keys [" + jObj1.length() +
                            "][" + jObj2.length() + "]");
                }
                return false;
            }
            
            Iterator it = jObj1.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                    Log.v(ReflectionUtils.class.getSimpleName(), "   > json-key[" + key + "]");
                }
                Object ret1 = jObj1.opt(key);
                // opt returns null for a key absent from jObj2, so {"a":1,"b":2} against
                // {"a":1,"c":2} passes the length check but fails at key "b", where 2 is compared
                // with null.
                Object ret2 = jObj2.opt(key);

                if ((null != ret1) && (null != ret2)) {
                    // Recursion happens only when both values are JSONObjects; every other pair,
                    // including JSONArrays, falls to equals.
                    if (isJsonObjectClass(ret1.getClass()) && isJsonObjectClass(ret2.getClass())) {
                        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                            Log.v(ReflectionUtils.class.getSimpleName(), "     isJsonClass[" + ret1.getClass() + "]");
                        }
                        if (!compareJsonObjects((JSONObject) ret1, (JSONObject) ret2))
                        {
                            return false;
                        }
                    } else {
                        if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                            Log.v(ReflectionUtils.class.getSimpleName(), "     comparing [" + ret1 + "][" + ret2 + "]");
                        }
                        if (!ret1.equals(ret2)) {
                            if (Log.V) {
                                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail method[" + key + "] ret1[" + ret1
                                        + "] ret2[" + ret2 + "]");
                            }
                            return false;
                        }
                    }
                } else {
                    if (DEBUG_DATA_OBJECT_COMPARISON && Log.V) {
                        Log.v(ReflectionUtils.class.getSimpleName(), "     comparing [" + ret1 + "][" + ret2 + "]");
                    }
                    if (ret1 != ret2) {
                        if (Log.V) {
                            Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail method[" + key + "] ret1[" + ret1
                                    + "] ret2[" + ret2 + "]");
                        }
                        return false;
                    } 
                }
                
            }
        }
        else if (jObj1 != jObj2) {
            if (Log.V) {
                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects fail obj1[" + jObj1 + "] obj2[" + jObj2 + "]");
            }
            return false;
        } else {
            if (Log.V) {
                Log.v(ReflectionUtils.class.getSimpleName(), "compareTwoJSONObjects both are null");
            }
            return true;
        }
        return true;
    }

    /**
     * Works in place on the proxy's backing JSON, which downgrades an object for a client on api
     * level 1. A null object or a missing compatibility interface leaves the data unchanged.
     */
    public static void filterOutNewAPIs(Class<?> dataIntf, Object dataObj) {
        if (null == dataObj) {
            return;
        }
        JSONObject jObj = ((DataObjectInvocationHandler) Proxy.getInvocationHandler(dataObj)).getJsonObject();
        String intfName1 = dataIntf.getName();
        Class compatIntf1 = null;
        try {
            compatIntf1 = ReflectionUtils.getApiLevel1Class(intfName1);
        } catch (NavAppInternalException e) {
            if (Log.I) {
                Log.i(ReflectionUtils.class.getSimpleName(), "filterOutNewAPIs can't find [" + intfName1 + "]");
            }
            return;
        }
        Method[] compatMethods1 = compatIntf1.getMethods();
        Method[] dataIntfMethods = dataIntf.getMethods();
        for (int i = 0; i < dataIntfMethods.length; i++) {
            Method m = dataIntfMethods[i];
            String methodName = m.getName();
            // Matching is by method name only, so an overload with a different signature still
            // counts as present.
            if (!hasMethodNamed(compatMethods1, methodName)) {
                try {
                    if (Log.I) {
                        Log.i(ReflectionUtils.class.getSimpleName(), "filterOutNewAPIs is removing [" + methodName + "] from [" + intfName1 + "]");
                    }
                    // In org.json, put with a null value removes the key, so the entry named after
                    // the method is dropped from the JSON.
                    jObj.put(methodName, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Class retClass = m.getReturnType();
                // Methods kept at this level that return Data are filtered recursively using their
                // declared return type; the getter is invoked with no arguments to reach the
                // nested object.
                if (isDataClass(retClass)) {
                    Object innerDataObj = invokeMethod(m, dataObj);
                    if (null != innerDataObj) {
                        filterOutNewAPIs(retClass, innerDataObj);
                    }
                }
            }
        }
        return;
    }

    /**
     * Every List type, whether an interface or a concrete class, gets a new ArrayList. Set or
     * plain Collection throw, since List is not assignable from them; Collection.class itself is
     * rejected.
     */
    static Object newCollectionInstance(Class colClass) {
        if (isCollectionClass(colClass) && listClass.isAssignableFrom(colClass)) {
            try {
                return arrayListClass.newInstance();
            } catch (InstantiationException e) {
                throw new NavAppInternalException("Failed instantiating [" + arrayListClass.getName() + "]", e);
            } catch (IllegalAccessException e) {
                throw new NavAppInternalException("Can't access constructor for [" + arrayListClass.getName() + "]", e);
            }
        } else {
            throw new NavAppInternalException("getCollectionType - non supported Collection type [" + colClass.getName() + "]");
        }
    }

    /**
     * Gives -1 when the message carries no "request-id".
     */
    public static int getRequestId(JSONObject jInvoke) {
        return jInvoke.optInt("request-id", -1);
    }

    /**
     * A message without "api_level" counts as level 0, so it is treated as the old protocol.
     */
    static int getApiLevel(JSONObject jInvoke) {
        return jInvoke.optInt("api_level", 0);
    }

    /**
     * The threshold of 3 is shared with the two client checks below, which are exact complements:
     * level 2 needs filtering, level 3 uses the new protocol.
     */
    static boolean hasNewApiLevel(JSONObject jInvoke) {
        return getApiLevel(jInvoke) >= 3;
    }

    public static boolean clientNeedApiFiltering(int clientApiLevel) {
        return clientApiLevel < 3;
    }

    public static boolean clientSupportsNewProtocol(int clientApiLevel) {
        return clientApiLevel >= 3;
    }

    /**
     * The JSON is indented two spaces per level, and it is formatted only when debug logging is
     * enabled.
     */
    static void dumpObject(String tag, String msg, JSONObject jObj) {
        if (Log.D) {
            Log.d(tag, msg);
        }
        try {
            if (Log.D) {
                Log.d(tag, jObj.toString(2));
            }
        } catch (JSONException e) {
            if (Log.E) {
                Log.e(tag, "dumpObject - failed formatting JSON object to dump", e);
            }
        }
    }

    static void dumpJsonObject(String tag, JSONObject jObj) {
        dumpObject(tag, "Dumping JSON object", jObj);
    }

    /**
     * Cuts at the last dot: "a.b.Route" gives "Route", "a.B$C" gives "B$C", and a name without a
     * dot is returned unchanged.
     */
    static String stripPackageName(String clsName) {
        int index = clsName.lastIndexOf(".");
        if (index != -1) {
            clsName = clsName.substring(index + 1);
        }
        return clsName;
    }

    /**
     * Class.forName cannot load names such as "int", so the primitiveTypes map is tried next. Any
     * name in neither place throws NavAppInternalException; null is never returned.
     */
    static Class classForName(String className) {
        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            if (Log.V) {
                Log.v("ReflectionUtils.getClassFromName", "Cannot find class[" + className + "] trying to find a Primitive type instead...");
            }
            if (primitiveTypes.containsKey(className)) {
                clazz = (Class) primitiveTypes.get(className);
            } else {
                throw new NavAppInternalException("Cannot find class[" + className + "]");
            }
        }
        return clazz;
    }

    /**
     * Any List type, including ArrayList, maps to the name "java.util.List"; every other type
     * throws, just as newCollectionInstance does.
     */
    static String getCollectionTypeName(Class colClass) {
        if (isCollectionClass(colClass) && listClass.isAssignableFrom(colClass)) {
            return listClass.getName();
        } else {
            throw new NavAppInternalException("getCollectionType - non supported Collection type [" + colClass.getName() + "]");
        }
    }

    private static Class getApiLevel1Class(String intfName) {
        // Keeps only the simple name. For example "a.b.Route" becomes
        // "com.obsatro.navapp.compatibility.apilevel1.Route". A name without dots is used whole,
        // because lastIndexOf gives -1 and -1 + 1 is 0.
        String className = "com.obsatro.navapp.compatibility.apilevel1." + intfName.substring(intfName.lastIndexOf('.') + 1);
        Class clazz = ReflectionUtils.classForName(className);
        return clazz;
    }

    /**
     * Throws NavAppInternalException instead of ClassCastException when handler is not a
     * DataObjectInvocationHandler.
     */
    static Class getDataClassFromHandler(Object handler) {
        if (!isDataHandlerClass(handler.getClass())) {
            throw new NavAppInternalException("getDataClassFromHandler - Object (" + handler.getClass().getName() + ") is NOT a DataObjectInvocationHandler");
        } else {
            DataObjectInvocationHandler dHandler = DataObjectInvocationHandler.class.cast(handler);
            return dHandler.getDataClass();
        }
    }

    @SuppressWarnings("boxing")
    public static void setUidToDataObject(DataObjectInvocationHandler dataHandler, int uid) {

        if (0 == uid) {
            throw new NavAppInternalException("UID cannot be zero - class[" + dataHandler.getDataClass().getName() + "]");
        }
        
        if (dataHandler.getUid() != 0) {
            throw new NavAppInternalException("DataObject (" + dataHandler.getDataClass().getName() + ") already contains a UID (check possible error in impl class)");
        }

        dataHandler.setter("uid", uid);
    }

    /**
     * Shared by all callers; read and written only inside the synchronized nextUid.
     */
    private static int uidCounter = 0; // UID must never be zero

    /**
     * Increments, and on int overflow moves through negative values; when the count reaches 0
     * after -1 it is bumped to 1, so 0 is never returned.
     */
    private static synchronized int nextUid() {
        uidCounter++;
        if (uidCounter == 0) {
            uidCounter++;
        }
        return uidCounter;
    }

    public static void addNewUidToDataObject(DataObjectInvocationHandler dataHandler) {
        setUidToDataObject(dataHandler, nextUid());
    }

    /**
     * Returns the result of the first public method whose return type is exactly the named class;
     * subclass return types do not match. Reflection does not fix the order of getMethods, so with
     * several candidates the chosen one is not determined. Example: className "int" with an object
     * whose only int-returning method is getCount calls getCount.
     */
    static Object getValueOfType(Object obj, String className) {
        if (null != obj) {
            Class retClass = ReflectionUtils.classForName(className);
            Method[] methods = obj.getClass().getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                if (m.getReturnType() == retClass) {
                    return invokeMethod(m, obj);
                }
            }
        }
        return null;
    }

    /**
     * Gives null, not an empty string, when "interface" is missing.
     */
    static String getInterfaceName(JSONObject jMsg) {
        return jMsg.optString("interface", null);
    }

    @SuppressWarnings("HardCodedStringLiteral")
    static String getMethodName(JSONObject jMsg) {
        // Gives null when "method" is missing; createExceptionForInvokeError then writes "null"
        // into its message.
        return jMsg.optString("method", null);
    }

    /**
     * Tries a zero-argument method first. Only for Info types does it then look for an overload
     * taking one String, and that lookup is made on the Info class itself rather than on
     * intfClass.
     */
    static Method findMethod(Class intfClass, String methodName) throws NoSuchMethodException {
        Method m = null;
        try {
            m = intfClass.getMethod(methodName);
        } catch (NoSuchMethodException e) {
            if (isInfoClass(intfClass)) {
                Class[] params = new Class[1];
                params[0] = String.class;
                m = infoClass.getMethod(methodName, params);
            } else {
                throw e;
            }
        }
        return m;
    }
    
    /**
     * Throws ClassCastException if the argument is not a Collection.
     */
    static Iterator iteratorOf(Object collection) {
        return Collection.class.cast(collection).iterator();
    }

    /**
     * Each array element is an object whose key names the argument type. Example:
     * [{"int":5},{"java.lang.String":"x"}] gives [int.class, String.class]; an empty array gives a
     * zero-length array.
     */
    static Class[] parseArgumentTypes(JSONArray jArgs) {
        try {
            int nbArgs = jArgs.length();
            Class[] argTypes = new Class[nbArgs];
            for (int i = 0; i < nbArgs; i++) {
                JSONObject jArg = jArgs.getJSONObject(i);
                Iterator it = jArg.keys();
                // An empty element object has no key to name its type, so it is rejected.
                if (!it.hasNext()) {
                    throw new NavAppInternalException("Malformatted JSONObject");
                }
                String argKey = (String) it.next();
                argTypes[i] = ReflectionUtils.classForName(argKey);
            }
            return argTypes;
        } catch (JSONException e) {
            throw new NavAppInternalException("Cannot extract arguments", e);
        }
    }

    /**
     * Uses the message's "interface" field as the class name shown in the rebuilt message.
     */
    public static RuntimeException createExceptionForInvokeError(Throwable ite, JSONObject json) {
        return createExceptionForInvokeError(ite, json, ReflectionUtils.getInterfaceName(json));
    }

    static boolean isCollectionClass(Class clazz) {
        return collectionClass.isAssignableFrom(clazz);
    }

    static boolean isDataClass(Class clazz) {
        return dataClass.isAssignableFrom(clazz);
    }

    static boolean isDataHandlerClass(Class clazz) {
        return handlerClass.isAssignableFrom(clazz);
    }

    static boolean isEnumClass(Class clazz) {
        return clazz.isEnum();
    }

    static boolean isExceptionClass(Class clazz) {
        return exceptionClass.isAssignableFrom(clazz);
    }

    static boolean isInfoClass(Class clazz) {
        return infoClass.isAssignableFrom(clazz);
    }

    static boolean isJsonArrayClass(Class clazz) {
        return jsonArrayClass.isAssignableFrom(clazz);
    }

    static boolean isJsonObjectClass(Class clazz) {
        return jsonObjectClass.isAssignableFrom(clazz);
    }

    static boolean isCallbackClass(Class clazz) {
        return callbackClass.isAssignableFrom(clazz);
    }

    /**
     * Requires both an Info type and the "getAttribute" prefix; the same name on a non-Info class
     * is not an attribute getter.
     */
    static boolean isAttributeGetter(Class clazz, String methodName) {
        return isInfoClass(clazz) && methodName.startsWith("getAttribute");
    }

    /**
     * Only primitives and String; wrapper types such as Integer are not counted.
     */
    static boolean isSimpleType(Class clazz) {
        return clazz.isPrimitive() || clazz.getName().equals("java.lang.String");
    }

    static boolean isRuntimeExceptionClass(Class clazz) {
        return runtimeExceptionClass.isAssignableFrom(clazz);
    }

    /**
     * Checks only the fallback map, so "bool" and "void" are true while "java.lang.String" is
     * false.
     */
    static boolean isPrimitiveName(String className) {
        return primitiveTypes.containsKey(className);
    }

    @SuppressWarnings("HardCodedStringLiteral")
    public static boolean isInternalException(Class<?> exceptionClass) {
        return internalExceptionClass.isAssignableFrom(exceptionClass);
    }

    static String getDeclaringClassName(Method method) {
        return method.getDeclaringClass().getName();
    }

    /**
     * Example: "com.x" and "Route" give "com.x.RouteImpl".
     */
    static String buildImplName(String packageName, String interfaceName) {
        return packageName + "." + interfaceName + "Impl";
    }
}
