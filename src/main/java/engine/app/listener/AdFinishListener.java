package engine.app.listener;

/**
 * End of a launch ad, shown or not.
 */
public interface AdFinishListener {
    void onAdFinish();

    void onAdFailed();
}
