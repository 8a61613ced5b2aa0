// Stand-in for the module driver's tag operation base (device driver, stubs/).
package com.zenmelio;

public abstract class TagOp {
}
