// Stand-in for the scanner SDK's configuration error (com.belnozo device API), with the error code
// that a store returned.
package com.belnozo.device.configuration;

public class ConfigException extends Exception {
    public ConfigException(int error) {
        super("Configuration error " + error);
    }
}
