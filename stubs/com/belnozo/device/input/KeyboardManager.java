// Stand-in for the scanner SDK's keyboard manager (com.belnozo device API): the scanner interface
// only creates it and holds it.
package com.belnozo.device.input;

public class KeyboardManager {
}
