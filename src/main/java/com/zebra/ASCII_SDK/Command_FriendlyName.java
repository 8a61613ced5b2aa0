/*
 * Builds the cmfriendlyname command in either its set or its get form, and reads a friendly name
 * back from a reply.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_FriendlyName extends Command {
    public final static String commandName = "cmfriendlyname";

    private String friendlyName;

    /**
     * The constructor sets the friendlyName flag to false. It becomes true only through
     * setFriendlyName or a parsed setcmfriendlyname node, and it decides which form ToString
     * builds.
     */
    private Map<String, Boolean> setFlags = new HashMap<String, Boolean>();

    public Command_FriendlyName() {
        setFlags.put("friendlyName", false);
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    @Override
    public String ToString() {
        StringBuilder commandAsString = new StringBuilder();
        commandAsString.append(commandName.toLowerCase(Locale.ENGLISH));

        // With the flag set, name X gives "cmfriendlyname .sn X". Otherwise the result is
        // "cmfriendlyname .gn " with a trailing space.
        if (setFlags.get("friendlyName")) {
            commandAsString.append(" " + ".sn".toLowerCase(Locale.ENGLISH) + " ");
            commandAsString.append(friendlyName);
        } else {
            commandAsString.append(" " + ".gn".toLowerCase(Locale.ENGLISH) + " ");
        }

        return commandAsString.toString();
    }

    @Override
    public void FromString(String partialInput) {
        String[] args = partialInput.split(",")[0].split("\\.");

        String friendlyName = ASCIIUtil.GetNodeValue(args, "setcmfriendlyname");
        if (!ASCIIUtil.isNullOrBlank(friendlyName)) {
            this.setFlags.put("friendlyName", true);
            this.friendlyName = friendlyName;
        }
        // A getcmfriendlyname value replaces the stored name but leaves the flag alone, so
        // ToString keeps the form it had.
        friendlyName = ASCIIUtil.GetNodeValue(args, "getcmfriendlyname");
        if (!ASCIIUtil.isNullOrBlank(friendlyName)) {
            this.friendlyName = friendlyName;
        }
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.setFlags.put("friendlyName", true);
        this.friendlyName = friendlyName;
    }

}
