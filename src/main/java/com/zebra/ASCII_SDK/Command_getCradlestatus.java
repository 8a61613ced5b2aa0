/*
 * Builds the fixed "getcradlestatus .cradle" query and records whether a reply contains a cradle
 * node.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_getCradlestatus extends Command {

    public final static String commandName = "getcradlestatus";
    private Map<String,Boolean> setFlags = new HashMap<String, Boolean>();
    private boolean cradlePresent;

    public COMMAND_TYPE getCommandType(){ return COMMAND_TYPE.CRADLE_STATUS; }

    public Command_getCradlestatus(){}


    public void FromString(String s){

        // Only text before the first comma is examined, and cradlePresent is overwritten on every
        // call: true when the node is present, otherwise false.
        String[] args = s.split(",")[0].split("\\.");
        if(ASCIIUtil.IsNodePresent(args,"cradle")) {
            this.cradlePresent = true;
            return;
        } else {
            this.cradlePresent  =false;
        }
    }

    @Override
    public String ToString() {
        String command = commandName.toString().toLowerCase(Locale.ENGLISH);
        // The output never varies: it is always "getcradlestatus .cradle".
        command = command + " .cradle".toLowerCase(Locale.ENGLISH);
        return command;
    }

    public boolean getCradlestatus(){ return cradlePresent; }
}
