/*
 * Defines a closed set of account experience types, each a singleton with a fixed set of payment
 * options, and the payment options themselves as singletons. forName turns the text name into one
 * of the three types, and the has methods answer whether a type offers a given option by checking
 * its option set.
 */
package nz.co.alvorio.android.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * This represents an experience type.
 */
public abstract class ExperienceType implements Serializable {
    /**
     * The private constructor means only the nested subclasses can extend this type, keeping the
     * set of experiences fixed at three.
     */
    private ExperienceType() {
    }

    public static final ExperienceType forName(String name) {
        return Companion.forName(name);
    }

    public abstract Set<PaymentOption> getPaymentOptions();

    public final boolean hasAdjustPayment() {
        // Membership works by the identity of each option's single INSTANCE, since PaymentOption
        // does not override equals.
        return getPaymentOptions().contains(PaymentOption.AdjustPayment.INSTANCE);
    }

    public final boolean hasMakePayment() {
        return getPaymentOptions().contains(PaymentOption.MakePayment.INSTANCE);
    }

    public final boolean hasTopUp() {
        return getPaymentOptions().contains(PaymentOption.TopUp.INSTANCE);
    }

    public static final Companion Companion = new Companion();

    public static final class Vanilla extends ExperienceType {
        public static final Vanilla INSTANCE = new Vanilla();
        /**
         * Vanilla offers only MakePayment, so hasMakePayment is true and the other two checks are
         * false.
         */
        private static final Set<PaymentOption> paymentOptions =
                SetsKt.setOf(PaymentOption.MakePayment.INSTANCE);

        private Vanilla() {
            super();
        }

        @Override
        public Set<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }
    }

    public static final class SmoothPay extends ExperienceType {
        public static final SmoothPay INSTANCE = new SmoothPay();
        private static final Set<PaymentOption> paymentOptions;

        static {
            PaymentOption[] options = {
                    PaymentOption.AdjustPayment.INSTANCE,
                    PaymentOption.TopUp.INSTANCE
            };
            // The set is sized for its two options and keeps insertion order, AdjustPayment then
            // TopUp; SmoothPay has no MakePayment.
            LinkedHashSet<PaymentOption> set = new LinkedHashSet<>(MapsKt.mapCapacity(2));
            for (PaymentOption option : options) {
                set.add(option);
            }
            paymentOptions = set;
        }

        private SmoothPay() {
            super();
        }

        @Override
        public Set<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }
    }

    public static final class Shopper extends ExperienceType {
        public static final Shopper INSTANCE = new Shopper();
        /**
         * Shopper offers no payment options, so every has method returns false.
         */
        private static final Set<PaymentOption> paymentOptions =
                Collections.emptySet();

        private Shopper() {
            super();
        }

        @Override
        public Set<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }
    }

    public static final class Companion {
        public final ExperienceType forName(String name) {

            ExperienceType ret;
            // Matching is exact and case-sensitive: a null name throws NullPointerException, and
            // any name other than "vanilla", "smoothpay" or "shopper", such as "Vanilla", throws
            // IllegalStateException.
            if (name.equals("vanilla")) {
                ret = Vanilla.INSTANCE;
            } else if (name.equals("smoothpay")) {
                ret = SmoothPay.INSTANCE;
            } else {
                if (!name.equals("shopper"))
                    throw new IllegalStateException("Incorrect Account Experience".toString());
                ret = Shopper.INSTANCE;
            }
            return ret;
        }

        private Companion() {
        }
    }

    public abstract static class PaymentOption {
        public final static class MakePayment extends PaymentOption {
            public static final MakePayment INSTANCE = new MakePayment();

            private MakePayment() {
                super();
            }
        }

        public final static class AdjustPayment extends PaymentOption {
            public static final AdjustPayment INSTANCE = new AdjustPayment();

            private AdjustPayment() {
                super();
            }
        }

        public final static class TopUp extends PaymentOption {
            public static final TopUp INSTANCE = new TopUp();

            private TopUp() {
                super();
            }
        }

        private PaymentOption() {
        }
    }
}
