/*
 * Provides the Communication link over either classic Bluetooth, delegated to BlueTooth_C, or BLE,
 * delegated to BlueTooth4_C, with connectType 2 or 4 choosing the path. Connect records address
 * and type only on success, so reads, writes, ReConnect, Comm_Open and the UUID setters act on the
 * last successful connection. For BLE, notification bytes arrive through BleEventListener into
 * receiveBuffer and readBuffer drains them. Writes need a characteristic found by SetServiceUUIDs
 * or SetUUID after connecting. Classic system broadcasts reach onReceive, and device command
 * replies arrive through honeyCallback, which shares lock with the trigger-switch query.
 */
package com.miderix.api.cls;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.honeywell.HoneyCMDHelper;
import com.honeywell.HoneyCallback;
import com.honeywell.rfidservice.BTFirmwareException;
import com.honeywell.rfidservice.TriggerMode;
import com.honeywell.rfidservice.utils.Log;
import com.norrilin.DataEvent;
import com.norrilin.EventSourceObject;
import com.norrilin.Functional;
import com.tool.log.LogD;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Registered as a broadcast receiver only while a classic search or connection needs it.
 * receiverRegistered tracks this so registering and unregistering each happen once.
 */
public class Comm_Bluetooth extends BroadcastReceiver   implements Communication {

	/**
	 * onReceive publishes these in place of the raw action string when a classic ACL link connects
	 * or disconnects.
	 */
	public static String STATE_CONNECTED  = "STATE_CONNECT";  	
	public static String STATE_DISCONNECTED ="STATE_DISCONNECT" ;
	
	public interface SearchCallback
	{
		public void OnSearch(CommBlueDev device);		
	};
	
	public interface Blue2StateCallback
	{
		public void OnState(String status);		
	};
	
	/**
	 * Values of connectState, which Connect, DisConnect, onReceive and BleEventListener all set.
	 */
	public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;
    
    int connectState ;
    
    /**
     * The codes are bit flags that combine: Blue is 1, BLE is 2, and ALL is 1 | 2 = 3, tested with
     * & in StartSearch and StopSearch. valueOf(int) returns null for any other code, 3 included.
     */
    public static enum SearchOption
    {
    	Blue(1) , BLE(2);
    	int code;
    	SearchOption(int blue)
    	{
    		code = blue;
    	}
    	
    	public static SearchOption valueOf(int code)
    	{
    		switch (code) 
    		{
    			case 1:return Blue;    				
    			case 2:return BLE;    				
    		}
    		return null;    		
    	}
    	
    	public int value()
    	{
    		return code;
    	}
    }
    
    
    public final int ONLYBLUE = SearchOption.Blue.value();
    public final int ONLYBLE = SearchOption.BLE.value();
    public final int ALL = ONLYBLUE | ONLYBLE;

    
	BlueTooth_C classicHandler;
	BlueTooth4_C bleHandler;

	Context context;
	private BluetoothAdapter adapter;
	
	/**
	 * onModeSwitchEnable sets this when the device answers. getTriggerSwitchStatus clears it
	 * before waiting, and setTriggerSwitchStatus and setTriggerMode act only when it is true.
	 */
	private boolean triggerSwitchReceived;
	private boolean triggerSwitchValue;

	/**
	 * readBuffer sets this for its BLE wait. Comm_SetParam with command_stop_revd clears it to end
	 * that wait early.
	 */
	public boolean iswaiting;
    /**
     * writeFrames clears this before each BLE frame, and BleEventListener sets it on a
     * write-success message.
     */
    public boolean wrtieready;
    /**
     * Monitor shared by the trigger query methods and honeyCallback.onModeSwitchEnable, which
     * notifies it.
     */
    private final Object lock = new Object();
	private LocalBroadcastManager broadcastManager;
    
						
	boolean receiverRegistered;
	boolean  bleListenerAdded;
	
	boolean  searching;
	
	IntentFilter intentFilter ;	
		

	/**
	 * Holds the last option passed to StartSearch. StopSearch uses it to decide which scans to
	 * cancel.
	 */
	int searchOption= 0;
	
	SearchCallback searchCallback ;
	
	Blue2StateCallback stateCallback ;
	
	/**
	 * Set by the two-argument SetServiceUUIDs. ToMatch sends hex commands through it and returns 0
	 * without sending while it is null.
	 */
	BluetoothGattCharacteristic sendCharacteristic;

	/**
	 * Target of BLE writes in writeBuffer and writeFrames. The three-argument SetServiceUUIDs sets
	 * it, as does SetUUID when send is true.
	 */
	BluetoothGattCharacteristic writeCharacteristic ;
	

