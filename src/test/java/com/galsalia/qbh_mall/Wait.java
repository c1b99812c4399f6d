/*
 * Polls a condition while draining the Robolectric main looper, for up to ten seconds.
 */
package com.galsalia.qbh_mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until a condition holds, while requests finish on their own threads. */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        // Fixed ten-second deadline; once it passes, the wait fails with an AssertionError instead
        // of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives background request threads time to progress before the
                // looper is drained again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
