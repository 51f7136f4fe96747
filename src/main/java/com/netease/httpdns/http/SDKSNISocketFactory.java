/*
 * Wraps the default HttpsURLConnection socket factory and sets the SNI server name to bizHost on
 * every socket it makes. Each createSocket variant passes its arguments straight to the delegate
 * and runs withSni on the result. Cipher suites come from the delegate unchanged.
 */
package com.netease.httpdns.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS sockets that name the business host in SNI, for connections made to an address instead of
 * the host name.
 */
public class SDKSNISocketFactory extends SSLSocketFactory {

    private final String bizHost;
    /**
     * Taken once, when this factory is constructed.
     */
    private final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();

    public SDKSNISocketFactory(String bizHost) {
        this.bizHost = bizHost;
    }

    private Socket withSni(Socket socket) {
        // Plain sockets and a null or empty host come back untouched. The name is set through the
        // parameters copy that getSSLParameters returns, then written back, and it has to be in
        // place before the handshake starts.
        if (socket instanceof SSLSocket && bizHost != null && !bizHost.isEmpty()) {
            SSLSocket sslSocket = (SSLSocket) socket;
            SSLParameters parameters = sslSocket.getSSLParameters();
            // Replaces whatever server names the parameters held, whatever host or address the
            // socket was created with.
            parameters.setServerNames(Collections.singletonList(new SNIHostName(bizHost)));
            sslSocket.setSSLParameters(parameters);
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return withSni(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return withSni(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return withSni(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return withSni(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return withSni(delegate.createSocket(address, port, localAddress, localPort));
    }
}
