package com.elrono.aidc;

import android.os.RemoteException;

import org.json.JSONException;

/**
 * Groups the per-symbology setting classes. Each inner class is non-static, so it can only be
 * created through an instance of Symbology, and its package-private constructor keeps creation
 * inside this package.
 */
public class Symbology
{
	/**
	 * Each inner class declares its own handle field, which hides this one. The inner methods
	 * always use the handle given to their own constructor, never this field.
	 */
	private String handle = null;

	/**
	 * Settings for GS1 DataBar Omnidirectional. Every call here passes the same first byte, 79,
	 * which it shares with the Limited and Expanded classes. The second byte selects the setting.
	 */
	public class Gs1DataBarOmniDirectional
    {
		private String handle = null;    	
    	
    	/**
    	 * The handle is stored as given, with no null check. It is passed unchanged on every proxy
    	 * call.
    	 */
    	Gs1DataBarOmniDirectional(String aHandle)
    	{
	        handle = aHandle;
    	}

        /**
         * Reads the enable flag at pair (79, 64). setEnable writes the same pair, so a change to
         * one pair must be made to both.
         */
        public boolean isEnabled()
        {
            try
            {
            	// A RemoteException is rethrown with code -10 and a JSONException with code -11.
            	// All methods in this file keep that mapping. SymbologyException is thrown without
            	// a throws clause, so callers get an unchecked exception rather than a checked
            	// one.
            	return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 64);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.isEnabled:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.isEnabled: " + e.getMessage());
            }
	    }
        
