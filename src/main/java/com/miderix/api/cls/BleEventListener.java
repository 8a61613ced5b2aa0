/*
 * Bridges BLE data events from a BlueTooth4_C handler into one Comm_Bluetooth. Byte payloads fill
 * its receive buffer, and status strings update its connection, search and write-ready flags or
 * are re-published to its event listeners.
 */
package com.miderix.api.cls;

import com.honeywell.rfidservice.utils.Log;
import com.norrilin.DataEvent;

     class BleEventListener extends  BlueTooth4_C.BleDataEventListener {
    final Comm_Bluetooth comm;

    BleEventListener(Comm_Bluetooth comm, BlueTooth4_C handler) {
        handler.super();
        this.comm = comm;
    }

    @Override
    public void fireCusEvent(BlueTooth4_C.BLEDataEvent cusEvent)
    	{
        	// Appends under the Comm_Bluetooth class lock, which readBuffer and Comm_Clear also
        	// take.
        	if (cusEvent.getSource().getClass() == byte[].class)
			{
	 		    synchronized (Comm_Bluetooth.class)
		 		{
	 		    	byte[] by = (byte[])cusEvent.getSource();

            		for (int i=0;i<by.length;++i)
            		{ 
            			comm.receiveBuffer.add(by[i]);
            		}

		 		}
				
			}
	    	else
	    		
	    		if (cusEvent.getSource().getClass() == String.class)
	    		{	 
	    			if (((String)cusEvent.getSource()).endsWith(BlueTooth4_C.STATE_CONNECTED))
	    			{
						comm.connectState = Comm_Bluetooth.CONNECTED;
	    			}
	    			else
    				if (((String)cusEvent.getSource()).endsWith(BlueTooth4_C.STATE_DISCONNECTED))
	    			{
						comm.connectState = Comm_Bluetooth.DISCONNECTED;
	    			} else
					if (((String)cusEvent.getSource()).endsWith("status not right"))
					{
						Log.e("honRfid","status not right");
						comm.searching = false;
					}
	    			
	    			// This check stands outside the chain above. Any string other than a
	    			// write-success message, connect and disconnect messages included, is
	    			// forwarded to eventSource.
	    			if (((String)cusEvent.getSource()).endsWith(BlueTooth4_C.STATE_WRITESUS))
	    			{
	    				comm.wrtieready = true;	
	    			}
	    			else
	    			{
		    			DataEvent eo = new DataEvent(cusEvent.getSource());
		    			comm.eventSource.notifies(eo);
	    			}
	    		}
			
    	}
}
