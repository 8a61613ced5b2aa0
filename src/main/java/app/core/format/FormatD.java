/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.core.format;

public abstract class FormatD {

}
