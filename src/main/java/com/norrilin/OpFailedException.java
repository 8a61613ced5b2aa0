package com.norrilin;

/**
 * An operation the reader could not carry out.
 */
public class OpFailedException extends ReaderException {
   public OpFailedException(ReaderException.ERROR ert, String describe) {
      super(ert, describe);
   }

   /**
    * internalcode goes to ReaderException along with ert and the text.
    */
   public OpFailedException(ReaderException.ERROR ert, int internalcode, String describe) {
      super(ert, internalcode, describe);
   }
}
