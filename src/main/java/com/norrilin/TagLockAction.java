package com.norrilin;

/**
 * Base of the lock actions (Gen2.Gen2LockAction, ISO180006B.LockAction).
 */
public abstract class TagLockAction {
}
