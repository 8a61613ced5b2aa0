/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.core.model;

public abstract class ModelO {

}
