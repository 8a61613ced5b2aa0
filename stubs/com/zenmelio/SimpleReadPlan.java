// Stand-in for the module driver's read plan (device driver, stubs/): antennas, protocol, filter and operation.
package com.zenmelio;

public class SimpleReadPlan {
	int[] antennas;
	TagProtocol protocol;
	TagFilter filter;
	TagOp op;
	int weight;

	public SimpleReadPlan(int[] antennas, TagProtocol protocol) {
		this(antennas, protocol, null, null, 1000);
	}

	public SimpleReadPlan(int[] antennas, TagProtocol protocol, TagFilter filter, int weight) {
		this(antennas, protocol, filter, null, weight);
	}

	public SimpleReadPlan(int[] antennas, TagProtocol protocol, TagFilter filter, TagOp op, int weight) {
		this.antennas = antennas;
		this.protocol = protocol;
		this.filter = filter;
		this.op = op;
		this.weight = weight;
	}
}
