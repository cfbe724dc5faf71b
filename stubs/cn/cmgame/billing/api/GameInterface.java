// Stand-in for the billing SDK's GameInterface (cn.cmgame.billing.api), which is served by no registry.
// It takes no payment: every billing answers not paid.
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object arg);
    }

    /** The SDK's sound switch; with no SDK screen to turn it off, sound stays on. */
    public static boolean isMusicEnabled() {
        return true;
    }

    /** Answers at once with result code 2 (billing failed) and the pay code it was given. */
    public static void doBilling(Context context, int billingType, int acquireMode, String billingIndex,
            String cpParam, IPayCallback callback) {
        callback.onResult(2, billingIndex, null);
    }
}
