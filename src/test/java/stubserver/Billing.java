package stubserver;

/**
 * Tests only: the billing service (WeChat/Alipay/banks) reports a pending third-party payment paid.
 * The stand-in itself never does.
 */
public final class Billing {
    private Billing() {
    }

    /** Completes the pending payment; false if unknown or already paid. */
    public static boolean markPaid(String rechargeId) {
        synchronized (Backend.current.state) {
            State.Payment p = Backend.current.state.payments.get(rechargeId);
            if (p == null || p.paid) return false;
            Backend.current.state.apply(p);
            return true;
        }
    }
}
