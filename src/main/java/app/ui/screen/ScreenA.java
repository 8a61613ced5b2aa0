/*
 * Declares an empty abstract class, usable only as a superclass or type.
 */
package app.ui.screen;

public abstract class ScreenA {

}
