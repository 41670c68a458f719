/*
 * Checked exception with only a message; RegisterCheck.register catches and prints it.
 */
package org.talmetor.api.exception;

public final class TalmetorException extends Exception {
    public TalmetorException(String message) {
        super(message);
    }
}
