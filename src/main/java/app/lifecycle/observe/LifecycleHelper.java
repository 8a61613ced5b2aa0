/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.lifecycle.observe;

public abstract class LifecycleHelper {

}
