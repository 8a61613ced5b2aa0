package com.norrilin;

/**
 * Base of the tag operations a read plan carries (the Gen2 nested operations).
 */
public abstract class TagOp {
}
