/*
 * Builds and parses the setpowerstate command, which carries one integer state.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_SetPowerState extends Command{
    public final static String commandName = "SetPowerState";

    private int state;

    /**
     * state is emitted only once its flag is true, so the default 0 never appears unset. The
     * constructor seeds the key so the unboxing in ToString never meets null.
     */
    private Map<String, Boolean> setFlags = new HashMap<String, Boolean>();

    public Command_SetPowerState() {
        setFlags.put("state", false);
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    public String ToString()
    {
        StringBuilder commandAsString = new StringBuilder();
        // The name is lowercased, so setstate(2) yields "setpowerstate .state 2" and an unset
        // command yields "setpowerstate".
        commandAsString.append(commandName.toLowerCase(Locale.ENGLISH));

        if(setFlags.get("state"))
        {
            commandAsString.append(" " + ".state" .toLowerCase(Locale.ENGLISH)+ " ");
            commandAsString.append((state));
        }

        return commandAsString.toString();
    }

    @Override
    public void FromString(String partialInput) {
        String[] args = partialInput.split(",")[0].split("\\.");

        String state = ASCIIUtil.GetNodeValue(args,"state");
        // A missing or blank state node leaves both the value and the flag as they were.
        if(!ASCIIUtil.isNullOrBlank(state)) {
            this.state = (Integer)ASCIIUtil.ParseValueTypeFromString(state, "int", "");
            this.setFlags.put("state",true);
            return ;
        }
    }

    public int getstate()
    {
        return this.state;
    }

    public void setstate(int value)
    {
        this.setFlags.put("state", true);
        this.state = value;
    }

}
