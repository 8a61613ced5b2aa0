package com.norrilin;

/**
 * Receives the status events of a reader or transport.
 */
public interface StatusEventListener {
   /**
    * status is the DataEvent's source, a status text or a value.
    */
   void StatusCatch(Object status);
}
