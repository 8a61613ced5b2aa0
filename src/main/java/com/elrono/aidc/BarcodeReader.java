package com.elrono.aidc;

import android.os.RemoteException;

import com.elrono.datacollectionservice.IDataCollectionListener;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Barcode Reader class.
 * It provides the following functions:<br/>
 * <ul>
 * <li>{@link #setScannerOn(boolean)}</li>
 * <li>{@link com.elrono.aidc.SymbologyOptions SymbologyOptions}</li>
 * <li>{@link com.elrono.aidc.Symbology Symbology}</li>
 * </ul>
 */
public class BarcodeReader {
    private static String TAG = BarcodeReader.class.getSimpleName();

	public final static String INTERNAL = "Internal";
	
	// There must have only one BarcodeReader instance in the process scope.
	static 	int instanceCount = 0;

	public final SymbologyOptions symbologyOptions;

	public final Symbology symbology;
	
	private String deviceName = null;

	private IDataCollectionListener dataCollectionListener = null;
	
	private Vector readListeners = new Vector();

	/**
	 * Create an instance of the Barcode Reader class for the default device.
	 * 
	 * @throws BarcodeReaderException if bar code isn't available or device isn't configured properly.
	 */
	public BarcodeReader() throws BarcodeReaderException{
		deviceName = BarcodeReader.INTERNAL;
		initDcs();
		symbology = new Symbology(deviceName);
		symbologyOptions = new SymbologyOptions(deviceName);
	}

	/**
	 * Create an instance of the Barcode Reader class for the given device name.
	 * 
	 * @param deviceId the device name.
	 * @throws BarcodeReaderException if bar code isn't available or device isn't configured properly.
	 */
	public BarcodeReader(java.lang.String deviceId) throws BarcodeReaderException{
		// Only INTERNAL is accepted; any other name fails with -3, and a null deviceId throws
		// NullPointerException.
		if (!deviceId.equals(BarcodeReader.INTERNAL)) {
			throw new BarcodeReaderException(-3, DcsProxy.getErrorDescription(-3));
		}
		
		deviceName = deviceId;
		initDcs();
		symbology = new Symbology(deviceName);
		symbologyOptions = new SymbologyOptions(deviceName);
	}
	

	
	/**
	 * Order matters: the instance check and the service check both run before the listener is
	 * registered, so a failed construction leaves no listener attached and the count unchanged.
	 */
	private void initDcs() throws BarcodeReaderException {
		Log2.log(TAG,"Enter initDCS()");
		if(instanceCount > 0) {
			Log2.log(TAG,"numberOfBarcodeInstance > 0, throw exception");
			throw new BarcodeReaderException(-4, DcsProxy.getErrorDescription(-4));
		}
		
		// Check whether the dataCollectionService is connected.
		if (AidcManager.dataCollectionService == null) {
			Log2.log(TAG,"dataCollectionService == null");
			throw new BarcodeReaderException(-10, "The dataCollectionService is not connected.");
		}
		
		dataCollectionListener = new IDataCollectionListener.Stub() {
			// Runs on a binder thread. Events whose method is not "scanner.barcodeEvent" are
			// ignored, and malformed JSON is only printed, never passed to callers.
			public void handleEvent(String eventString) {
				Log2.log(TAG,"Enter handleEvent");
				
				try {
					Log2.log(TAG,"eventString = " + eventString);
					JSONObject eventObj = new JSONObject(eventString);
					Log2.log(TAG,"event Type = " + eventObj.getString("method"));
					if(eventObj.getString("method").equals("scanner.barcodeEvent") ){
						Log2.log(TAG,"get paramsObj");
						JSONObject paramsObj = eventObj.getJSONObject("params");
						Log2.log(TAG,"call sendBarcodeData");
						sendBarcodeData(paramsObj);
					} else {
						Log2.log(TAG,"eventType != BARCODE_EVENT");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Log2.log(TAG,"Exit handleEvent");
			}
		};
			
		Log2.log(TAG,"idcListener != null");
		try {
			Log2.log(TAG,"set addDataCollectionListener");
			AidcManager.dataCollectionService.addDataCollectionListener(dataCollectionListener);				
		} catch (RemoteException e) {
			throw new BarcodeReaderException(-10, "Failed on addDataCollectionListener:" + e.getMessage());
		}	
		
		// After the DataCollection service is bind successfully, increase the bar code instance.
		instanceCount++;			
		Log2.log(TAG,"numberOfBarcodeInstance = " + instanceCount);
		
		Log2.log(TAG,"Exit initDCS()");
	}

	// sendBarcodeData() is called by handleEvent() for each barcode event.
	private void sendBarcodeData(JSONObject paramsObj) {
		Log2.log(TAG,"Enter sendBarcodeData");

		// Listeners are called while this lock is held, so a listener that blocks stalls add and
		// remove calls from other threads. After close() readListeners is null and a late event
		// throws here.
		synchronized (readListeners) {
			int numberOfListeners = readListeners.size();
			if (numberOfListeners > 0) {
				Log2.log(TAG,"size > 0");
				String strDeviceId = "";
				String strBarcode = "";
				String strSymbId = "";
				String strSymbName = "";
				String strUdsi = "";
				String strAim = "";
				String strCodeMark = "";
				String strTimestamp = "";
				JSONObject barcodeObj= null;
				//get deviceid
				try {
					if(paramsObj.has("device"))
					{
						strDeviceId = paramsObj.getString("device");
					}
					if(paramsObj.has("barcode"))
					{
						barcodeObj = paramsObj.getJSONObject("barcode");
					}
					// If the params have no "barcode" key, barcodeObj is null and this throws
					// NullPointerException, which the JSONException catch does not handle.
					if(barcodeObj.has("data"))
					{
						strBarcode = barcodeObj.getString("data");
						Log2.log(TAG,"barcodeData = " + strBarcode);
					}
					
					if(barcodeObj.has("symbologyId"))
					{
						strSymbId = barcodeObj.getString("symbologyId");
					}
					if(barcodeObj.has("symbology"))
					{
						strSymbName = barcodeObj.getString("symbology");
					}
					if(barcodeObj.has("udsi"))
					{
						strUdsi = barcodeObj.getString("udsi");
					}
					if(barcodeObj.has("aim"))
					{
						strAim = barcodeObj.getString("aim");
					}
					if(barcodeObj.has("codemark"))
					{
						strCodeMark = barcodeObj.getString("codemark");
					}
					if(barcodeObj.has("timestamp"))
					{
						strTimestamp = barcodeObj.getString("timestamp");
					}							
				} catch (JSONException e) {
					Log2.log(TAG,"from JSONException");
					e.printStackTrace();
				}
						
				// Events with empty data are dropped, whether the key was missing or parsing
				// failed partway.
				if (strBarcode.length() > 0) {
					Log2.log(TAG,"barcodeData.length() > 0 ");
					BarcodeReadEvent bcrEvent = new  BarcodeReadEvent(this, strDeviceId, strBarcode, strSymbId, strSymbName, strUdsi, strAim, strCodeMark, strTimestamp);
					
					if(bcrEvent != null){
						Log2.log(TAG,"bcrEvent != null");
						
						for (int j = 0; j < numberOfListeners; ++j) {
							Log2.log(TAG,"i = " + j);
							((BarcodeReadListener) readListeners.elementAt(j)).barcodeRead(bcrEvent);
					 
						}
					}
				}
			}
		}
		Log2.log(TAG,"Exit sendBarcodeData");
	}

	/**
	 * Add the listener that intercepts barcode reading notifications.
	 * 
	 * @param oListener the listener that will intercept barcode reading notifications.
	 * @throws BarcodeReaderException if the oListener is null.
	 */
	public void addBarcodeReadListener(BarcodeReadListener oListener) throws BarcodeReaderException{
		if (oListener == null) {
			throw new BarcodeReaderException(-5, DcsProxy.getErrorDescription(-5));
		} else {
			synchronized(readListeners) {
				// A listener already present is not added twice, so it gets each event once.
				if (readListeners.contains(oListener) == false) {
					readListeners.addElement(oListener);
				}
			}		
		}
	}

	/**
	 * Release the Barcode Reader instance and free up resource for other applications to use.
	 * After call the method, user can't use the BarcodeReader instance stable.
	 */
	public void close() {
		Log2.log(TAG,"Enter Close");
		try {
		    if (dataCollectionListener != null && AidcManager.dataCollectionService != null) {
		    	// Skipped after a disconnect, when dataCollectionService is null and there is no
		    	// registration left to remove.
		    	AidcManager.dataCollectionService.removeDataCollectionListener(dataCollectionListener);		    	
		    }
		} catch (RemoteException e) {
			Log2.log(TAG,"Got RemoteException");
			e.printStackTrace();
		}
		dataCollectionListener = null;
		// Assigned 0 rather than decremented, which is enough because at most one instance exists.
		instanceCount = 0;
		// Later add or remove listener calls on this instance throw NullPointerException when they
		// synchronize on null.
		readListeners = null;
		Log2.log(TAG,"Exit Close");
	}

	/**
	 * Return the enable status of the scanner.
	 * 
	 * @return True (enabled), False (disabled).
	 * @throws BarcodeReaderException if bar code isn't available or device isn't configured properly.
	 */
	public boolean isScannerEnabled() throws BarcodeReaderException{
		try {
			// The same two byte arguments are used by setScannerEnable, so the two methods read
			// and write the same setting.
			return DcsProxy.getBooleanValue(deviceName, (byte) 112, (byte) 65);			
		} catch (RemoteException e) {
			throw new BarcodeReaderException(-10, "Failed on isDeviceEnabled:" + e.getMessage());
		} catch (JSONException e) {
			throw new BarcodeReaderException(-11, "Failed on isDeviceEnabled: " + e.getMessage());
		}
	}
	
	/**
	 * Remove an event listener so barcode reading notifications are no longer intercepted.
	 * 
	 * @param oListener the listener to remove from the set of listeners for this object
	 * @throws BarcodeReaderException if the oListener is null.
	 */
	public void removeBarcodeReadListener(BarcodeReadListener oListener) throws BarcodeReaderException{
		if (oListener == null) {
			throw new BarcodeReaderException(-5, DcsProxy.getErrorDescription(-5));
		} else {			
			synchronized(readListeners) {
				readListeners.remove(oListener);
			}		
		}
	}
	

	/**
	 * Set the enable status of the scanner.
	 * 
	 * @param enableScanner true (enabled), false (disabled).
	 * @throws BarcodeReaderException if bar code isn't available or device isn't configured properly.
	 */
	public void setScannerEnable(boolean enableScanner) throws BarcodeReaderException{
		try {
			DcsProxy.setBooleanValue(deviceName, (byte) 112, (byte) 65, enableScanner);				
		} catch (RemoteException e) {
			throw new BarcodeReaderException(-10, "Failed on setDeviceEnable:" + e.getMessage());
		} catch (JSONException e) {
			throw new BarcodeReaderException(-11, "Failed on setBooleanValue: " + e.getMessage());
		}
	}

	/**
	 * Turn on/off the trigger. 
	 * 
	 * @param enableTrigger true (on), false (off).
	 * @throws BarcodeReaderException if bar code isn't available or device isn't configured properly.
	 */
	public void setScannerOn(boolean enableTrigger) throws BarcodeReaderException{
		Log2.log(TAG,"Ener setScannerOn");
		try {
			DcsProxy.setTrigger(deviceName, enableTrigger);	
		} catch (RemoteException e) {
			throw new BarcodeReaderException(-10, "Failed on setTriggerOn:" + e.getMessage());
		} catch (JSONException e) {
			throw new BarcodeReaderException(-11, "Failed on setTriggerOn: " + e.getMessage());
		}
		Log2.log(TAG,"Exit setScannerOn");
	}	
}
