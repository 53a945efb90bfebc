package org.whispersystems.signalservice.internal.push;

/**
 * Stand-in for the protocol classes of the forked signal-service library (served by no registry this
 * build reaches). Only what the app calls: the coin a payment message is in, as the wallet picker and
 * the wallet clients take it.
 */
public final class SignalServiceProtos {

    private SignalServiceProtos() {
    }

    public static final class PaymentMessage {

        private PaymentMessage() {
        }

        /** The coins of a payment, named as the wallet's coins are. */
        public enum Currency {
            BTC, BCH, LTC
        }
    }
}
