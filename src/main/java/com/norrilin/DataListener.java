package com.norrilin;

/**
 * Receives the tags of an asynchronous read.
 */
public interface DataListener {
   /**
    * Gets every tag of one read at once, as one array.
    */
   void ReadData(TagReadData[] tagReads);
}
