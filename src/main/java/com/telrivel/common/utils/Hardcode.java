package com.telrivel.common.utils;

/** Marks a value that is written into the code instead of coming from the server. */
public @interface Hardcode {
}
