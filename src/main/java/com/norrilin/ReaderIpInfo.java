package com.norrilin;

/**
 * Network settings of a reader, kept by the transport (Reader_Ipinfo).
 */
public class ReaderIpInfo {
}
