// Stand-in for the module driver's protocol list (device driver, stubs/).
package com.zenmelio;

public enum TagProtocol {
	GEN2,
	ISO180006B
}
