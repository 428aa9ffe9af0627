// Stand-in for the BidMachine SDK (io.bidmachine; not served by any registry): only the members this project calls.
package io.bidmachine;

public class ApiRequest<T, R> {
    public interface Callback<R> {
    }

    public interface CancelCallback {
    }

    public abstract static class Builder<T, R> {
        public abstract String getUrl();

        public abstract void setCallback(Callback<R> callback);

        public abstract void setCancelCallback(CancelCallback callback);

        public abstract ApiRequest<T, R> request();
    }
}
