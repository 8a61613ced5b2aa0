/*
 * Holds a CMyCriticalSection for another live thread, shows that the test thread is refused after
 * the timeout, and shows that the lock becomes free once the holding thread ends without ever
 * releasing it.
 */
package com.milerel.kclientlibv50;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CMyCriticalSectionTest {

	@Test
	public void lockTimesOutForAnotherThreadAndIsFreedWhenItsOwnerEnds() throws Exception {
		final CountDownLatch finish = new CountDownLatch(1);
		Thread owner = new Thread(new Runnable() {
			public void run() {
				try {
					finish.await();
				} catch (InterruptedException e) {
				}
			}
		});
		owner.start();
		CMyCriticalSection section = new CMyCriticalSection();
		Thread me = Thread.currentThread();

		// The lock is taken on behalf of the other thread, which then blocks until the latch
		// opens.
		assertTrue(section.acquire(owner, 100));
		assertTrue(section.isHeldByOther(me));
		long start = CUtil.GetTickCount();
		assertFalse(section.acquire(me, 200));
		// The refused acquire must have waited the whole 200 ms timeout.
		assertTrue(CUtil.GetTickCount() - start >= 200);

		finish.countDown();
		owner.join();
		assertTrue(section.acquire(me, 5000)); // the watcher freed it
		section.release(me);
		// After the release, no thread other than the former owner holds the lock.
		assertFalse(section.isHeldByOther(owner));
	}
}
