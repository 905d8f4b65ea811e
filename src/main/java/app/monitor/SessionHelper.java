package app.monitor;

public final class SessionHelper {
    public static final SessionHelper INSTANCE = new SessionHelper();

    private SessionHelper() {
    }

    public final void logout() {
        PrefsStore.getInstance().remove(StringDecoder.decode(""));
    }
}
