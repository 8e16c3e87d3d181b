/*
 * Package-private Thread subclass with no behaviour of its own.
 */
package app.auto.runner.base.http;

class NetworkThread extends Thread {
}
