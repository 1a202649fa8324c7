package com.draritra.sw.util;

import com.glide.collections.StringMap;
import com.glide.util.StringUtil;

public class CommandParserUtil {

    /**
     * Splits the command line on whitespace. The first token is always part of the command; the command
     * extends up to the first following token that starts with '-' or '/', and the remaining tokens are
     * the parameters.
     * <p>
     * Returns a map with the keys "command" and "parameters".
     */
    public static StringMap splitCommandLineForUnix(String commandLine) {
        // Leading and trailing whitespace is trimmed before splitting, so the first token is never
        // empty. Null input throws NullPointerException.
        String[] parts = commandLine.trim().split("\\s+");

        // Starts at 1 so a first token beginning with '/', such as "/usr/bin/ls", stays the
        // command. Example: "/usr/bin/ls -la /tmp" gives command "/usr/bin/ls" and parameters "-la
        // /tmp".
        int j = 1;
        for (; j < parts.length; j++) {
            char c = parts[j].charAt(0);
            if (c == '-' || c == '/') break;
        }

        StringBuilder command = new StringBuilder();
        for (int k = 0; k < j; k++) {
            command.append(parts[k]);
            if (k != j - 1) {
                command.append(" ");
            }
        }
        String commandStr = command.toString();

        StringBuilder parameters = new StringBuilder();
        for (int i = j; i < parts.length; i++) {
            parameters.append(parts[i]);
            if (i != parts.length - 1) {
                parameters.append(" ");
            }
        }
        String parametersStr = parameters.toString();

        if (StringUtil.notNil(commandStr)) {
            commandStr = commandStr.trim();
        }
        if (StringUtil.notNil(parametersStr)) {
            parametersStr = parametersStr.trim();
        }

        StringMap data = new StringMap();
        data.put("command", commandStr);
        data.put("parameters", parametersStr);

        return data;
    }
}
