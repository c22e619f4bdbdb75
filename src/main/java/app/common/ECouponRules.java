/*
 * Decides, through static checks only, whether an e-coupon can be taken at a given time.
 */
package app.common;

import com.torlanix.data.model.ecoupon.ECouponDetail;

public final class ECouponRules {

    private ECouponRules() {
    }

    public static final class Checker {

        private Checker() {
        }

        /** The coupon can be taken at serverTime: not before its start, not after its end. */
        public static boolean isAvailable(long serverTime, ECouponDetail detail) {
            // A null bound leaves that side open, and both ends are inclusive, so with start 100
            // and end 200 both 100 and 200 pass.
            return (detail.StartDateTime == null || detail.StartDateTime.getTimeLong() <= serverTime)
                    && (detail.EndDateTime == null || serverTime <= detail.EndDateTime.getTimeLong());
        }
    }
}
