package com.norrilin;

/**
 * Base of the tag filters (Gen2.Gen2TagFilter, ISO180006B.ISO6BTagFilter).
 */
public abstract class TagFilter {
}
