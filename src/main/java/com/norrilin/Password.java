package com.norrilin;

/**
 * Base of the tag passwords (Gen2.Gen2Password).
 */
public abstract class Password {
}
