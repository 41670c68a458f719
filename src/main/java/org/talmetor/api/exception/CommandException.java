/*
 * Checked exception that carries only a message string, nothing else.
 */
package org.talmetor.api.exception;

public final class CommandException extends Exception {
    public CommandException(String message) {
        super(message);
    }
}
