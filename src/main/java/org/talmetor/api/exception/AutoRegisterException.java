/*
 * Checked exception that carries only a message string, nothing else.
 */
package org.talmetor.api.exception;

public final class AutoRegisterException extends Exception {
    public AutoRegisterException(String message) {
        super(message);
    }
}
