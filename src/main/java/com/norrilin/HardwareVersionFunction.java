/*
 * Reads the hardware version string from the owner's module reader, and falls back to the caller's
 * default on error.
 */
package com.norrilin;

class HardwareVersionFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue)
	{
		try {
			return (String) owner.moduleReader.paramGet(ParamNames.Reader_Version_Hardware);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			return defaultValue;
		}
	}
	
	HardwareVersionFunction(ZenmeLioReader owner)
	{
		// The qualified super call makes owner the enclosing instance that the nested Reader
		// converter class needs.
		owner.super();
		this.owner = owner;
	}
}
