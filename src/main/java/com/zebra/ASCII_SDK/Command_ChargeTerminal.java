/*
 * Builds and parses the chargeterminal command, whose optional .en node enables the feature with 1
 * or disables it with 0.
 */
package com.zebra.ASCII_SDK;

import java.util.Locale;

public class Command_ChargeTerminal extends Command {
    public final static String commandName = "chargeterminal";
    /**
     * -1 is the unset default, and ToString then emits only "chargeterminal". After setEnable it
     * gives "chargeterminal .en 1".
     */
    private int enableState = -1; // 0 disable, 1 enable


    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_CHARGETERMINAL;
    }

    @Override
    public String ToString() {
        StringBuilder commandAsString = new StringBuilder();
        commandAsString.append(commandName.toLowerCase(Locale.ENGLISH));
        if (enableState == 1)
            commandAsString.append(" .en 1".toLowerCase(Locale.ENGLISH));
        if (enableState == 0)
            commandAsString.append(" .en 0".toLowerCase(Locale.ENGLISH));

        return commandAsString.toString();
    }

    @Override
    public void FromString(String partialInput) {
        // Only text before the first comma is split on dots and searched for an en node, and the
        // parsed value is cast to Integer. A missing or blank value leaves enableState unchanged.
        String enable = ASCIIUtil.GetNodeValue(partialInput.split(",")[0].split("\\."), "en");
        if (!ASCIIUtil.isNullOrBlank(enable))
            enableState = (Integer) ASCIIUtil.ParseValueTypeFromString(enable, "int", "");
    }

    public void setDisable(){
        enableState = 0;
    }

    public void setEnable(){
        enableState = 1;
    }
}
