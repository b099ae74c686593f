/*
 * Extends the Apache HTTP SSLSocketFactory, but each socket actually comes from a separate JSSE
 * factory that the constructor builds once. Both createSocket overrides pass the new socket
 * through enableTLSOnSocket, and the layered overload also runs the inherited hostname verifier
 * before returning.
 */
package com.norrino.library.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory that creates its sockets from a TLSv1.2 context and enables
 * TLS 1.1 and 1.2 on every socket it creates.
 */
@Instrumented
public class AndroidSSLSocketFactory extends SSLSocketFactory {
    private javax.net.ssl.SSLSocketFactory internalSSLSocketFactory;

    public AndroidSSLSocketFactory(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException
    {
        super(trustStore);
        SSLContext context = SSLContext.getInstance("TLSv1.2");
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        context.init(null, null, null);
        internalSSLSocketFactory = context.getSocketFactory();
    }

    private Socket enableTLSOnSocket(Socket socket)
    {
        // setEnabledProtocols replaces the whole list, so every protocol other than these two is
        // turned off on the socket.
        if(socket != null && (socket instanceof SSLSocket))
        {
            ((SSLSocket)socket).setEnabledProtocols(new String[]{ "TLSv1.1", "TLSv1.2" });
        }
        return socket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        SSLSocket sslSocket = (SSLSocket) enableTLSOnSocket(internalSSLSocketFactory.createSocket(socket, host, port, autoClose));
        // If the host does not match the peer certificate, verify throws and the socket is not
        // returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException
    {
        // No hostname check here because no host is known for an unconnected socket.
        return enableTLSOnSocket(internalSSLSocketFactory.createSocket());
    }
}
