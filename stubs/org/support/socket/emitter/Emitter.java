/* Stand-in for org.support.socket.emitter.Emitter, a renamed copy of the socket.io client's Emitter (not served):
 * its Listener is an io.socket.emitter.Emitter.Listener of socket.io-client 1.0.2. */
package org.support.socket.emitter;

public class Emitter {

    public interface Listener extends io.socket.emitter.Emitter.Listener {
    }
}
