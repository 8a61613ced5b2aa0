/*
 * Reads the full antenna port list as an int array from the owner's module reader.
 */
package com.norrilin;

class PortListFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return (int[]) owner.moduleReader.paramGet(ParamNames.Reader_Antenna_PortList);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			// On a reader error this returns null, not defaultValue.
			return null;
		}
	}
	
	PortListFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