    /**
     * Keeps the application context so no caller activity is referenced. The adapter is enabled
     * before either handler is built. The filter built here is reused by every registerReceiver
     * call. The BLE handler's event source must exist before StartSearch or Connect add the
     * listener to it.
     */
    public Comm_Bluetooth(Context context){		
		this.context = context.getApplicationContext();
		receiverRegistered = false;
		bleListenerAdded = false;
		
		searching = false;	        
		
		adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
	    classicHandler = new BlueTooth_C(adapter);  	    
	     
	    intentFilter = new IntentFilter();
	    intentFilter.addAction(BluetoothDevice.ACTION_FOUND); 
	    intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); 
	    intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); 
	    intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); 
	    intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
	    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);	    
	    intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
	    
	    bleHandler = new BlueTooth4_C(adapter, this.context);
	    broadcastManager = LocalBroadcastManager.getInstance(this.context);
	    setHoneyCallback(honeyCallback);
	    bleHandler.eobject = bleHandler.new BLEEventSourceObject();
        bleListener =  new BleEventListener(this,bleHandler);
	}
	
	/**
	 * Turns the adapter off and polls every 500 ms, for up to about 10 s, until it reaches
	 * STATE_OFF. It then re-fetches the default adapter, enables it and waits the same way for
	 * STATE_ON. A timeout is not reported, and the calling thread can block for about 20 s.
	 */
	public void ResetBlueTooth()
	{
		if (adapter == null)return;		
		searching = false;
		adapter.disable();
		long t = System.currentTimeMillis();
		
		boolean suc = false;
		do {
			suc = (adapter.getState() == BluetoothAdapter.STATE_OFF);
			
			if (suc)break;			
			
			try {
	 			Thread.sleep(500);
	 		} catch (InterruptedException e) {
	 			e.printStackTrace();
	 		}
			
		}while (System.currentTimeMillis()-t <=10000);
				
		adapter = BluetoothAdapter.getDefaultAdapter();		
		adapter.enable();
		
		t = System.currentTimeMillis();
		 suc = false;
		
		do {
			suc = (adapter.getState() == BluetoothAdapter.STATE_ON);	
			
			if (suc)break;			
			
			try {
	 			Thread.sleep(500);
	 		} catch (InterruptedException e) {
	 			e.printStackTrace();
	 		}
			
		}while (System.currentTimeMillis()-t <=10000);

	}
	
	/**
	 * Acts only on a classic connection: it removes the bond through the removeBond method found
	 * by reflection and returns that method's result. Any reflection failure returns false. With
	 * BLE or no recorded connection it returns true and does nothing.
	 */
	public boolean CancleMatch(String Address)
	{
		if(connectType == 2) {
			Boolean dev = false;
			BluetoothDevice bd = adapter.getRemoteDevice(Address);
			try {
				Method removeBondMethod = BluetoothDevice.class.getMethod("removeBond");
				dev = (Boolean) removeBondMethod.invoke(bd);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			return dev;
		}
		else
			return true;

	}
	
	/**
	 * Text containing a colon is treated as a classic device address. Bonding starts if the device
	 * is unbonded. The code then spins without sleeping while the bond state stays BOND_NONE and
	 * then BOND_BONDING, both within one 20 s window from s, and returns the last state, for
	 * example BOND_BONDED on success. Any other text is a hex command sent over BLE.
	 */
	public int ToMatch(String Address) {
		if (Address.contains(":")) {
			BluetoothDevice bd = adapter.getRemoteDevice(Address);
			if (bd.getBondState() == BluetoothDevice.BOND_NONE) {
				try {
					Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
					createBondMethod.invoke(bd);
				} catch (Exception e) {
					return -1;
				}
			}
			long s = System.currentTimeMillis();
			do {
			} while (bd.getBondState() == BluetoothDevice.BOND_NONE&&System.currentTimeMillis() - s <= Long.valueOf(20000));
			int bondState;
			do {
				bondState = bd.getBondState();
			} while (bondState == BluetoothDevice.BOND_BONDING&&System.currentTimeMillis() - s <= Long.valueOf(20000));
			return bondState;
		} else
		  {
		    // On the BLE path it returns 0 without sending when no pass characteristic was found,
		    // and -1 when the text is not valid hex.
		    if (sendCharacteristic == null)
		    {
		    	return 0;
		    }
		    
		    byte[] sends ;
		    try {
				sends = Functional.hexstr_Bytes(Address);
			} catch (Exception e) {
				return -1;
			}
		    
			
		    // Drains stale bytes first, so the reply read below holds only what this command
		    // produced.
		    Comm_Clear();
		    
		    LogD.LOGD("Comm_Write");
		    
		    String strsend = "Send:";
		    for (int i = 0;i< sends.length;++i)
			{
		    		strsend += Functional.byte_HexString((byte)sends[i])+" ";
			}
			LogD.LOGD(strsend);
		  
		    String ss = "";
		    if(bleHandler.SendData(sendCharacteristic,sends,0,sends.length)) {
		    	// Polls every 5 ms until any byte arrives or readTimeout (5000 ms) passes.
		    	long s = System.currentTimeMillis();
				do {
					if (System.currentTimeMillis() - s >= this.readTimeout) {
						break;
					}
					try {
						Thread.sleep(5);
					} catch (InterruptedException ex) {
					}
				}
				while (receiveBuffer.size() <= 0);
		    	
				if (receiveBuffer.size()==0)
		    	 return -1;
				   	
		    	// Copies and removes every byte buffered at this moment. The reply's hex string
		    	// must equal 030001 exactly to return 0; anything else returns -1.
		    	Byte[] x = (Byte[])receiveBuffer.toArray(new Byte[receiveBuffer.size()]);
		    	byte[] z = new byte[x.length];
		    	for (int i = 0; i < x.length; i++) {
		    		z[i] = x[i].byteValue();
		    		receiveBuffer.remove(0);
		    	}
		    	ss = Functional.bytes_Hexstr(z);
		    	
                if (ss.equals("030001")) {
                    return 0;
                } else {
                    return -1;
                }
		    }
		    else
		    	return -1;
		  }		
	    
	}
			

			
	/**
	 * Reuses the last successful connection: classic reconnects to connectAddress, and BLE hands
	 * off to the handler. Before any successful Connect, connectType is still 0 and the result is
	 * -1.
	 */
	public int ReConnect()
	{
		if(connectType == 2)
		{
			return classicHandler.ConnectBth(connectAddress);
		}
		else
			if(connectType == 4)
			{
				return bleHandler.ReConnect();
			}
			else
				return -1;
			  
	}
	
	public int getState()
	{
		  if(adapter != null)return adapter.getState();
		  else
		  return -1;
	}

	/**
	 * The result is a bit set of failures: 1 if classic discovery did not start, 2 if the LE scan
	 * did not, so 3 means both failed. Each half also tears down what an unselected option would
	 * use: without the classic bit the receiver is unregistered, and without the BLE bit the data
	 * listener is removed. Devices reach cb from onReceive (classic) and leScanCallback (BLE).
	 */
	public int StartSearch(int option,SearchCallback cb) {
		LogD.LOGD("StartSearch");

		searchOption = option;
		searchCallback = cb;
		
		int result = 0;
		 
		if ((option & ONLYBLUE) != 0)
		{
    		if (!receiverRegistered)
    		{
		        context.registerReceiver(this, intentFilter);
    			
		        receiverRegistered = true;
    		}
	        
	        if(!adapter.startDiscovery()) { result = 1;}
			
		}
		else
		{
			if (receiverRegistered)
	  		{
	    		context.unregisterReceiver(this);				  
				  receiverRegistered = false;
	  		}
		}
		

		if ((option & ONLYBLE) != 0)
		{
			if (!bleListenerAdded)
			{
				 bleHandler.eobject.addBleDataEventListener(bleListener);
				 bleListenerAdded = true;
			} 		 
			boolean ok = adapter.startLeScan(leScanCallback);		
			
			if (!ok){result = result | 2;}
		}
		else
		{
			if (bleListenerAdded)
			{
				 bleHandler.eobject.delBleDataEventListener(bleListener);
				 bleListenerAdded = false;
			} 		
		}
		 		
		searching = true;

		return result;
	}
	
	/**
	 * Cancels only the scans chosen by the last StartSearch. It returns 1 only when
	 * cancelDiscovery fails, since stopLeScan reports nothing. Listener and receiver registrations
	 * stay in place.
	 */
	public int StopSearch()
	{
		LogD.LOGD("StopSearch");

		int result = 0;
		if ((searchOption & ONLYBLUE) != 0)
		{
			boolean ok = adapter.cancelDiscovery();
			if (!ok)result = 1;
		}
		if ((searchOption & ONLYBLE) != 0)
		{			
			adapter.stopLeScan(leScanCallback);	
		}

		return result;
	}
	
	/**
	 * Wraps each LE advertisement with its RSSI and passes it to the current searchCallback,
	 * ignoring the scan record.
	 */
	private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)  {

			CommBlueDev commonDevice = new CommBlueDev(device, rssi);
			if (searchCallback != null){
				searchCallback.OnSearch(commonDevice);
			}
		}
	};
	
	public String GetConnectAddr()
	{
		return connectAddress;
	}
    BlueTooth4_C.BleDataEventListener bleListener;
	
	public int ConnectState() {
		return connectState ;
	}
	
	/**
	 * Sets CONNECTING first. Type 2 registers the receiver and drops the BLE listener, and type 4
	 * does the opposite. Only a result of 0 records address and type, which reads, writes,
	 * ReConnect and DisConnect later rely on. Any other type leaves res at -1 with connectState
	 * still CONNECTING.
	 */
	public int Connect(String address, int type) {
		connectState = CONNECTING;
		int res = -1;
		if(type == 2)
		{
			if (!receiverRegistered)
    		{
		        context.registerReceiver(this, intentFilter);
		        receiverRegistered = true;
    		}
			
			if (bleListenerAdded)
			{
				 bleHandler.eobject.delBleDataEventListener(bleListener);
				 bleListenerAdded = false;
			} 		
			
			 res = classicHandler.ConnectBth(address);
		}
		else
			if (type == 4)
			{
				if (!bleListenerAdded)
 				{
 					 bleHandler.eobject.addBleDataEventListener(bleListener);
 					 bleListenerAdded = true;
 				} 	
				
				if (receiverRegistered)
				{
					context.unregisterReceiver(this);	
					receiverRegistered = false;
				}
				 
                 // Asks the BLE handler to refresh when the address differs from the last
                 // successful one. Before any success connectAddress is null, so this is true.
                 boolean fouceUpdate = !address.equals(connectAddress);
				 res = bleHandler.ConnectBth(address, fouceUpdate);					
			}
		if (res == 0)
		{
			connectAddress = address;
			connectType = type;
		}
			
		return res;
	}
	
	/**
	 * Undoes the registration Connect made for the recorded type, then sets DISCONNECTED even when
	 * no type was recorded, returning -1 in that case. Address and type are kept, so Comm_Open and
	 * ReConnect can connect again.
	 */
	public int DisConnect()
	{
		LogD.LOGD("Comm_disConnect");
		int ss = -1;
		if(connectType == 2)
		{
			ss = classicHandler.DisconnectBth();  
    		if (receiverRegistered)
    		{
				context.unregisterReceiver(this);	
    			receiverRegistered = false;
    		}
		}
		else
			if(connectType == 4)
			{
				ss = bleHandler.DisconnectBth();   
				if (bleListenerAdded)
 			     {
 				     bleHandler.eobject.delBleDataEventListener(bleListener);
 				     bleListenerAdded = false;
 			     } 			       
			}
		connectState = DISCONNECTED;
		return ss;
	}
	
	/**
	 * A size of 0 turns framing off in Comm_Write. This form also removes the pause between
	 * frames.
	 */
	public void SetFrameParams(int size,int timeout)
	{
		frameSize = size;
		frameTimeout = timeout;
		frameTail = 0;
	}

	
	public void SetFrameParams(int size,int timeout,int tail)
	{
		frameSize = size;
		frameTimeout = timeout;
		frameTail = tail; 
	}
	
	boolean uuidsSet;
	
	public boolean IssetUUID()
	{
		return uuidsSet;
	}
	
	public final String UUID_SERVICE = "UUID_SERVICE";

	public final String UUID_READ = "UUID_READ";
	
	public final String UUID_WRITE = "UUID_WRITE";
	
	public final String UUID_PASS = "UUID_PASS";
	
	/**
	 * Maps the four key names to BlueTooth4_C's current static UUIDs, which the SetServiceUUIDs
	 * methods overwrite. Unknown keys give null.
	 */
	public UUID GetUUID(String s)
	{
		if(s.equals(UUID_SERVICE))		
			return BlueTooth4_C.UUID_BLH_COMMUNICATIONDATASEVICE;
		else
		if(s.equals(UUID_READ))		
			return BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_READ;
		else
		if(s.equals(UUID_WRITE))		
			return BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_WRITE;
		else
		if(s.equals(UUID_PASS))		
			return BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_PASS;
		return null;
	}
	
	/**
	 * Works only for BLE and rejects empty strings. It stores the service and pass UUIDs in
	 * BlueTooth4_C's static fields. In the first discovered service whose UUID ends with the
	 * service UUID, it enables notification on every characteristic ending with the pass UUID and
	 * keeps the last match as sendCharacteristic. It returns true whether or not anything matched,
	 * and also with no connection type. Malformed text makes UUID.fromString throw
	 * IllegalArgumentException after uuidsSet is already true.
	 */
	public boolean SetServiceUUIDs(String UUID_SERVICE,String UUID_PASS)
	{
		if (connectType == 2)
			return false;
		else
		if (connectType == 4)
		{
			if ("".equals(UUID_SERVICE) || "".equals(UUID_PASS))
			{
				return false;
			} 
			uuidsSet = true;
 			  BlueTooth4_C.UUID_BLH_COMMUNICATIONDATASEVICE = UUID.fromString(UUID_SERVICE);
 			  if (!"".equals(UUID_PASS))
 			  {
 				  BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_PASS = UUID.fromString(UUID_PASS);
 			  }
 				  
				List<BluetoothGattService> svcs = bleHandler.getSupportedGattServices();
				 
				for (int i=0;i<svcs.size();i++)
				{ 
					if (svcs.get(i).getUuid().toString().endsWith(BlueTooth4_C.UUID_BLH_COMMUNICATIONDATASEVICE.toString()))
					{ 						
			             List<BluetoothGattCharacteristic> cs = svcs.get(i).getCharacteristics();
						 int cl = cs.size(); 
						 for (int j=0;j< cl;j++) 
						 { 							
							 String ct = cs.get(j).getUuid().toString().trim();  
							 if (BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_PASS!=null && ct.endsWith(BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_PASS.toString().trim()))
								{  
									int cp = cs.get(j).getProperties(); 
									int pw = cp | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
									if (pw > 0){  
										 bleHandler.setCharacteristicNotification(cs.get(j), true);  
										 sendCharacteristic = cs.get(j);
									}				                			  
									                			   
									} 
						 }
						 return true;
						
					} 
					 
				} 
				
				return true;   				
 				
			}  
		return true;			
	}

	/**
	 * First enables notification on the button characteristic of the HoneyCMDHelper service. For
	 * BLE it then stores the three UUIDs and, in the first matching service, enables notification
	 * on characteristics ending with the write or read UUID. The last write match becomes
	 * writeCharacteristic. Empty strings give false, and a connection type other than 2 or 4 gives
	 * true.
	 */
	public boolean SetServiceUUIDs(String UUID_SERVICE,String UUID_READ,String UUID_WRITE)
	{
		setExtraNotification(HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_HANDLER_BTN);

		if (connectType == 2)
			return false;
		else
		if (connectType == 4)
		{
			if ("".equals(UUID_SERVICE) || "".equals(UUID_READ) || "".equals(UUID_WRITE))
			{
				return false;
			}
			
			uuidsSet = true;
 			  BlueTooth4_C.UUID_BLH_COMMUNICATIONDATASEVICE = UUID.fromString(UUID_SERVICE);
 			  if (!"".equals(UUID_READ))
 			  {
 				 BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_READ = UUID.fromString(UUID_READ);
 			  } 	
 			  
 			  if (!"".equals(UUID_WRITE))
			  {
				 BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_WRITE = UUID.fromString(UUID_WRITE);  
			  } 	 
 			  
				List<BluetoothGattService> svcs = bleHandler.getSupportedGattServices();
				 
				for (int i=0;i<svcs.size();i++)
				{ 
					if (svcs.get(i).getUuid().toString().endsWith(BlueTooth4_C.UUID_BLH_COMMUNICATIONDATASEVICE.toString()))
					{ 						
			             List<BluetoothGattCharacteristic> cs = svcs.get(i).getCharacteristics();
						 int cl = cs.size(); 
						 for (int j=0;j< cl;j++) 
						 { 							
							 String ct = cs.get(j).getUuid().toString().trim();  
							 if (BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_WRITE!=null && ct.endsWith(BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_WRITE.toString().trim()))
								{  
									int cp = cs.get(j).getProperties(); 
									int pw = cp | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
									if (pw > 0){  
										 bleHandler.setCharacteristicNotification(cs.get(j), true);  
										 writeCharacteristic= cs.get(j);
									}				                			  
									                			   
									} 
							 if (BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_READ!=null && ct.endsWith(BlueTooth4_C.UUID_BLH_COMMUNICATIONDATANOTITY_READ.toString().trim()))
                			   { 									
                				   int cp = cs.get(j).getProperties(); 
                				   int pw = cp | BluetoothGattCharacteristic.PROPERTY_NOTIFY;                				
									if (pw > 0){  
										 bleHandler.setCharacteristicNotification(cs.get(j), true);                			   			                			   
									}				                			  
                				   
                			   }
						 }
						 return true;						
					} 
					 
				} 
				
				return true;   				
 				
			}  
		return true;			
	}

	/**
	 * Enables notification on characteristics ending with UUID_READ in the first service whose
	 * UUID ends with UUID_SERVICE. Both sides come from UUID.toString, so full UUIDs match
	 * exactly.
	 */
	public boolean setExtraNotification(UUID UUID_SERVICE, UUID UUID_READ)
	{
		if (connectType == 2)
			return false;
		else
		if (connectType == 4) {
			List<BluetoothGattService> svcs = bleHandler.getSupportedGattServices();

			for (int i = 0; i < svcs.size(); i++) {
				if (svcs.get(i).getUuid().toString().endsWith(UUID_SERVICE.toString())) {
					List<BluetoothGattCharacteristic> cs = svcs.get(i).getCharacteristics();
					int cl = cs.size();
					for (int j = 0; j < cl; j++) {
						String ct = cs.get(j).getUuid().toString().trim();
						if (UUID_READ != null && ct.endsWith(UUID_READ.toString().trim())) {
							int cp = cs.get(j).getProperties();
							int pw = cp | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
							if (pw > 0) {
								bleHandler.setCharacteristicNotification(cs.get(j), true);
							}
						}
					}
					return true;
				}

			}

			return true;
		}
		return true;
	}
	
	/**
	 * Matches by suffix strings, and endsWith is case-sensitive, so service and xone must use the
	 * lowercase form UUID.toString produces. The first matching characteristic gets notification
	 * and its UUID is added to the handler's read list; with send true it also becomes
	 * writeCharacteristic. xone must parse with UUID.fromString.
	 */
	public boolean SetUUID(String service, String 
			xone, boolean send)
	{
		if (connectType == 2)
			return false;
		else
		if (connectType == 4)
		{
			if ("".equals(xone))
			{
				return false;
			}
			
			List<BluetoothGattService> svcs = bleHandler.getSupportedGattServices();

 			for (int i=0;i<svcs.size();i++)
			{ 
				if (svcs.get(i).getUuid().toString().endsWith(service))
				{
              		List<BluetoothGattCharacteristic> cs = svcs.get(i).getCharacteristics();
					int cl = cs.size();
					for (int j =0;j< cl;j++) 
					 { 							
						 String ct = cs.get(j).getUuid().toString().trim();  
						 if (ct.endsWith(xone))
						 {  
							 int cp = cs.get(j).getProperties();
			                  
							 int pw = cp | BluetoothGattCharacteristic.PROPERTY_NOTIFY;
							 if (pw > 0){  
						
								 bleHandler.setCharacteristicNotification(cs.get(j), true);  
								
								 bleHandler.UUID_BLH_COMMUNICATIONDATANOTITY_READ_List.add(UUID.fromString(xone));
								
							 }				                					 				               
							 
							 pw = cp|BluetoothGattCharacteristic.PROPERTY_WRITE;
							 if (pw > 0 && send){
								writeCharacteristic = cs.get(j);
							 }								 								
							 
							 return true; 
						 } 
					 }
					return true;
 				}
			}
			
		}
		
 		return true;
	}
	
	/**
	 * This is the source that onReceive and BleEventListener publish their DataEvents to.
	 */
	@Override
	public Object Comm_EventObject() {
		return eventSource  ;
	}

	@Override
	public String Comm_GetAddr() {
		return GetConnectAddr();
	}

	@Override
	public int Comm_GetBaudRate() {
		return 0;
	}

	/**
	 * Keys never set give null.
	 */
	@Override
	public Object Comm_GetParam(String param) {
		Object value = null;
		
		if (params.containsKey(param))
		{
			value = params.get(param);
		}
		return value;
	}

	/**
	 * Returns true at once when already connected. Otherwise it connects with the recorded address
	 * and type. Before any successful Connect these are null and 0, so the result is false.
	 */
	@Override
	public boolean Comm_Open() throws CommunicationException {
		LogD.LOGD("Comm_Open");
		int state = ConnectState();
		if (state == Comm_Bluetooth.CONNECTED )
			return true;		
		int ret =  Connect(connectAddress,connectType);		
		return ret ==0;
	}

	@Override
	public int Comm_Read(byte[] bytes, int offset, int length)
			throws CommunicationException 
	{
		int ret =  readBuffer(bytes,offset,length);		
		return ret;
	}

	/**
	 * Zeroes readCount, and for BLE also the handler's received-byte counter.
	 */
	@Override
	public int Comm_ResetStatistics() {
		if (connectType == 4)
		{
			bleHandler.ResetRevdDatacount();			
		}
		readCount = 0;
		return 0;
	}

	@Override
	public boolean Comm_SetAddr(Object addr) throws CommunicationException {
		return false;
	}

	@Override
	public void Comm_SetBaudRate(int baudRate) throws CommunicationException {

	}

	/**
	 * The key command_stop_revd is a signal rather than a stored value: it clears iswaiting, so a
	 * blocked BLE readBuffer returns at its next 5 ms check.
	 */
	@Override
	public boolean Comm_SetParam(String param, Object value)
			throws CommunicationException {
		if (param.equals("command_stop_revd"))
			iswaiting = false;
		else
			params.put(param, value);

		return true;
	}

	@Override
	public void Comm_SetReadTimeout(int timeout)
			throws CommunicationException {
		
	}


	@Override
	public void Comm_SetWriteTimeout(int timeout)
			throws CommunicationException {

	}

	@Override
	public void Comm_Clear() {
		LogD.LOGD("Comm_Clear:"+String.valueOf(receiveBuffer.size())); 		
 		// Clears repeatedly for up to 500 ms until a 50 ms pause passes with no new bytes, so data
 		// still arriving in notifications is drained as well. Each clear takes the class lock the
 		// listener uses.
 		synchronized (this)
 		{		
 			long s = System.currentTimeMillis();
 			do
 			{ 	
 				synchronized (Comm_Bluetooth.class) { receiveBuffer.clear(); }
 				try {
 					Thread.sleep(50);
 				} catch (InterruptedException e) {
 				}
 				if (receiveBuffer.size() < 1)break;
 			}  while(System.currentTimeMillis()-s < 500);
		}
	}

	@Override
	public void Comm_Close() {
		LogD.LOGD("Comm_Close");
		
		DisConnect();
		
	}

	/**
	 * A frameSize of 0 sends the data in one piece. Any other size goes through writeFrames with
	 * the stored frame timeout and tail pause.
	 */
	@Override
	public int Comm_Write(byte[] bytes, int offset, int length)
			throws CommunicationException {
		
    	int ret;
		if (frameSize == 0)
		{
			ret =  writeBuffer(bytes,offset,length);
		}
		else
		{
			ret =  writeFrames(bytes,offset,length,frameSize,frameTimeout,frameTail);
		}
		
    	return ret;
	}
	
	/**
	 * Works only for BLE. It turns the handler's discovered GATT services into BLEServices,
	 * labelling each characteristic "Unknown characteristic". It returns null for classic, for no
	 * connection, or when nothing was found, so the list it returns is never empty.
	 */
	public List<BlueTooth4_C.BLEServices> FindServices(int type) 
	{
		LogD.LOGD("Bt4 FindServices");  
		if (connectType == 2 ) 		
			return null;
		else
		if (connectType == 4 ) 		
		{
			List<BlueTooth4_C.BLEServices> ss = null;   
			List<BluetoothGattService> svcs = bleHandler.FindService(type);  			
			if (svcs != null && svcs.size() != 0)
			{
				ss = new ArrayList<BlueTooth4_C.BLEServices>();
				for (BluetoothGattService svc : svcs)
	            {
	                BluetoothGattService gattservice = svc;	                	                
	                List<BluetoothGattCharacteristic> cs = gattservice.getCharacteristics();
		
	                List<BlueTooth4_C.BLECharater> charaters = new ArrayList<BlueTooth4_C.BLECharater>();
	                
	                for (BluetoothGattCharacteristic it : cs)
	                {
	                	charaters.add(bleHandler.new BLECharater(it.getUuid().toString(),"Unknown characteristic"));	                	
	                }
	                
	                ss.add(bleHandler.new BLEServices(gattservice.getUuid().toString(),charaters));
	            }
			}
				 
	        return ss; 	
		}
		
		return null;
  
	}

	/**
	 * Device-found broadcasts go only to searchCallback and stop there. Every other registered
	 * action is published to eventSource. ACL connect and disconnect update connectState and are
	 * sent as STATE_CONNECTED or STATE_DISCONNECTED. All others, including bond changes, which set
	 * CONNECTING, are sent as the raw action string.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		BluetoothDevice device = null;
		
		Object eventobj = action.toString();
		
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {
			device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI,(short) 0);  
			
			CommBlueDev commonDevice = new CommBlueDev(device, rssi);
			if (searchCallback != null){
				Log.d("MYINFO", "Found:"+commonDevice.getName()+" "+commonDevice.getAddress());
				searchCallback.OnSearch(commonDevice);
			}
			
			return;
		}
		else
			if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
				connectState = CONNECTED;
				eventobj = STATE_CONNECTED;
				
		     } 
			
			
			if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
				connectState = DISCONNECTED;
				eventobj = STATE_DISCONNECTED;
			} 
			
			if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
				connectState = CONNECTING;
				  device =(BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					 int  Bond_state = device.getBondState();
					 System.out.println("bond:" +String.valueOf(Bond_state));
			} 
		
		Log.d("MYINFO","Bt2:"+eventobj);
		DataEvent eo = new DataEvent(eventobj);
		eventSource.notifies(eo);		
		
	}

	/**
	 * Raw list of Byte that BleEventListener fills and that readBuffer and ToMatch drain from the
	 * front. Appends and readBuffer's copy run under the Comm_Bluetooth class lock.
	 */
	List receiveBuffer = new ArrayList() ;

	/**
	 * Upper bound in ms for the BLE waits in readBuffer and ToMatch. Comm_SetReadTimeout leaves it
	 * unchanged.
	 */
	private int readTimeout = 5000;
	
	private int waitTimeout  = 3000;

	private String connectAddress;
	
	// 2: classic Bluetooth, 4: BLE
	private int  connectType;
	
	EventSourceObject eventSource = new EventSourceObject();
	
    /**
     * Backs Comm_GetParam and Comm_SetParam. As a raw HashMap it accepts any key or value type.
     */
    private Map params = new HashMap();

	/**
	 * Classic reads go straight to the handler. BLE reads poll every 5 ms until at least length
	 * bytes are buffered, readTimeout passes, or iswaiting is cleared. They return 0 when nothing
	 * arrived; otherwise they copy up to length bytes from the front and remove them.
	 */
	protected int readBuffer(byte[] bytes, int offset, int length) { 		
		int readed = -1;
		if(connectType == 2)
		{
			readed = classicHandler.RevdBth(bytes,offset,length);
		}
		else
			if(connectType == 4)
			{   		
				iswaiting = true;	
	    	   
				long s = System.currentTimeMillis();
				do {		  					   		
					if (System.currentTimeMillis()-s >= readTimeout)break;
					try {
						 Thread.sleep(5);
					 } catch (InterruptedException ex) {
					 } 	
					if (!iswaiting)break;
					
					if (receiveBuffer.size() >= length)break;						
					
				}  while(true);
				
				
            	if (receiveBuffer.size()==0)
            	{
            	 	return 0;
            	}
            	
            	 synchronized(Comm_Bluetooth.class) 
            	 {		
            		Byte[] x;
					// A length of 0 means take everything buffered, and a shorter buffer also caps
					// it. Example: length 10 with 4 bytes buffered copies 4 and returns 4.
					if (length == 0 || receiveBuffer.size() < length)
            			length = receiveBuffer.size();
            		x = (Byte[])receiveBuffer.toArray(new Byte[length]);
            		readed =  length;
            		
                   	readCount += x.length; 
                   	
                   	for (int k=0;k<readed;++k)
                   	{
                   		try
                   		{
                   			bytes[offset+k] = x[k];
                   		}
                   		catch(Exception ex)
                   		{
                   			LogD.LOGD("ex a78:"+ex.getMessage());
                    	} 
                   		// Removes one front element per copied byte, so bytes beyond length stay
                   		// for the next read. A byte that does not fit into bytes is logged and
                   		// still removed.
                   		receiveBuffer.remove(0);
                   	}

            	 } 				 
				
			}
		return readed;
	}
	
	/**
	 * Writes two uppercase hex digits per byte with no separators, so {0x0A, -1} gives "0AFF". The
	 * 0xFF mask keeps negative bytes to two digits.
	 */
	public final String bytes_Hexstr(byte[] bArray){     
	    StringBuffer sb = new StringBuffer(bArray.length);     
	    String sTemp;     
	    for (int i = 0; i < bArray.length; i++)
	    {     
	        sTemp = Integer.toHexString(0xFF & bArray[i]);     
	        if (sTemp.length() < 2)     
	          sb.append(0);     
	        sb.append(sTemp.toUpperCase());     
	    }     
	    return sb.toString();     
	}     

	/**
	 * BLE writes go to writeCharacteristic and return 0 or -1. Classic returns the handler's code,
	 * and with no recorded type the result is -1.
	 */
	protected int writeBuffer(byte[] bytes, int offset, int length) {		
		
		int ok = -1;
		
		if(connectType == 2)
		{
			ok = classicHandler.SendData(bytes,offset,length);
		}
		else
			if(connectType == 4)
			{
				if(bleHandler.SendData(writeCharacteristic,bytes,offset,length)) ok = 0;
					else ok = -1;			
			}

		return ok;
	}
	
	private int frameSize = 0;

	private int frameTimeout = 0;

	private int frameTail = 0;

	/**
	 * Splits the data into length / size full frames plus one remainder frame. Example: length 45
	 * and size 20 send frames from off and off + 20, then 5 bytes from off + 40. After each full
	 * frame it spins until BLE confirms through wrtieready or timeout ms pass, then sleeps tail
	 * ms. Length 0 sends nothing and returns -2.
	 */
	protected int writeFrames(byte[] bytes, int off, int length,
			int size, int timeout, int tail) {
		int ret = -2;

		int nWritten = length / size;

		for (int i = 0; i < nWritten; i++) {
			byte buffer[] = new byte[size];
			// Frames are copied from index off + i * size.
			System.arraycopy(bytes, off + i * size, buffer, 0, size);
			
			if(connectType == 2)
			{
				ret = classicHandler.SendData(buffer,0,buffer.length);
			}
			else
				if(connectType == 4)
				{				
					wrtieready = false; 				 
					if(bleHandler.SendData(writeCharacteristic,buffer,0,buffer.length)) ret = 0;
					else ret = -1;				
				}
			
			// wait for the write confirmation or the frame timeout
			long s = System.currentTimeMillis();
            do {  	
            	if (System.currentTimeMillis()
						- s >= timeout) break; 	
				
			} while ( wrtieready == false);
            
            // A -1 result stops sending, and the remainder frame is then skipped too.
            if (ret == -1)
            	break; 			

			try {
				Thread.sleep(tail);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}

		int remainder = length % size;

		if (ret != -1 && remainder != 0) {
			byte buffer[] = new byte[remainder];
			System.arraycopy(bytes, off + length - remainder, buffer, 0,
					remainder);
		 
			if(connectType == 2)
			{
				ret = classicHandler.SendData(buffer,0,buffer.length);
			}
			else
				if(connectType == 4)
				{  
					Log.d("honRfid","SendData333333");
					if(bleHandler.SendData(writeCharacteristic,buffer,0,buffer.length)) ret = 0;
					else ret = -1;	
				}

		}

		return ret;
	}

	/**
	 * Sends the mode command only after the device has reported its trigger switch state, using
	 * byte 0xF0 for RFID and 0xF1 otherwise. The handler's scan mode is set either way: 1 for
	 * RFID, 0 otherwise.
	 */
	public void setTriggerMode(TriggerMode mode) {
		if (triggerSwitchReceived) {
			bleHandler.writeCharacteristic(
					HoneyCMDHelper.generateCMD(
							HoneyCMDHelper.setTriggerMode((mode == TriggerMode.RFID) ? (byte) 0xF0 : (byte) 0xF1
							)),
					HoneyCMDHelper.UUID_SEVICE,
					HoneyCMDHelper.UUID_HONEY_WRITE_CMD
			);
		}
		bleHandler.setScanMode((mode == TriggerMode.RFID) ? 1 : 0);
	}

	/**
	 * Sends the query and waits on lock for up to 500 ms, then returns RFID whatever reply came.
	 */
	public TriggerMode getTriggerMode() {
		bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.getTriggerMode()),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD
		);
		
		synchronized (lock) {
			try{
				lock.wait(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return TriggerMode.RFID;		
	}

	public boolean doBluetoothFotaUpdate() {
		return bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.setBlutoothFota((byte) 0x01)),
				HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_HONEY_WRITE_CMD
		);
	}

	/**
	 * Handshake with honeyCallback.onModeSwitchEnable: the flag is cleared inside the lock before
	 * waiting. If no reply sets it within 500 ms, BTFirmwareException is thrown; otherwise the
	 * reported value is returned.
	 */
	public boolean getTriggerSwitchStatus() throws BTFirmwareException {
		bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.getTriggerSwitchStatus()),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD
		);
		
		synchronized (lock) {
			try {
				triggerSwitchReceived = false;
				lock.wait(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (!triggerSwitchReceived) {
			throw new BTFirmwareException();
		}
		return triggerSwitchValue;
	}

	/**
	 * Throws before writing unless a switch-state report has been received, for example through
	 * getTriggerSwitchStatus.
	 */
	public void setTriggerSwitchStatus(boolean status) throws BTFirmwareException {
		if (!triggerSwitchReceived) {
			throw new BTFirmwareException();
		}
		bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.setTriggerSwitchStatus(status ? (byte)1 : (byte)0)),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD
		);
	}
	
	long readCount; 
	
	/**
	 * Turns device notifications into intents. Inventory begin and stop and mode switches go out
	 * through the local broadcast manager. Scan begin and stop become SCAN_BUTTON broadcasts only
	 * while the screen is on and the keyguard is inactive, and switch reports complete the lock
	 * handshake. The single Intent i is shared by every callback and replaced by the scan ones, so
	 * its action, flags and extras carry over between broadcasts.
	 */
	private HoneyCallback honeyCallback = new HoneyCallback() {
		private Intent i = new Intent();
		private long when;
		private int action;

		@Override
		public void onInventoryBegin() {
			super.onInventoryBegin();
			i.setAction("com.honeywell.bccrfid.BEGIN_INVENTORY");
			broadcastManager.sendBroadcast(i);
		}

		@Override
		public void onInventoryStop() {
			super.onInventoryStop();
			i.setAction("com.honeywell.bccrfid.STOP_INVENTORY");
			broadcastManager.sendBroadcast(i);
		}
		
		@Override
		public void onModeSwitch(int appCode) {
			super.onModeSwitch(appCode);
			i.setAction("com.honeywell.bccrfid.MODE_SWITCH");
			i.putExtra("mode", appCode);
			broadcastManager.sendBroadcast(i);
		}
		@Override
		public void onModeSwitchEnable(boolean isEnable) {
			super.onModeSwitchEnable(isEnable);
			synchronized (lock) {
				triggerSwitchReceived = true;
				triggerSwitchValue = isEnable;
				lock.notify();
			}
		}

		@Override
		public void onScanBegin() {
			super.onScanBegin();
			
			// Action 0 and 1 are KeyEvent.ACTION_DOWN and ACTION_UP, so begin and stop form a
			// press and release, each with equal down and event times.
			when =  SystemClock.uptimeMillis();
			action = 0;
			
        	if (isScreenOn2() && isScreenLocked())
        	{
        		KeyEvent event = new KeyEvent( when, when, action, 0, 0, 0,
    	                KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
    	                KeyEvent.FLAG_SOFT_KEYBOARD|KeyEvent.FLAG_KEEP_TOUCH_MODE);
        		i = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra(Intent.EXTRA_KEY_EVENT, event);
				// Only receivers holding this permission get the broadcast.
				context.sendBroadcast(i, "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
        	}
		}

		@Override
		public void onScanStop() {
			super.onScanStop();
			
			when =  SystemClock.uptimeMillis();
			action = 1;
			
			if (isScreenOn2() && isScreenLocked())
        	{
    			KeyEvent event = new KeyEvent( when, when, action, 0, 0, 0,
    	                KeyCharacterMap.VIRTUAL_KEYBOARD, 0,
    	                KeyEvent.FLAG_SOFT_KEYBOARD|KeyEvent.FLAG_KEEP_TOUCH_MODE);
    			i = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra(Intent.EXTRA_KEY_EVENT, event);
				context.sendBroadcast(i, "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
        	}
		}
    };

	private boolean isScreenOn2() {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		return pm.isScreenOn();
	}
	// returns true when the keyguard is not active
	private boolean isScreenLocked() {
		KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		boolean inKeyguardRestrictedInputMode = mKeyguardManager.inKeyguardRestrictedInputMode();
		Log.e("honRfid", "isScreenlocked():" + inKeyguardRestrictedInputMode);
		return !inKeyguardRestrictedInputMode;
	}

	public void SetBlueC2State(Blue2StateCallback cb){
		stateCallback = cb;
	}

	/**
	 * Returns the recorded type: 2 for classic, 4 for BLE, 0 before any successful Connect.
	 */
	public int getRemoveType(){
		return connectType;
	}

	public void setHoneyCallback(HoneyCallback cb){
		bleHandler.setHoneyCallback(cb);
	}
	
	public void setExpandCMDState(boolean flage){
		Log.e("potter", "setExpandCMDState:"+flage);
		bleHandler.setExpandCMDState(flage);
	}
	
	public boolean getExpandCMDState(){
		return bleHandler.getExpandCMDState();
	}

	public void readCharacteristic(UUID serviceUUID, UUID characterUUID) {
		bleHandler.readCharacteristic(serviceUUID, characterUUID);
	}

	public void writeCharacteristic(byte[] data, UUID serviceUUID, UUID characteristicUUID){
		bleHandler.writeCharacteristic(data, serviceUUID, characteristicUUID);
	}

	

	/**
	 * Nulls BlueTooth4_C's static UUIDs through the instance and empties the read list. GetUUID
	 * then returns null until SetServiceUUIDs runs again.
	 */
	public void ResetUUID(){
		bleHandler.UUID_BLH_COMMUNICATIONDATASEVICE = null;
		bleHandler.UUID_BLH_COMMUNICATIONDATANOTITY_READ = null;
		bleHandler.UUID_BLH_COMMUNICATIONDATANOTITY_WRITE = null;
		bleHandler.UUID_BLH_COMMUNICATIONDATANOTITY_PASS = null;
		bleHandler.UUID_BLH_COMMUNICATIONDATANOTITY_READ_List.clear();
		uuidsSet = false;
	}
	
	/**
	 * Reads the characteristic through the handler, logs its bytes and decodes them as ASCII; the
	 * app and hardware version getters below do the same.
	 */
	public String getBLEModuleSwVersion(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_DEVICE_INFO_SERVICE, HoneyCMDHelper.UUID_HANDLER_SW_VERSION);
	 
		Byte[] c = new Byte[buff.size()];
		HoneyCMDHelper.ByteToString(buff.toArray(c), "getBLEModuleSwVersion:");
		return HoneyCMDHelper.parseAscii(c);
	}
	
	public String getBLEModuleAppVersion(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_DEVICE_INFO_SERVICE, HoneyCMDHelper.UUID_HANDLER_APP_VERSION);
	 
		Byte[] c = new Byte[buff.size()];
		HoneyCMDHelper.ByteToString(buff.toArray(c), "getBLEModuleAppVersion:");
		return HoneyCMDHelper.parseAscii(c);
	}
	public String getBLEModuleHwVersion(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_DEVICE_INFO_SERVICE, HoneyCMDHelper.UUID_HANDLER_HW_VERSION);
		
		Byte[] c = new Byte[buff.size()];
		HoneyCMDHelper.ByteToString(buff.toArray(c), "getBLEModuleHwVersion:");
		return HoneyCMDHelper.parseAscii(c);
	}
	
	/**
	 * Returns String.valueOf of the signed first byte, so 0x64 reads "100" and 0x80 reads "-128".
	 * An empty reply gives "".
	 */
	public String getBatteryLevel(){
	 
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_BATTERY_SEVICE, HoneyCMDHelper.UUID_BATTERY_LEVEL);
		Byte[] c = new Byte[buff.size()];
		HoneyCMDHelper.ByteToString(buff.toArray(c),"getBatteryLevel:");
		if (c.length >0){
			return String.valueOf(c[0].byteValue());
		}
		return "";
	}
	
	/**
	 * Decoded as ASCII like the version getters, but without logging; the temperature getter below
	 * works the same way.
	 */
	public String getBatteryChargeCycle(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_HANDLER_BATTERY_CHARGE_CYCLE);
		Byte[] c = new Byte[buff.size()];
		buff.toArray(c);
		return HoneyCMDHelper.parseAscii(c);
	}
	
	public String getBatteryTemperature(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_HANDLER_BATTERY_TEMPERATURE);
		Byte[] c = new Byte[buff.size()];
		buff.toArray(c);
		return HoneyCMDHelper.parseAscii(c);
	}
	
	/**
	 * Each device command here wraps its payload with generateCMD, writes it to the command
	 * characteristic and returns the handler's write result without waiting for a reply.
	 */
	public boolean setLEDBlink(byte status){
		return bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.setLEDBlink(status)),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD);
	}

	public boolean setBeeper(byte freq,byte count , byte duration){
		return bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.setBeeper(freq,count,duration)),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD);
	}

	public boolean sendReadFlash(){
		return bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.sendReadFlash()),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD);
	}

	/**
	 * Unboxes the reply into a primitive array, so an empty reply gives an empty array.
	 */
	public byte[] getFlashProcessResult(){
		List<Byte> buff =  bleHandler.readCharacteristic(HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_HONEY_FLASH_OPT_RESULT);
		byte[] data = new byte[buff.size()];

		for(int i=0;i<buff.size();i++){
			data[i] = buff.get(i);
		}
		return data;
	}

	public boolean wirteFlash(byte[] data){
		return bleHandler.writeCharacteristic(
				HoneyCMDHelper.generateCMD(HoneyCMDHelper.writeFlash(data)),
				HoneyCMDHelper.UUID_SEVICE,
				HoneyCMDHelper.UUID_HONEY_WRITE_CMD);
	}

	/**
	 * Uses the same encoding as the instance form, but only for the first len bytes. A len above
	 * buff.length throws ArrayIndexOutOfBoundsException.
	 */
	public static String bytes_Hexstr(byte[] buff, int len){     
	    StringBuffer sb = new StringBuffer(buff.length);    
	    String sTemp;  
	    for (int i = 0; i < len; i++)
	    {     
	        sTemp = Integer.toHexString(0xFF & buff[i]);     
	        if (sTemp.length() < 2)     
	          sb.append(0);     
	        sb.append(sTemp.toUpperCase());     
	    }     
	    return sb.toString();     
	}   

	/**
	 * Parses nInSize hex characters, in either case, into nInSize / 2 bytes. It returns -1 for an
	 * odd size or null buffer and 0 on success. It returns 1 at the first non-hex character,
	 * leaving bytes already written in place. Example: "1f" gives high 1 and low 15, stored as
	 * 0x1F.
	 */
	public static int Str2Hex( String in, int nInSize, byte byOutBuffer[] )
    {
        if( (nInSize % 2) != 0 || byOutBuffer == null )    return -1;

        byte byLow, byHigh;

        for(int nPos = 0; nPos < nInSize; nPos += 2 ) 
        {
            // High byte
            byHigh = (byte)"0123456789ABCDEF".indexOf( in.toUpperCase(Locale.US).substring(nPos,nPos+1) );

            // Low byte
            byLow =  (byte)"0123456789ABCDEF".indexOf( in.toUpperCase(Locale.US).substring(nPos+1,nPos+2) ); 

            if( byHigh != (byte)-1 && byLow != (byte)-1 )
            {
                // Combine high and low
                byOutBuffer[ nPos / 2 ] = (byte)( ( (byHigh << 4 ) & 0xff ) | ( byLow & 0x0f ));
            }
            else
            {
                return 1;
            }
        }

        return 0;
    }
}
