/*
 * Reads the radio's minimum power as an Integer from the owner's module reader. A reader error
 * goes to the owner, and defaultValue is returned.
 */
package com.norrilin;

class PowerMinFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return (Integer) owner.moduleReader.paramGet(ParamNames.Reader_Radio_PowerMin);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			return defaultValue;
		}
	}
	
	PowerMinFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
