package common.factory;

public final class Callbacks {

    private Callbacks() {
    }

    /** Told when the password step of sign-in is acted on. */
    public interface Listener {
        void onLoginPasswordAction();
    }
}
