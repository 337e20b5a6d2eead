package app.callbacks;

/** Receives the events of the interstitial ad that InterstitialManager owns. */
public interface InterstitialCallback {
    /** The ad was shown for the flow named by id. */
    void onShown(String id);

    void onFailedToLoad(int errorCode);

    void onLoaded();

    void onOpened();

    /**
     * DashBoard.InterstitialHandler resumes the flow named in onShown from here.
     */
    void onClosed();
}
