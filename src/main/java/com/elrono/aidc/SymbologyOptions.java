package com.elrono.aidc;

/**
 * Symbology options of a BarcodeReader; built for the reader's device name.
 */
public class SymbologyOptions {
	/**
	 * handle is not kept; these options hold no state.
	 */
	SymbologyOptions(String handle) {
	}
}
