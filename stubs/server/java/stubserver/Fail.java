// Part of the stand-in for the app's backend (see StubServer.java).
package stubserver;

/** An answer with a status other than 1; the message is shown by the app. */
final class Fail extends RuntimeException {
    final int status;

    Fail(int status, String message) {
        super(message);
        this.status = status;
    }
}
