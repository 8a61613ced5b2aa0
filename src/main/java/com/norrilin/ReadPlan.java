package com.norrilin;

/**
 * Base of the read plans (SimpleReadPlan, MultiReadPlan).
 */
public abstract class ReadPlan {
}
