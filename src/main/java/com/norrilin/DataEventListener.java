package com.norrilin;

/**
 * Receives the data events of an EventSourceObject.
 */
public interface DataEventListener {
   /**
    * Runs on whichever thread calls notifies, once per event.
    */
   void fireCusEvent(DataEvent event);
}
