package com.zebra.ASCII_SDK;

/**
 * Reads the nodes of a reply. A reply is split on "." into nodes such as "state 1": the node's
 * name is its first word and its value the text after it.
 */
public class ASCIIUtil {

    /**
     * Returns the value of the first node with this name, "" when it has none, or null when no node
     * has the name.
     */
    public static String GetNodeValue(String[] nodes, String name) {
        for (String node : nodes) {
            String trimmed = node.trim();
            // Matching only the bare name or the name plus a space keeps "state" from matching a
            // node "stateX 1".
            if (trimmed.equals(name) || trimmed.startsWith(name + " ")) {
                // " state 1 " with name "state" gives "1"; a bare "state" gives "".
                return trimmed.substring(name.length()).trim();
            }
        }
        return null;
    }

    /**
     * A node with no value still counts as present, since its value is "" rather than null.
     */
    public static boolean IsNodePresent(String[] nodes, String name) {
        return GetNodeValue(nodes, name) != null;
    }

    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * Converts a node value to the named type: "int" gives an Integer, or null when the text is not
     * a number. Other types keep the text.
     */
    public static Object ParseValueTypeFromString(String value, String type, String format) {
        if ("int".equals(type)) {
            try {
                // Surrounding spaces are allowed. "12a", or a number outside int's range, gives
                // null. value must not be null here.
                return Integer.valueOf(value.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return value;
    }
}
