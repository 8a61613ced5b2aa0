package com.zebra.ASCII_SDK;

/**
 * A command for the reader: ToString gives the text that is sent, FromString reads a reply.
 */
public abstract class Command {
    public abstract COMMAND_TYPE getCommandType();

    public abstract String ToString();

    public abstract void FromString(String partialInput);
}
