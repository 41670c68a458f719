// Stand-in for CommandAPI's dev.jorel.commandapi.arguments.Argument: a node that reads one typed word.
package dev.jorel.commandapi.arguments;

import dev.jorel.commandapi.Executable;

public abstract class Argument<T> extends Executable<Argument<T>> {
    protected Argument(String nodeName) { super(nodeName); }

    /** The value of a typed word; IllegalArgumentException, with the message for the sender, when it does not fit. */
    public abstract T parse(String word);
}
