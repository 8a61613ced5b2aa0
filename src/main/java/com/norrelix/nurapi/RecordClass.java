package com.norrelix.nurapi;

/**
 * The class of a DNS record; IN (Internet) is the one in use.
 */
enum RecordClass {
    /**
     * Only IN is defined, so no other record class can be represented.
     */
    IN
}
