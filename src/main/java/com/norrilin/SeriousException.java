package com.norrilin;

/**
 * A fault after which the module must be restarted.
 */
public class SeriousException extends ReaderException {
   /**
    * Unlike OpFailedException there is no constructor taking an internal code.
    */
   public SeriousException(ReaderException.ERROR ert, String describe) {
      super(ert, describe);
   }
}
