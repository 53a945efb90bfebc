/*
 * Stand-in for the payment message of the forked signal-service library, which no registry serves
 * (signal-service-java 2.15.3 has no payment package). A chat message that carries a payment: an
 * invoice (a request to pay) or a transaction (a payment made), each kept by its text form; a
 * message with neither is the payment of an invoice.
 */
package org.whispersystems.signalservice.api.messages.payment;

import org.whispersystems.libsignal.util.guava.Optional;

public class SignalServicePaymentMessage {

    private final Optional<String> invoice;
    private final Optional<String> transaction;

    public SignalServicePaymentMessage(Optional<String> invoice, Optional<String> transaction) {
        this.invoice = invoice;
        this.transaction = transaction;
    }

    public Optional<String> getInvoice() {
        return invoice;
    }

    public Optional<String> getTransaction() {
        return transaction;
    }
}
