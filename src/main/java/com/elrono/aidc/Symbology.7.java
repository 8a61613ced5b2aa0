package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Wraps per-symbology settings; each nested class keeps the handle it was built with and passes it
 * on every DcsProxy call.
 */
public class Symbology
{  
	private String symbologyHandle;

	// SPECIFIC SYMBOLOGY
    public class QrCode
    {
    	/**
    	 * Handle given at construction and never changed; every call on this object goes to the
    	 * symbology it names.
    	 */
    	private String qrHandle;
    	
    	/**
    	 * Creates a new QrCode object instance. Note: this class is internal.
    	 * @param tHandle handle of the symbology
    	 */
    	QrCode(String tHandle)
    	{
    		// The constructor is package-private, so instances come only from code in
    		// com.elrono.aidc.
    		qrHandle = tHandle;
    	}
    	    	
    	/**
		 * Gets the current value for CodeMark parameter
		 * @return Current CodeMark parameter value
		 * @throws SymbologyException
		 */        	
        public String getCodeMark()
        {
    		try {
    			// Every QrCode parameter is addressed by the symbology byte 85 plus a
    			// per-parameter byte; getter and setter of one parameter must use the same pair,
    			// here 85 and 72.
    			return  DcsProxy.getStringParam(qrHandle,(byte) 85, (byte) 72);
    		} catch (RemoteException e) {
    			// Remote call failures map to code -10 and JSON failures to -11 throughout this
    			// class, so callers can tell transport errors from parse errors by the code alone.
    			throw new SymbologyException(-10,"Failed on QrCode.getCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for ReverseVideo parameter
		 * @return Current ReverseVideo parameter value
		 * @throws SymbologyException
		 */        
        public int getReverseVideo()
        {
    		try {
    			// Expected to hold one of the ReverseVideoType values, since setReverseVideo only
    			// writes 0 to 2.
    			return  DcsProxy.getIntParam(qrHandle,(byte) 85, (byte) 66);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.getReverseVideo:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getReverseVideo: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for UserDefinedSymbologyId parameter
		 * @return Current UserDefinedSymbologyId parameter value
		 * @throws SymbologyException
		 */ 
        public String getUserDefinedSymbologyId()
        {
    		try {
    			// The parameter byte -64 is shared with Plessey's UserDefinedSymbologyId; only the
    			// symbology byte (85 here, 71 there) tells them apart.
    			return  DcsProxy.getSymbologyIdParam(qrHandle,(byte) 85, (byte) -64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.getUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.getUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
    	
        /**
		 * Gets the current value for Enable parameter
		 * @return Current Enable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isEnabled()
        {
    		try {
    			return  DcsProxy.getBooleanParam(qrHandle,(byte) 85, (byte) 64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isEnabled:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isEnabled: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for StructuredAppendEnable parameter
		 * @return Current StructuredAppendEnable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isStructuredAppendEnabled()
        {
    		try {
    			// Parameter bytes 69 and 70 are separate settings: 69 turns structured append on,
    			// 70 controls header transmission.
    			return  DcsProxy.getBooleanParam(qrHandle,(byte) 85, (byte) 69);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isStructuredAppend:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isStructuredAppend: "+e.getMessage());
    		}
        }
    	
        /**
		 * Gets the current value for StructuredAppendHeaderTransmissionEnable parameter
		 * @return Current StructuredAppendHeaderTransmission parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isStructuredAppendHeaderTransmissionEnabled()
        {
    		try {
    			return  DcsProxy.getBooleanParam(qrHandle,(byte) 85, (byte) 70);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.isStructuredAppendHeaderTransmission:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.isStructuredAppendHeaderTransmission: "+e.getMessage());
    		}
        }
            	
        /**
		 * Sets new value for CodeMark parameter
		 * @param codeMark new value
		 * @throws SymbologyException
		 */ 
      public void setCodeMark(String codeMark)
        {
    		try {
    			// CodeMark is written with no length or content check here, unlike
    			// UserDefinedSymbologyId.
    			DcsProxy.setStringParam(qrHandle,(byte) 85, (byte) 72,codeMark);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for Enable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(qrHandle,(byte) 85, (byte) 64,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setEnable:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setEnable: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for ReverseVideo parameter
		 * @param reverseVideo new value
		 * @throws SymbologyException
		 */ 
        public void setReverseVideo(int reverseVideo)
        {
        	try {
        		// The value must lie between NORMAL (0) and AUTOMATIC (2); checkIntRange runs
        		// before the remote write so an out-of-range value such as 3 is rejected without
        		// touching the stored setting.
        		DcsProxy.checkIntRange(reverseVideo,ReverseVideoType.NORMAL,ReverseVideoType.AUTOMATIC,"QrCode.ReverseVideo");
    			DcsProxy.setIntParam(qrHandle,(byte) 85, (byte) 66,reverseVideo);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setReverseVideo:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setReverseVideo: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for StructuredAppendEnable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setStructuredAppendEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(qrHandle,(byte) 85, (byte) 69,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setStructuredAppend:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setStructuredAppend: "+e.getMessage());
    		}
        }
    	
        /**
		 * Sets new value for StructuredAppendHeaderTransmissionEnable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setStructuredAppendHeaderTransmissionEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(qrHandle,(byte) 85, (byte) 70,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setStructuredAppendHeaderTransmission:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setStructuredAppendHeaderTransmission: "+e.getMessage());
    		}
        }
    	
        /**
		 * Sets new value for UserDefinedSymbologyId parameter
		 * @param userDefinedSymbologyId new value
		 * @throws SymbologyException
		 */ 
        public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
        {
        	try {
        		// The symbology ID must be from 0 to 4 characters long; the length check runs
        		// first so a too-long string never reaches setSymbologyIdParam.
        		DcsProxy.checkStringLength(userDefinedSymbologyId,0,4,"QrCode.UserDefinedSymbologyId");
    			DcsProxy.setSymbologyIdParam(qrHandle,(byte) 85, (byte) -64,userDefinedSymbologyId);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on QrCode.setUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on QrCode.setUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
                
        /**
         * Reverse Video type enumerator: normal, inverse or automatic
         */
        public class ReverseVideoType {
        	/**
        	 * No reverse video
             */
        	public static final int NORMAL = 0;
        	/**
        	 * Inverse reverse video
        	 */
            public static final int INVERSE = 1;
            /**
             * Automatic reverse video determination 
             */
            public static final int AUTOMATIC = 2;              
        }
    }

    /**
     * <p>Plessey symbology implementation</p>
     */
    public class Plessey
    {
    	/**
    	 * Handle given at construction and never changed; every call on this object targets it.
    	 */
    	private String plesseyHandle;
    	
    	/**
    	 * Creates a new Plessey object instance. Note: this class is internal.
    	 * @param tHandle handle of the symbology
    	 */
    	Plessey(String tHandle)
    	{
    		plesseyHandle = tHandle;
    	}
        
        /**
		 * Gets the current value for CodeMark parameter
		 * @return Current CodeMark parameter value
		 * @throws SymbologyException
		 */        	
        public String getCodeMark()
        {
    		try {
    			// Every Plessey parameter uses symbology byte 71; getters and setters of the same
    			// parameter share the second byte, here 72.
    			return  DcsProxy.getStringParam(plesseyHandle,(byte) 71, (byte) 72);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getCodeMark: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for Length1 parameter
		 * @return Current Length1 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength1()
        {
    		try {
    			// Length1, Length2 and Length3 use consecutive parameter bytes 80, 81 and 82, with
    			// LengthMode at 83.
    			return  DcsProxy.getIntParam(plesseyHandle,(byte) 71, (byte) 80);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength1:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength1: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for Length2 parameter
		 * @return Current Length2 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength2()
        {
    		try {
    			return  DcsProxy.getIntParam(plesseyHandle,(byte) 71, (byte) 81);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength2:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength2: "+e.getMessage());
    		}
        }
                
        /**
		 * Gets the current value for Length3 parameter
		 * @return Current Length3 parameter value
		 * @throws SymbologyException
		 */ 
        public int getLength3()
        {
    		try {
    			return  DcsProxy.getIntParam(plesseyHandle,(byte) 71, (byte) 82);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLength3:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLength3: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for LengthMode parameter
		 * @return Current LengthMode parameter value
		 * @throws SymbologyException
		 */ 
        public int getLengthMode()
        {
    		try {
    			// Expected to hold a LengthMode value from 0 to 2, since setLengthMode only writes
    			// that range.
    			return  DcsProxy.getIntParam(plesseyHandle,(byte) 71, (byte) 83);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getLengthMode:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getLengthMode: "+e.getMessage());
    		}
        }
                    	
        /**
		 * Gets the current value for UserDefinedSymbologyId parameter
		 * @return Current UserDefinedSymbologyId parameter value
		 * @throws SymbologyException
		 */ 
        public String getUserDefinedSymbologyId()
        {
        	try {
    			return  DcsProxy.getSymbologyIdParam(plesseyHandle,(byte) 71, (byte) -64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.getUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.getUserDefinedSymbologyId: "+e.getMessage());
    		}
        }   	
    	
        /**
		 * Gets the current value for Enable parameter
		 * @return Current Enable parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanParam(plesseyHandle,(byte) 71, (byte) 64);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isEnabled:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isEnabled: "+e.getMessage());
    		}
        }   	
        /**
		 * Gets current state of TransmitCheckDigitEnabled
		 * @return Current TransmitCheckDigitEnabled parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isTransmitCheckDigitEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanParam(plesseyHandle,(byte) 71, (byte) 84);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isTransmitCheckDigit:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isTransmitCheckDigit: "+e.getMessage());
    		}
        }
        
        /**
		 * Gets the current value for UnconventionalStopEnabled parameter
		 * @return Current UnconventionalStopEnabled parameter value
		 * @throws SymbologyException
		 */ 
        public boolean isUnconventionalStopEnabled()
        {
        	try {
    			return  DcsProxy.getBooleanParam(plesseyHandle,(byte) 71, (byte) 67);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.isUnconventionalStop:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.isUnconventionalStop: "+e.getMessage());
    		}
        }
    	    	
        /**
		 * Sets new value for CodeMark parameter
		 * @param codeMark new value
		 * @throws SymbologyException
		 */ 
      public void setCodeMark(String codeMark)
        {
        	try {
    			DcsProxy.setStringParam(plesseyHandle,(byte) 71, (byte) 72,codeMark);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setCodeMark:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setCodeMark: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for Enable parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(plesseyHandle,(byte) 71, (byte) 64,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setEnable:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setEnable: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for Length1 parameter
		 * @param length1 new value
		 * @throws SymbologyException
		 */ 
      public void setLength1(int length1)
        {
    		try {
    			// Each length must fit in 0 to 255; the check comes before the write so a value
    			// such as 256 leaves the stored Length1 unchanged.
    			DcsProxy.checkIntRange(length1,0, 255,"Plessey.Length1");
    			DcsProxy.setIntParam(plesseyHandle,(byte) 71, (byte) 80,length1);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength1:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength1: "+e.getMessage());
    		}
        }
      
        /**
		 * Sets new value for Length2 parameter
		 * @param length2 new value
		 * @throws SymbologyException
		 */ 
      public void setLength2(int length2)
        {
    		try {
    			// Same 0 to 255 bound as Length1, checked before the write.
    			DcsProxy.checkIntRange(length2,0, 255,"Plessey.Length2");
    			DcsProxy.setIntParam(plesseyHandle,(byte) 71, (byte) 81,length2);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength2:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength2: "+e.getMessage());
    		}
        }      
        
        /**
		 * Sets new value for Length3 parameter
		 * @param length3 new value
		 * @throws SymbologyException
		 */ 
      public void setLength3(int length3)
        {
    		try {
    			// Same 0 to 255 bound as Length1 and Length2, checked before the write.
    			DcsProxy.checkIntRange(length3,0, 255,"Plessey.Length3");
    			DcsProxy.setIntParam(plesseyHandle,(byte) 71, (byte) 82,length3);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLength3:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLength3: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for LengthMode parameter
		 * @param lengthMode new value
		 * @throws SymbologyException
		 */ 
        public void setLengthMode(int lengthMode)
        {
    		try {
    			// Valid modes run from LENGTH_1_MINIMUM (0) to LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM
    			// (2), so adding a new LengthMode constant beyond 2 also needs this upper bound
    			// moved.
    			DcsProxy.checkIntRange(lengthMode,LengthMode.LENGTH_1_MINIMUM,LengthMode.LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM,"Plessey.LengthMode");
    			DcsProxy.setIntParam(plesseyHandle,(byte) 71, (byte) 83,lengthMode);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setLengthMode:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setLengthMode: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for TransmitCheckDigitEnabled
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setTransmitCheckDigitEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(plesseyHandle,(byte) 71, (byte) 84,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setTransmitCheckDigit:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setTransmitCheckDigit: "+e.getMessage());
    		}
        }
                
        /**
		 * Sets new value for UserDefinedSymbologyId parameter
		 * @param userDefinedSymbologyId new value
		 * @throws SymbologyException
		 */ 
        public void setUserDefinedSymbologyId(String userDefinedSymbologyId)
        {
        	try {
        		// Same 0 to 4 character limit as for QrCode; the label passed here is
        		// "Plessey.setUserDefinedSymbologyId", not the bare parameter name used by the
        		// other range checks.
        		DcsProxy.checkStringLength(userDefinedSymbologyId,0,4,"Plessey.setUserDefinedSymbologyId");
    			DcsProxy.setSymbologyIdParam(plesseyHandle,(byte) 71, (byte) -64,userDefinedSymbologyId);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setUserDefinedSymbologyId:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setUserDefinedSymbologyId: "+e.getMessage());
    		}
        }
        
        /**
		 * Sets new value for UnconventionalStopEnabled parameter
		 * @param enable new value
		 * @throws SymbologyException
		 */ 
        public void setUnconventionalStopEnable(boolean enable)
        {
        	try {
    			DcsProxy.setBooleanParam(plesseyHandle,(byte) 71, (byte) 67,enable);
    		} catch (RemoteException e) {
    			throw new SymbologyException(-10,"Failed on Plessey.setUnconventionalStop:"+e.getMessage());
    		} catch (JSONException e) {
    			throw new SymbologyException(-11,"Failed on Plessey.setUnconventionalStop: "+e.getMessage());
    		}
        }
                        
        /**
         * Length mode type enumerator
         */
        public class LengthMode {
        	/**
        	 * Length 1 is the minimum allowed
             */
        	public static final int LENGTH_1_MINIMUM = 0;
        	/**
        	 * Length must equal one of the fixed lengths 1, 2 or 3
        	 */
            public static final int LENGTH_1_2_3_FIXED = 1;
            /**
             * Length 1 is the minimum and length 2 is the maximum allowed
             */
            public static final int LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM = 2;              
        }
    }
        
}
