// Stand-in for CommandAPI's dev.jorel.commandapi.arguments.LiteralArgument: one fixed word.
package dev.jorel.commandapi.arguments;

public class LiteralArgument extends Argument<String> {
    public LiteralArgument(String literal) { super(literal); }

    @Override
    public String parse(String word) {
        if (!word.equals(getName())) throw new IllegalArgumentException("Incorrect argument for command: " + word);
        // Unlike CommandAPI's unlisted literals, this word is kept among the parsed values.
        return word;
    }
}
