/*
 * Reads the supported tag protocols as a TagProtocol array from the owner's module reader. Reader
 * errors go to the owner, and defaultValue is returned.
 */
package com.norrilin;

class SupportedProtocolsFunction extends Reader.ReadOnlyConverter {
	final ZenmeLioReader owner;

	@Override
	public Object toExternal(Object defaultValue) {
		try {
			return (com.zenmelio.TagProtocol[]) owner.moduleReader.paramGet(ParamNames.Reader_Version_SupportedProtocols);
		} catch (com.zenmelio.ReaderException e) {
			owner.handleReaderException(e);
			return defaultValue;
		}
	}

	SupportedProtocolsFunction(ZenmeLioReader owner) {
		owner.super();
		this.owner = owner;
	}
}
