// Stand-in for the scanner SDK's TriggerStateChangeEvent type (outside SDK, stubs/): the scanner trigger pressed or released.
package com.honeywell.aidc;

public class TriggerStateChangeEvent {
}
