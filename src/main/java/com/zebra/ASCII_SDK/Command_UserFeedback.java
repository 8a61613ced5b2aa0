/*
 * Builds and parses the userfeedback command, which carries one integer profile.
 */
package com.zebra.ASCII_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_UserFeedback extends Command {
    public final static String commandName = "UserFeedback";

    private int profile;

    /**
     * The constructor seeds the profile key with false, so ToString can unbox it safely before any
     * profile is set.
     */
    private Map<String, Boolean> setFlags = new HashMap<String, Boolean>();

    public Command_UserFeedback(){
        setFlags.put("profile",false);
    }

    public COMMAND_TYPE getCommandType(){
        return  COMMAND_TYPE.COMMAND_USERFEEDBACK;
    }

    public String ToString()
    {
        StringBuilder commandAsString = new StringBuilder();
        commandAsString.append(commandName.toLowerCase(Locale.ENGLISH));
        // setprofile(3) gives "userfeedback .profile 3", and without a profile the result is just
        // "userfeedback".
        if(setFlags.get("profile"))
        {
            commandAsString.append(" " + ".profile" .toLowerCase(Locale.ENGLISH)+ " ");
            commandAsString.append((profile));
        }

        return commandAsString.toString();
    }

    @Override
    public void FromString(String partialInput) {
        // Only text before the first comma is split on dots and searched for a profile node. When
        // the node is absent or blank, nothing changes.
        String[] args = partialInput.split(",")[0].split("\\.");

        String profile = ASCIIUtil.GetNodeValue(args,"profile");
        if(!ASCIIUtil.isNullOrBlank(profile)) {
            this.profile = (Integer)ASCIIUtil.ParseValueTypeFromString(profile, "int", "");
            this.setFlags.put("profile",true);
            return ;
        }
    }

    public int getprofile()
    {
        return this.profile;
    }

    public void setprofile(int value)
    {
        this.setFlags.put("profile", true);
        this.profile = value;
    }

}
