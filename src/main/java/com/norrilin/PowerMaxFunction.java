/*
 * Reads the radio's maximum power as an Integer from the owner's module reader.
 */
package com.norrilin;

class PowerMaxFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return (Integer) owner.moduleReader.paramGet(ParamNames.Reader_Radio_PowerMax);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			// Once the owner has handled the error, the caller's default is returned instead.
			return defaultValue;
		}
	}
	
	PowerMaxFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
