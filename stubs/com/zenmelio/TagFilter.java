// Stand-in for the module driver's filter base (device driver, stubs/): which tags an operation applies to.
package com.zenmelio;

public abstract class TagFilter {
	abstract boolean matches(Reader.FieldTag tag);
}
