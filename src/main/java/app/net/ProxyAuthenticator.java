/*
 * Answers authentication challenges for OkHttp with Basic credentials from java.net.Authenticator.
 * Both methods walk the response's challenges in order and skip non-Basic schemes. They ask the
 * system Authenticator for a PasswordAuthentication and return a copy of the request carrying an
 * Authorization or Proxy-Authorization header. authenticate describes the origin server,
 * authenticateProxy describes the proxy, and both use resolveInetAddress for the address argument.
 * Each returns null when no challenge yields credentials.
 */
package app.net;

import app.auth.HttpAuthenticator;

import com.squareup.okhttp.Challenge;
import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

public final class ProxyAuthenticator implements HttpAuthenticator
{
    /**
     * The class has no fields, so this one shared instance serves every caller.
     */
    public static final HttpAuthenticator INSTANCE = new ProxyAuthenticator();

    @Override
    public Request authenticate(Proxy proxy, Response response) throws UnknownHostException
    {
        List<Challenge> challenges = response.challenges();
        Request request = response.request();
        URL url = request.url();
        // The first Basic challenge that gets credentials wins. For challenges [Digest, Basic
        // realm a, Basic realm b], where realm a returns null, the header is built for realm b.
        for (int index = 0, size = challenges.size(); index < size; index++) {
            Challenge challenge = challenges.get(index);
            if (!"Basic".equalsIgnoreCase(challenge.getScheme()))
                continue;
            // getEffectivePort falls back to the scheme's default port when the URL has none, for
            // example 443 for https.
            PasswordAuthentication auth = Authenticator.requestPasswordAuthentication(url.getHost(), resolveInetAddress(proxy, url), com.squareup.okhttp.internal.Util.getEffectivePort(url), url.getProtocol(), challenge.getRealm(), challenge.getScheme(),
                url, Authenticator.RequestorType.SERVER);
            if (auth == null)
                continue;
            // Credentials.basic Base64-encodes "user:password" and prefixes "Basic ". The password
            // char array is turned into a String here.
            String credential = Credentials.basic(auth.getUserName(), new String(auth.getPassword()));
            return request.newBuilder().header("Authorization", credential).build();
        }
        return null;
    }

    @Override
    public Request authenticateProxy(Proxy proxy, Response response) throws UnknownHostException
    {
        List<Challenge> challenges = response.challenges();
        Request request = response.request();
        URL url = request.url();
        for (int index = 0, size = challenges.size(); index < size; index++) {
            Challenge challenge = challenges.get(index);
            if (!"Basic".equalsIgnoreCase(challenge.getScheme()))
                continue;
            // Requires a non-null proxy whose address is an InetSocketAddress. Otherwise this line
            // throws before the Authenticator is asked.
            InetSocketAddress proxyAddress = (InetSocketAddress)proxy.address();
            PasswordAuthentication auth = Authenticator.requestPasswordAuthentication(
                proxyAddress.getHostName(), //Hostname of the proxy requesting authentication.
                resolveInetAddress(proxy, url), //The InetAddress of the proxy requesting authorization.
                proxyAddress.getPort(), //the port for the host that's requesting authentication.
                url.getProtocol(), //the protocol scheme that's requiring authentication.
                challenge.getRealm(), //the prompt string: the realm for which authentication is requested.
                challenge.getScheme(), //the authentication scheme
                url, //the URL that is requesting authentication.
                Authenticator.RequestorType.PROXY);

            if (auth == null)
                continue;
            String credential = Credentials.basic(auth.getUserName(), new String(auth.getPassword()));
            return request.newBuilder().header("Proxy-Authorization", credential).build();
        }
        return null;
    }

    private InetAddress resolveInetAddress(Proxy proxy, URL url) throws UnknownHostException
    {
        // With no proxy or a direct connection, the URL host is resolved by name, which can throw
        // UnknownHostException. Otherwise the proxy socket's address is used, which is null if
        // that address was never resolved.
        return (proxy == null || proxy.type() == Proxy.Type.DIRECT) ? InetAddress.getByName(url.getHost()) : ((InetSocketAddress)proxy.address()).getAddress();
    }
}
