/*
 * Reads the radio temperature from the owner's module reader and returns it without a cast. Errors
 * go to the owner and yield defaultValue.
 */
package com.norrilin;

class TemperatureFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return owner.moduleReader.paramGet(ParamNames.Reader_Radio_Temperature);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			return defaultValue;
		}
	}
	
	TemperatureFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
