// Stand-in for the scanner SDK's profile storage kind (com.belnozo device API): a type name only,
// for the ProfileManager stand-in's parameters.
package com.belnozo.device;

public enum PersistenceType {
}
