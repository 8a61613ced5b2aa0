// Stand-in for the scanner SDK's profile rule entry (com.belnozo device API): a type name only, for
// the ProfileManager stand-in's list.
package com.belnozo.device.configuration;

public class ProfileRuleType {
}
