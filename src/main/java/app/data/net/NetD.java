/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.data.net;

public abstract class NetD {

}
