/*
 * Reports that no SIBS printer is present and fails every print request, so callers should check
 * the printer queries before printing.
 */
package pt.sibs;

import android.app.Application;

/**
 *
 * SIBS dummy printer implementation for builds without SIBS support
 *
 */
public class printSIBS {
    
    public static boolean IsSIBSPrinter() {
        return false;
    }
    public static boolean IsSIBSCastleSaturn1000F2() {
        return false;
    }
    public static void printFile(Application app, String filename) throws Exception {
        // Callers must handle this exception.
        throw new Exception("SIBS printing not available.\r\nThis is not SIBS compilation."); 
    }    
}
