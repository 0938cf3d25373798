// Backend stand-in for tests: failure reply. Start: java -cp <test-classes>:gson-2.8.5.jar stubserver.Backend [port]
package stubserver;

/** Thrown by handlers; becomes {"state":state,"msg":message}. */
final class Fail extends RuntimeException {
    final int state;

    Fail(int state, String msg) {
        super(msg, null, false, false);
        this.state = state;
    }
}
