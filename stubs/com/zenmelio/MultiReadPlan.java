// Stand-in for the module driver's multi-plan (device driver, stubs/): its plans run in turn.
package com.zenmelio;

public class MultiReadPlan {
	SimpleReadPlan[] plans;

	public MultiReadPlan(SimpleReadPlan[] plans) {
		this.plans = plans;
	}
}
