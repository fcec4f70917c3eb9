package server;

/**
 * The one way, besides a free course's claim, that an order becomes paid: tests call it in place of
 * the payment provider's notice, which can't come here.
 */
public final class TestPayments {

    private TestPayments() {
    }

    /** Marks the order (by id or trade number) paid; false when there is none or it was cancelled. */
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
}
