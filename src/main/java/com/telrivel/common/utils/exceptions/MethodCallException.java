package com.telrivel.common.utils.exceptions;

/** Thrown by a method that must not be called on this class. */
public class MethodCallException extends RuntimeException {
    public MethodCallException(String message) {
        super(message);
    }
}
