package com.googlecode.garraria;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Facade of the garraria library. Provides the entry point to pinging hosts.
 */
public class Ping {

    /** executes a ping statement.
     * <br />
     * <br />Parses the result and returns it as an PingResult.
     *
     * @return A filled PingResult, or null if the execution failed.
     * @param args the request parameters for ping
     */
    public static PingResult ping(PingArguments args, Backend backend) {
    	// Any exception from starting the process, reading its output or parsing the lines ends
    	// here, so callers get null instead of a result.
    	try {
		Log.d("KALIPSO",args.getCommand());
    		Process process = Runtime.getRuntime().exec(args.getCommand());
   		BufferedReader reader = new BufferedReader( new InputStreamReader(process.getInputStream()));
	      List<String> lines = new ArrayList<String>();
    		String line = "";
    		// Reads standard output until end of stream, so the loop returns only after ping
    		// closes its output.
    		while ((line = reader.readLine())!= null) {              
           	lines.add(line);
		System.out.println(line);    
		}
    		// The process is destroyed only after all lines have been collected; the backend then
    		// parses the list.
    		process.destroy();
		return backend.getResult(lines);
		}
	catch (Exception e)
		{
		e.printStackTrace();
		return null;
		}
	}

    /** list of different ping backends.
     */
    public enum Backend {

        /** a ping backend for Unix systems.
         */
        UNIX {

            @Override
            public PingResult getResult(List result) {
                // Each call builds a new result from the collected output lines.
                return new UnixPingResult(result);
            }

        };

        /** generates a result object from the process execution result.
         *
         * @return the result as a filled PingResult.
         * @param result the output of the process execution
         */
        public abstract PingResult getResult(List<String> result);
    }

}
