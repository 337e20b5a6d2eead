package app.billing.util;

/** Outcome of a billing call: the service's response code (0 = OK) or one of Card's own codes, with a message. */
public class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        // The code is appended to the message: "Setup" with code 3 becomes "Setup (response: 3)".
        this.message = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        // Only 0 counts as success; every code of the service and every negative code of Card is a
        // failure.
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
