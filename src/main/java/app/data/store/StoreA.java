/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.data.store;

public abstract class StoreA {

}
