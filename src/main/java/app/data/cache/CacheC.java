/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.data.cache;

public abstract class CacheC {

}