        public void setEnable(boolean aState)
        {
            try
            {
            	// Writes to the same pair that isEnabled reads.
            	DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 64, aState);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setEnable:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setEnable: " + e.getMessage());
            }
        }

        /**
         * Code mark setting at second byte 72. The Limited and Expanded classes use 73 and 74
         * under the same first byte, so these must stay distinct.
         */
        public void setCodeMark(String aCodeMark) 
        {
            try
            {
            	// The code mark string is passed on unchanged, with no local length check, unlike
            	// the user-defined symbology id.
            	DcsProxy.setCodeMarkValue(handle, (byte) 79, (byte) 72, aCodeMark);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setCodeMark:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setCodeMark: " + e.getMessage());
            }  
        }

        public String getCodeMark()
        {
            try
            {
            	return DcsProxy.getCodeMarkValue(handle, (byte) 79, (byte) 72);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.getCodeMark:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.getCodeMark: " + e.getMessage());
            }  
        }   
        
        /**
         * The id length is checked against the bounds 0 and 4 before anything is sent. The check
         * comes before the write so that, if it rejects the value, no remote call is made.
         */
        public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
        {
            try
            {
                // The last argument is a label that identifies this setting if the check fails.
                DcsProxy.checkStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarOmniDirectional.setUserDefinedSymbologyId");
                
                // (byte) -64 is a negative byte literal. The three DataBar classes use -64, -63
                // and -62 under first byte 79, and the getter below must use the same value.
                DcsProxy.setStringValue(handle, (byte) 79, (byte) -64, aUserDefinedSymbologyId);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.setUserDefinedSymbologyId:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.setUserDefinedSymbologyId: " + e.getMessage());
            }  
	    }
        
        public String getUserDefinedSymbologyId()
	    {
            try
            {
                return DcsProxy.getStringValue(handle, (byte) 79, (byte) -64);
            }
            catch (RemoteException e)
			{
                throw new SymbologyException(-10, "Failed on Gs1DataBarOmniDirectional.getUserDefinedSymbologyId:" + e.getMessage());
            }
            catch (JSONException e)
			{
            	throw new SymbologyException(-11, "Failed on Gs1DataBarOmniDirectional.getUserDefinedSymbologyId: " + e.getMessage());
            }  
        }
    }

      /**
       * Settings for GS1 DataBar Limited. It has the same shape as the Omnidirectional class, but
       * its second bytes are offset by one: 65, 73 and -63.
       */
      public class Gs1DataBarLimited
	  {
          private String handle = null;
          
          /**
           * The handle is stored as given and is not checked.
           */
          Gs1DataBarLimited(String aHandle)
          {
              handle = aHandle;
          }

          /**
           * Reads the pair (79, 65) that setEnable writes.
           */
          public boolean isEnabled()
          {
              try
              {
            	  return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 65);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.isEnabled:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.isEnabled: " + e.getMessage());
              }
	      }
          
          public void setEnable(boolean aState)
          {
              try
              {
            	  DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 65, aState);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setEnable:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setEnable: " + e.getMessage());
              }
          }

          public void setCodeMark(String aCodeMark) 
          {
              try
              {
            	  // Second byte 73 keeps this code mark separate from Omnidirectional (72) and
            	  // Expanded (74).
            	  DcsProxy.setCodeMarkValue(handle, (byte) 79, (byte) 73, aCodeMark);
              }
              catch (RemoteException e)
              {
          		 throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setCodeMark:" + e.getMessage());
              }
              catch (JSONException e)
		   	  {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setCodeMark: " + e.getMessage());
		   	  }   
          }

          public String getCodeMark()
          {
              try
              {
            	  return DcsProxy.getCodeMarkValue(handle, (byte) 79, (byte) 73);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.getCodeMark:" + e.getMessage());
              }
              catch (JSONException e)
		   	  {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.getCodeMark: " + e.getMessage());
		   	  }   
          }   
          
          /**
           * The id is limited by the same 0 to 4 bounds as the other classes. The length is
           * checked before the remote write.
           */
          public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
          {
              try
              {
                  DcsProxy.checkStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarLimited.UserDefinedSymbologyId");
                  
                  // Must match the getter's (79, -63).
                  DcsProxy.setStringValue(handle, (byte) 79, (byte) -63, aUserDefinedSymbologyId);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.setUserDefinedSymbologyId:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.setUserDefinedSymbologyId: " + e.getMessage());
              }  
		  }
          
          public String getUserDefinedSymbologyId()
		  {
              try
              {
                  return DcsProxy.getStringValue(handle, (byte) 79, (byte) -63);
              }
              catch (RemoteException e)
              {
                  throw new SymbologyException(-10, "Failed on Gs1DataBarLimited.getUserDefinedSymbologyId:" + e.getMessage());
              }
              catch (JSONException e)
              {
              	throw new SymbologyException(-11, "Failed on Gs1DataBarLimited.getUserDefinedSymbologyId: " + e.getMessage());
              }  
          }
      }

        /**
         * Settings for GS1 DataBar Expanded. Its second bytes are 66, 74 and -62 under the shared
         * first byte 79.
         */
        public class Gs1DataBarExpanded
		{
        	private String handle = null;
        	        	    	
        	/**
        	 * The handle is stored as given and is not checked.
        	 */
        	Gs1DataBarExpanded(String aHandle)
        	{
                handle = aHandle;
        	}

            public boolean isEnabled()
            {
                try
                {
                    // Reads the pair (79, 66) that setEnable writes.
                    return DcsProxy.getBooleanValue(handle, (byte) 79, (byte) 66);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.isEnabled:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.isEnabled: " + e.getMessage());
                }
	        }
            
            public void setEnable(boolean aState)
            {
                try
                {
                    DcsProxy.setBooleanValue(handle, (byte) 79, (byte) 66, aState);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setEnable:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setEnable: " + e.getMessage());
                }
            }

            public void setCodeMark(String aCodeMark) 
            {
                try
                {
                    // Second byte 74 is unique among the three DataBar code marks.
                    DcsProxy.setCodeMarkValue(handle, (byte) 79, (byte) 74, aCodeMark);
                }
                catch (RemoteException e)
                {
            		 throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setCodeMark: " + e.getMessage());
			   	 } 
            }

            public String getCodeMark()
            {
                try
                {
                    return DcsProxy.getCodeMarkValue(handle, (byte) 79, (byte) 74);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.getCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.getCodeMark: " + e.getMessage());
			   	 } 
            }   
            
            public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
            {
                try
                {
                    // The length is checked before the remote write, so a rejected id is never
                    // sent.
                    DcsProxy.checkStringLength(aUserDefinedSymbologyId, 0, 4, "Gs1DataBarExpanded.UserDefinedSymbologyId");

                    // Must match the getter's (79, -62).
                    DcsProxy.setStringValue(handle, (byte) 79, (byte) -62, aUserDefinedSymbologyId);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.setUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.setUserDefinedSymbologyId: " + e.getMessage());
                }  
	        }
            
            public String getUserDefinedSymbologyId()
	        {
                try
                {
                    return DcsProxy.getStringValue(handle, (byte) 79, (byte) -62);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Gs1DataBarExpanded.getUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Gs1DataBarExpanded.getUserDefinedSymbologyId: " + e.getMessage());
                }  
            }
        }

        /**
         * Telepen settings use first byte 73. The second bytes 64, 72 and -64 repeat the
         * Omnidirectional ones, so the first byte is what keeps these settings apart.
         */
        public class Telepen
		{
                        
            /**
             * The constructor appears before the handle declaration. The field's "= null"
             * initializer runs before this body, so the assigned handle is not overwritten.
             */
            Telepen(String aHandle)
        	{
                handle = aHandle;
        	}
            
            private String handle = null;
            
            /**
             * Allowed values for setFormat. They match the 0 to 1 range checked there, so adding a
             * constant means widening that check too.
             */
            public class Format 
            {
                public final static int ASCII = 0;
                public final static int NUMERIC = 1;
            }
            

            /**
             * Allowed values for setLengthMode. They match the 0 to 2 range checked there. The
             * names suggest how the Length1 to Length3 settings are used, but the code itself does
             * not tie them together.
             */
            public class LengthMode
            {
                public final static int LENGTH_1_MINIMUM = 0;
                public final static int LENGTH_1_2_3_FIXED = 1;
                public final static int LENGTH_1_MUNIMUM_LENGTH_2_MAXIMUM = 2;
            }
        

	        /**
	         * Reads the pair (73, 64) that setEnable writes.
	         */
	        public boolean isEnabled()
	        {
                try
                {
                    return DcsProxy.getBooleanValue(handle, (byte) 73, (byte) 64);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.isEnabled:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.isEnabled: " + e.getMessage());
			   	 } 
	        }
        
	        
	        public void setEnable(boolean aState)
	        {
                try
                {
                	DcsProxy.setBooleanValue(handle, (byte) 73, (byte) 64, aState);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setEnable:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setEnable: " + e.getMessage());
			   	 } 
            }
        
	        /**
	         * Format is stored at (73, 88). The value is checked against 0 and 1, matching the
	         * Format constants, before it is sent.
	         */
	        public void setFormat(int aFormat)
	        {
                try
                {
                    // The label "Telepen.Format" identifies this check if it fails.
                    DcsProxy.checkIntRange(aFormat, 0, 1, "Telepen.Format");
                    
                    DcsProxy.setIntValue(handle, (byte) 73, (byte) 88, aFormat);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setFormat:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setFormat: " + e.getMessage());
			   	 } 
            }
        
	        /**
	         * Returns whatever integer is stored. It is not checked against the Format constants.
	         */
	        public int getFormat()
	        {
                try
                {
                    return DcsProxy.getIntValue(handle, (byte) 73, (byte) 88);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getFormat:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getFormat: " + e.getMessage());
			   	 } 
            }

	        /**
	         * Length mode is stored at (73, 83). The value is checked against 0 and 2, matching
	         * the LengthMode constants.
	         */
	        public void setLengthMode(int aLengthMode)
	        {
                try
                {
                    DcsProxy.checkIntRange(aLengthMode, 0, 2, "Telepen.LengthMode");

                    DcsProxy.setIntValue(handle, (byte) 73, (byte) 83, aLengthMode);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLengthMode:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setLengthMode: " + e.getMessage());
			   	 } 
            }
    
	        /**
	         * Returns the stored value without checking it against the LengthMode constants.
	         */
	        public int getLengthMode()
	        {
                try
                {
                    return DcsProxy.getIntValue(handle, (byte) 73, (byte) 83);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLengthMode:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getLengthMode: " + e.getMessage());
			   	 } 
            }

	        /**
	         * Length1, Length2 and Length3 use consecutive second bytes 80, 81 and 82, and each is
	         * checked against 0 to 255, the range of one unsigned byte. Each value is checked on
	         * its own; nothing here compares one length with another or with the length mode.
	         */
	        public void setLength1(int aLength1)
	        {
                try
                {
                    DcsProxy.checkIntRange(aLength1, 0, 255, "Telepen.Length1");

                    DcsProxy.setIntValue(handle, (byte) 73, (byte) 80, aLength1);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength1:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength1: " + e.getMessage());
                }
          }
          
	        /**
	         * Reads the same pair (73, 80) that setLength1 writes.
	         */
	        public int getLength1()
	        {
                try
                {
                    return DcsProxy.getIntValue(handle, (byte) 73, (byte) 80);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength1:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength1: " + e.getMessage());
                }
            }

	        /**
	         * Checked against the same 0 to 255 bounds as Length1, at second byte 81.
	         */
	        public void setLength2(int aLength2)
	        {
                try
                {
                    DcsProxy.checkIntRange(aLength2, 0, 255, "Telepen.Length2");

                    DcsProxy.setIntValue(handle, (byte) 73, (byte) 81, aLength2);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength2:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength2: " + e.getMessage());
                }
            }
     
	        public int getLength2()
	        {
                try
                {
                    return DcsProxy.getIntValue(handle, (byte) 73, (byte) 81);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength2:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength2: " + e.getMessage());
                }
            }

	        /**
	         * Checked against the same 0 to 255 bounds, at second byte 82.
	         */
	        public void setLength3(int aLength3)
	        {
                try
                {
                    DcsProxy.checkIntRange(aLength3, 0, 255, "Telepen.Length3");
                    
                    DcsProxy.setIntValue(handle, (byte) 73, (byte) 82, aLength3);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setLength3:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.setLength3: " + e.getMessage());
                }
            } 
            
	        public int getLength3()
	        {
                try
                {
                    return DcsProxy.getIntValue(handle, (byte) 73, (byte) 82);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getLength3:" + e.getMessage());
                }
                catch (JSONException e)
                {
                	throw new SymbologyException(-11, "Failed on Telepen.getLength3: " + e.getMessage());
                }
            }

	        /**
	         * The code mark string is sent as is, with no local length check.
	         */
	        public void setCodeMark(String aCodeMark) 
	        {
                try
                {
                    DcsProxy.setCodeMarkValue(handle, (byte) 73, (byte) 72, aCodeMark);
                }
                catch (RemoteException e)
                {
            		throw new SymbologyException(-10, "Failed on Telepen.setCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
		   	 	{
                throw new SymbologyException(-11, "Failed on Telepen.setCodeMark: " + e.getMessage());
		   	 	} 
	        }
	            
	        public String getCodeMark()
	        {
                try
                {
                    return DcsProxy.getCodeMarkValue(handle, (byte) 73, (byte) 72);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getCodeMark:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getCodeMark: " + e.getMessage());
			   	 } 
            }
	        
	        /**
	         * The id is held to the same 0 to 4 bounds as the DataBar ids and is checked before
	         * the write.
	         */
	        public void setUserDefinedSymbologyId(String aUserDefinedSymbologyId)
	        {
                try
                {
                    DcsProxy.checkStringLength(aUserDefinedSymbologyId, 0, 4, "Telepen.UserDefinedSymbologyId");

                    DcsProxy.setStringValue(handle, (byte) 73, (byte) -64, aUserDefinedSymbologyId);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.setUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.setUserDefinedSymbologyId: " + e.getMessage());
			   	 } 
	        }
	            
	        /**
	         * Reads the pair (73, -64) that setUserDefinedSymbologyId writes.
	         */
	        public String getUserDefinedSymbologyId()
	        {
                try
                {
                    return DcsProxy.getStringValue(handle, (byte) 73, (byte) -64);
                }
                catch (RemoteException e)
                {
                    throw new SymbologyException(-10, "Failed on Telepen.getUserDefinedSymbologyId:" + e.getMessage());
                }
                catch (JSONException e)
			   	 {
                 throw new SymbologyException(-11, "Failed on Telepen.getUserDefinedSymbologyId: " + e.getMessage());
			   	 } 
            }
            
        }
    	
	}
