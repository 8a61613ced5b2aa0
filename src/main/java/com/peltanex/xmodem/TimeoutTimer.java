package com.peltanex.xmodem;

class TimeoutTimer {
	/**
	 * current is reset by start() but never read.
	 */
	private long startTime = 0;
	private long current = 0;
	private long timeout;

	/**
	 * Create a timer with the given timeout, in ms.
	 * @param timeout_ms the timeout in milliseconds
	 */
	public TimeoutTimer(long timeout_ms) {
		this.timeout = timeout_ms;
	}

	/** Start the timer.
	 * @return this timer
	 */
	public TimeoutTimer start(){
		this.startTime = System.currentTimeMillis();
		this.current = 0;
		return this;
	}

	/**
	 * Check if the timer has expired.
	 * @return True if the timeout has elapsed.
	 */
	public boolean isExpired() {
		// get current time
		long now = System.currentTimeMillis();

		// check for timeout
		if (now > this.startTime + timeout) {
			return true;
		}
		return false;
	}

}
