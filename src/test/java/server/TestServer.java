package server;

/**
 * Test-side access to the stand-in server's package-private state: what the app's users would get
 * from outside (an SMS, the payment provider's notice), which can't come here.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * The one way, besides a free course's claim, that an order becomes paid: tests call it in place of
     * the payment provider's notice. Marks the order (by id or trade number) paid; false when there is
     * none or it was cancelled.
     */
    public static boolean markPaid(Server server, String orderIdOrTradeNo) {
        Store s = server.store();
        synchronized (s) {
            Store.Order o = s.orders.get(orderIdOrTradeNo);
            if (o == null) {
                for (Store.Order x : s.orders.values()) {
                    if (x.tradeNo.equals(orderIdOrTradeNo)) {
                        o = x;
                    }
                }
            }
            if (o == null || o.status == 9) {
                return false;
            }
            s.paid(o, o.payway.isEmpty() ? "线上支付" : o.payway);
            return true;
        }
    }

    /** The SMS code the server last sent to the phone (it keeps it in place of sending an SMS), or null. */
    public static String smsCode(Server server, String phone) {
        Store s = server.store();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }
}
