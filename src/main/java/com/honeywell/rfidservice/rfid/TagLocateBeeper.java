package com.honeywell.rfidservice.rfid;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

/**
 * Turns a stream of RSSI updates into timed beep on/off events for locating a tag, keeping all of
 * its state in static fields. updateTagRssi records the latest signal and time. While running, a
 * background thread checks for an update within the last second; if one arrived, it posts a
 * beep-on message and then a beep-off message 50 ms later to a HandlerThread, which calls the
 * listener. The thread then waits on a latch that the beep-off message releases and sleeps for an
 * interval that grows as the signal weakens. startTagLocator starts both threads and
 * stopTagLocator ends them.
 */
public class TagLocateBeeper {
    private static Runnable RFIDRunnable = new Runnable() {

        @Override
        public void run() {
            // A newer locator's thread replaces this one, which then ends.
            while (isRun && Thread.currentThread() == beeperThread) {
                //检测时间间隔，超过1s认为没有信号
                if (tagFound && System.currentTimeMillis() - currentTime < 1000) {
                    beeperHandler.sendEmptyMessage(0);
                    beeperHandler.sendEmptyMessageDelayed(1, 50);
                    try {
                        // At an absolute RSSI of 30 or below the interval is 50 ms; at 50 it is
                        // (50-27)*15 = 345 ms, and at 70 it is 645 ms, so weaker signals beep less
                        // often.
                        int beepInterval = (tagRSSI <= 30) ? 50 : (tagRSSI - 27) * 15;

                        try {
                            // Blocks until message 1 counts the latch down, so the next beep
                            // cannot begin before the previous beep has ended.
                            beepLatch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Thread.sleep(beepInterval);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Only the current thread renews the latch, so a replaced thread does not
                    // overwrite the latch the new thread is waiting on.
                    if (Thread.currentThread() == beeperThread) {
                        beepLatch = new CountDownLatch(1);
                    }
                } else {
                    try {
                        // Polls every 10 ms while no recent tag has been seen.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    };

    private static Handler beeperHandler;
    private static HandlerThread handlerThread;
    private static volatile Thread beeperThread;

    private static int tagRSSI;
    private static long currentTime;
    private static volatile boolean tagFound;

    private static volatile boolean isRun;

    private static CountDownLatch beepLatch = new CountDownLatch(1);

    private static TagBeeperListener beeperListener;

    public static void startTagLocator() {
        // One locator at a time: a running one is stopped first.
        stopTagLocator();
        isRun = true;
        handlerThread = new HandlerThread("BeeperHandlerThread");
        handlerThread.start();

        if (handlerThread.getLooper() != null) {
            beeperHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    // The level is derived from the RSSI: at 50 it is (90-50)/10 = 4; at 70 or
                    // above the 80-rssi <= 10 test forces it to 1, so 85, which divides to 0, is
                    // also raised to 1.
                    int delta = 90 - tagRSSI;
                    int value = delta / 10;

                    if ((80-tagRSSI) <= 10) {
                        value = 1;
                    }

                    switch (msg.what) {
                        case 0: {
                            if (beeperListener != null) {
                                beeperListener.onLocateTagBeeper(true, 5, value);
                            }
                            break;
                        }
                        case 1:
                            if (beeperListener != null) {
                                beeperListener.onLocateTagBeeper(false, 5, value);
                            }
                            // Releasing the latch here lets the beeper thread go on to its
                            // interval sleep.
                            beepLatch.countDown();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        beeperThread = new Thread(RFIDRunnable);
        beeperThread.start();
    }

    public static void stopTagLocator() {
        // Clearing tagFound means a fresh updateTagRssi is needed before the next locator will
        // beep.
        tagFound = false;
        isRun = false;
        if (beeperHandler != null) {
            beeperHandler.removeCallbacksAndMessages(beeperThread);
        }
        if (handlerThread != null) {handlerThread.quit(); handlerThread = null;}
        // The interrupt wakes the old thread from its latch wait or sleep, and nulling the field
        // makes its loop condition fail.
        if (beeperThread != null) {if (beeperThread.isAlive()) {beeperThread.interrupt(); beeperThread = null; }}
    }

    public static void updateTagRssi(int rssi) {
        currentTime = System.currentTimeMillis();
        tagFound = true;
        // Stored as an absolute value, so a negative reading such as -60 becomes 60 for the
        // interval and level formulas.
        tagRSSI = Math.abs(rssi);
    }

    /**
     * Only one listener is kept; setting a new one replaces the previous listener.
     */
    public static void addTagLocateBeeperListener(TagBeeperListener listener) {
        beeperListener = listener;
    }

    public static void removeTagLocateBeeperListener() {
        beeperListener = null;
    }
}
