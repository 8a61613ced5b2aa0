/*
 * Reports reader failures either as a plain message or as an ERROR category with an optional
 * numeric internal code and a description. The category is turned into its name text during
 * construction. GetMessage and formatInternalCode print the code in both hex and decimal.
 */
package com.norrilin;

public class ReaderException extends Exception {
   private ERROR errorType;
   private int internalCode;
   private boolean hasInternalCode;
   private String errorName;
   private String describe;
   private String detail;

   /**
    * Leaves errorType, errorName and describe null. internalCode is -1 with hasInternalCode false,
    * so GetInternalErrorCode returns 0.
    */
   public ReaderException(String message) {
      super(message);
      this.detail = message;
      this.internalCode = -1;
   }

   /**
    * Every constant maps to the text of its own spelling. errorType must be non-null here, because
    * a switch on null throws NullPointerException.
    */
   private void resolveErrorName() {
      switch (this.errorType) {
         case TAG_EORROR:
            this.errorName = "TAG_EORROR";
            break;
         case SERIOUS_EORROR:
            this.errorName = "SERIOUS_EORROR";
            break;
         case HARDWAREALERT_EORROR:
            this.errorName = "HARDWAREALERT_EORROR";
            break;
         case OPFAILED_EORROR:
            this.errorName = "OPFAILED_EORROR";
            break;
         case COMMUNICATION_DATA_EORROR:
            this.errorName = "COMMUNICATION_DATA_EORROR";
            break;
         case PORT_OP_EORROR:
            this.errorName = "PORT_OP_EORROR";
            break;
         case PARAMS_EORROR:
            this.errorName = "PARAMS_EORROR";
            break;
         case SYSTEM_EORROR:
            this.errorName = "SYSTEM_EORROR";
            break;
         case UNDEFINE_EORROR:
            this.errorName = "UNDEFINE_EORROR";
      }

   }

   /**
    * Returns 0 when no code was given, so callers cannot tell a missing code from a code of 0.
    */
   public int GetInternalErrorCode() {
      return this.hasInternalCode ? this.internalCode : 0;
   }

   public String GetMessage() {
      // For example, code 255 prints "ErrorCode:ff(16) 255(10)", and -1 prints as ffffffff in hex.
      return String.format("ErrorCode:%x(16) %d(10) Info:%s " + " Describe:%s ", this.internalCode, this.internalCode, this.errorName, this.describe) + this.detail;
   }

   /**
    * Returns an empty string when no internal code was given.
    */
   protected String formatInternalCode() {
      return this.hasInternalCode ? String.format("ErrorCode:%x(16) %d(10)", this.internalCode, this.internalCode) : "";
   }

   public ReaderException(ERROR ert, int internalcode, String describe) {
      this.errorType = ert;
      this.internalCode = internalcode;
      this.hasInternalCode = true;
      this.describe = describe;
      this.resolveErrorName();
   }

   /**
    * Without an internal code the value is -1, and hasInternalCode stays false.
    */
   public ReaderException(ERROR ert, String describe) {
      this.errorType = ert;
      this.internalCode = -1;
      this.hasInternalCode = false;
      this.describe = describe;
      this.resolveErrorName();
   }

   public ReaderException(ERROR ert, int internalcode) {
      this.errorType = ert;
      this.internalCode = internalcode;
      this.hasInternalCode = true;
      this.describe = "";
      this.resolveErrorName();
   }

   public ERROR GetERROR() {
      return this.errorType;
   }

   protected String getErrorName() {
      return this.errorName;
   }

   protected String getDescribe() {
      return this.describe;
   }

   public static enum ERROR {
      PARAMS_EORROR,
      PORT_OP_EORROR,
      COMMUNICATION_DATA_EORROR,
      SYSTEM_EORROR,
      OPFAILED_EORROR,
      HARDWAREALERT_EORROR,
      SERIOUS_EORROR,
      TAG_EORROR,
      UNDEFINE_EORROR;
   }
}
