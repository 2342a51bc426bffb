/* Stand-in for org.support.socket.client.Ack, a renamed copy of the socket.io client's Ack (not served): an
 * io.socket.client.Ack of socket.io-client 1.0.2, so the client calls it back when the server acknowledges. */
package org.support.socket.client;

public interface Ack extends io.socket.client.Ack {
}
