/*
 * Checked exception with only a message, so callers must catch or declare it.
 */
package com.adform.adformtrackingsdk.exceptions;

/**
 * Thrown when a track point request cannot be built (missing parts, encoding errors).
 */
public class BuildException extends Exception {

    public BuildException(String message) {
        super(message);
    }
}
