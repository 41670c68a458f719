// Stand-in for CommandAPI's dev.jorel.commandapi.arguments.IntegerArgument: a whole number from min to max.
package dev.jorel.commandapi.arguments;

public class IntegerArgument extends Argument<Integer> {
    private final int min;
    private final int max;

    public IntegerArgument(String nodeName, int min, int max) {
        super(nodeName);
        this.min = min;
        this.max = max;
    }

    @Override
    public Integer parse(String word) {
        final int value;
        try {
            // Integer.parseInt also accepts a leading plus sign, which brigadier's integer reader
            // rejects.
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid integer: " + word);
        }
        if (value < min) throw new IllegalArgumentException("Integer must not be less than " + min + ", found " + value);
        if (value > max) throw new IllegalArgumentException("Integer must not be more than " + max + ", found " + value);
        return value;
    }
}
