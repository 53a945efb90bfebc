package org.whispersystems.signalservice.api.messages.payment;

import java.io.Serializable;

/**
 * Stand-in for the invoice of the forked signal-service library (served by no registry this build
 * reaches). Only what the app calls: a request to pay an amount to a wallet address.
 */
public final class SignalServiceInvoice implements Serializable {

    private final String recipient;
    private final SignalServicePaymentAmount amount;

    public SignalServiceInvoice(String recipient, SignalServicePaymentAmount amount) {
        this.recipient = recipient;
        this.amount = amount;
    }

    /** The address of the wallet to pay to. */
    public String getRecipient() {
        return recipient;
    }

    public SignalServicePaymentAmount getAmount() {
        return amount;
    }
}
