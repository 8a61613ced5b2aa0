/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.core.util;

public abstract class UtilO {

}
