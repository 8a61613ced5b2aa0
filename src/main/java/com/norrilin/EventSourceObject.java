package com.norrilin;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands data events to its data listeners and status events to its status listeners, in the
 * order they registered.
 */
public class EventSourceObject {
   /**
    * Linked sets keep registration order and hold a listener added twice only once.
    */
   private Set dataEventListeners = Collections.synchronizedSet(new LinkedHashSet());
   private Set statusEventListeners = Collections.synchronizedSet(new LinkedHashSet());

   public void addDataEventListener(DataEventListener listener) {
      this.dataEventListeners.add(listener);
   }

   public void addStatusEventListener(StatusEventListener listener) {
      this.statusEventListeners.add(listener);
   }

   public void notifies(DataEvent event) {
      // Listeners run in turn on the calling thread; one that throws stops the rest.
      Iterator iterator = this.dataEventListeners.iterator();

      while(iterator.hasNext()) {
         ((DataEventListener)iterator.next()).fireCusEvent(event);
      }

   }

   /**
    * Status listeners receive the event's source.
    */
   public void notifies_status(DataEvent event) {
      Iterator iterator = this.statusEventListeners.iterator();

      while(iterator.hasNext()) {
         ((StatusEventListener)iterator.next()).StatusCatch(event.getSource());
      }

   }
}
