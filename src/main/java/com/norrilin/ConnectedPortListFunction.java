/*
 * Reads the connected antenna port list as an int array from the owner's module reader.
 */
package com.norrilin;

class ConnectedPortListFunction extends Reader.ReadOnlyConverter
{
	final ZenmeLioReader owner;
	
	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return (int[]) owner.moduleReader.paramGet(ParamNames.Reader_Antenna_ConnectedPortList);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			// A reader error goes to the owner's handler and the caller gets null.
			return null;
		}
	}
	
	ConnectedPortListFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
