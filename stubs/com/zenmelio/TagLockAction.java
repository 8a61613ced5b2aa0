// Stand-in for the module driver's lock action base (device driver, stubs/).
package com.zenmelio;

public abstract class TagLockAction {
}
