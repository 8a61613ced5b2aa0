package com.norrilin;

import java.util.EventObject;

/**
 * An event whose source is what happened: tags read (TagReadData[]), a status text or a value.
 */
public class DataEvent extends EventObject {
   public DataEvent(Object source) {
      // The payload rides as the source, so listeners read it with getSource().
      super(source);
   }
}
