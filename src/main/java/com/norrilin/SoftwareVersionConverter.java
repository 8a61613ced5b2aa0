/*
 * Fetches the software version on each read by running the GetSoftwareVersion command through the
 * owner's command object and decoding the returned bytes as ASCII.
 */
package com.norrilin;

/**
 * Asks the module for its software version, an ASCII text.
 */
class SoftwareVersionConverter extends Reader.ReadOnlyConverter {
   final R902Reader owner;

   SoftwareVersionConverter(R902Reader owner) {
      // owner.super() runs the inner ReadOnlyConverter constructor with owner as its enclosing
      // instance.
      owner.super();
      this.owner = owner;
   }

   @Override
   public Object toExternal(Object value) throws ReaderException {
      r902Command.R902DataCmdReturn ret = this.owner.command.new R902DataCmdReturn();
      ret.GetData(this.owner.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetSoftwareVersion));
      return new String(ret.Data(), java.nio.charset.StandardCharsets.US_ASCII);
   }
}
