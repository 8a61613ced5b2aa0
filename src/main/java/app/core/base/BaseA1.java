/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.core.base;

public abstract class BaseA1 {

}
