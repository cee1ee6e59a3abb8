package app.billing;

/**
 * The outcome of a billing operation: response is the store's response code, 0 on success.
 */
public class IabResult {

    public final int response;

    public final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }

}
