package com.norrilin;

/**
 * The r902 command set has no antenna check, so every port of the module counts as connected.
 */
class ConnectedPortListConverter extends Reader.ReadOnlyConverter {
   final R902Reader owner;

   ConnectedPortListConverter(R902Reader owner) {
      // owner.super() ties this inner-class instance to the given reader.
      owner.super();
      this.owner = owner;
   }

   @Override
   public Object toExternal(Object value) {
      // Ignores value and returns the module's own list, not a copy.
      return this.owner.antennaPorts;
   }
}
