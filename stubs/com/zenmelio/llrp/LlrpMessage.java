// Stand-in for the module driver's LLRP message type (device driver, stubs/): a type only.
package com.zenmelio.llrp;

public class LlrpMessage {
}
