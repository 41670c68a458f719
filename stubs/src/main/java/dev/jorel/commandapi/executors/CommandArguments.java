// Stand-in for CommandAPI's dev.jorel.commandapi.executors.CommandArguments: the parsed values by node name.
package dev.jorel.commandapi.executors;

import java.util.Map;

public class CommandArguments {
    private final Map<String, Object> values;

    public CommandArguments(Map<String, Object> values) { this.values = values; }

    public Object get(String nodeName) { return values.get(nodeName); }
}
