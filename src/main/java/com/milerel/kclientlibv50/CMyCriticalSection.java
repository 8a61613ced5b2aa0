package com.milerel.kclientlibv50;

/**
 * Lock owned by a thread, with no hold count: nested acquires by the owner are released by a
 * single release. A watcher frees the lock if the owner thread ends.
 */
public class CMyCriticalSection {

	/*
	 * lock object
	 */

	Object lock;

	boolean locked;
	Thread owner;

	Thread watcherThread; // waits for the owner thread to end

	public CMyCriticalSection() {
		lock = new Object();

		locked = false;
		owner = null;

		watcherThread = null;
	}

	private void stopWatcher() {
		if (watcherThread != null)
			watcherThread.interrupt();

		watcherThread = null;
	}

	private void startWatcher(final Thread holder) {
		// Start watcher (thread that releases the lock when the holder thread ends)
		watcherThread = new Thread(new Runnable() {
			public void run() {
				try {
					// An interrupt from stopWatcher lands in the catch and leaves the lock
					// unchanged.
					holder.join(); // returns when the holder thread ends

					synchronized (lock) {
						if (locked == true && owner == holder) {
							locked = false;
							owner = null;
						}
					}
				} catch (Exception e) {
				}
			}
		});

		watcherThread.start();
	}

	/*
	 * acquire lock flag (thread)
	 * 
	 * timeout in ms, 0 for infinite
	 */
	boolean acquire(Thread t, long timeout) {
		synchronized (lock) {
			if (locked == false || owner == t) {
				if (locked == false) { // must start watchdog
					startWatcher(t);
				}
				// Only the first acquire starts a watcher; re-entry by the owner does not add
				// another.
				locked = true; // detect also nested locks (same thread)
				owner = t; // last who locked it

				return true;
			}
		}

		long time1 = CUtil.GetTickCount();

		long currTime = CUtil.GetTickCount();
		while (timeout <= 0 || (currTime - time1) < timeout) { // p.e. timeout = 100 ms, then wait
			// maximum of 100 ms
			synchronized (lock) {
				if (locked == false || owner == t) {
					if (locked == false) { // must start watchdog
						startWatcher(t);
					}
					locked = true;
					owner = t;

					return true;
				}
			}

			CUtil.Sleep(50);

			if (timeout > 0)
				currTime = CUtil.GetTickCount();
		}

		return false;
	}

	boolean isHeldByOther(Thread t) {
		synchronized (lock) {
			if (locked == true && owner != t)
				return true;
		}

		return false;
	}

	/*
	 * release lock (thread)
	 */
	void release(Thread t) {
		synchronized (lock) {
			// A release by a thread that is not the owner is ignored; releasing an unlocked
			// section is harmless.
			if (locked == true && owner != t)
				return; // not the same owner, do not remove the lock

			if (locked == true) {
				stopWatcher();
			}

			locked = false;
			owner = null;
		}
	}

};
