/*
 * Robolectric tests for the OkHttp authentication and request-line helpers. ProxyAuthenticator
 * reads credentials from the process-wide java.net.Authenticator and answers only Basic challenges
 * whose realm the authenticator accepts. The tests also cover how CompositeIOException chains
 * earlier failures onto later ones, and how RequestLines forms request lines for direct and
 * proxied requests. The default authenticator is global, so it is cleared after each test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.okhttp.Credentials;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;

/** Basic credentials from java.net.Authenticator answer a challenge; request lines. */
@RunWith(RobolectricTestRunner.class)
public class ProxyAuthenticatorTest {
    /**
     * The unresolved address means no name lookup is made when the proxy is built.
     */
    static final Proxy PROXY = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 3128));

    static Response challenge(int code, String header, String value, Request request) {
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).header(header, value).build();
    }

    static void credentials(String user, String realm) {
        Authenticator.setDefault(new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                // Credentials are given only when the prompt equals the expected realm; any other
                // realm gets null.
                return getRequestingPrompt().equals(realm) ? new PasswordAuthentication(user, "secret".toCharArray()) : null;
            }
        });
    }

    @After
    public void forget() {
        // Clearing the global default keeps one test's credentials out of the next.
        Authenticator.setDefault(null);
    }

    @Test
    public void basicChallengesGetTheirHeader() throws Exception {
        credentials("ann", "site");
        Request request = new Request.Builder().url("http://localhost/docs").build();
        Request answered = ProxyAuthenticator.INSTANCE.authenticate(PROXY,
                challenge(401, "WWW-Authenticate", "Basic realm=\"site\"", request));
        // A 401 answer gets an Authorization header holding Basic credentials for ann and secret.
        assertEquals(Credentials.basic("ann", "secret"), answered.header("Authorization"));

        credentials("bob", "gate");
        answered = ProxyAuthenticator.INSTANCE.authenticateProxy(PROXY,
                challenge(407, "Proxy-Authenticate", "Basic realm=\"gate\"", request));
        // A 407 from the proxy is answered in Proxy-Authorization instead.
        assertEquals(Credentials.basic("bob", "secret"), answered.header("Proxy-Authorization"));
    }

    @Test
    public void noCredentialsOrNoBasicChallengeGiveNull() throws Exception {
        Request request = new Request.Builder().url("http://localhost/docs").build();
        // With no authenticator installed there are no credentials, so the result is null.
        assertNull(ProxyAuthenticator.INSTANCE.authenticate(PROXY, challenge(401, "WWW-Authenticate", "Basic realm=\"site\"", request)));
        credentials("ann", "site");
        // A Digest challenge gets no answer, even when matching credentials exist.
        assertNull(ProxyAuthenticator.INSTANCE.authenticate(PROXY, challenge(401, "WWW-Authenticate", "Digest realm=\"site\"", request)));
        assertNull(ProxyAuthenticator.INSTANCE.authenticate(PROXY, challenge(401, "WWW-Authenticate", "Basic realm=\"other\"", request)));
    }

    @Test
    public void compositeExceptionsKeepTheEarlierOnes() {
        java.io.IOException first = new java.io.IOException("a"), second = new java.io.IOException("b");
        CompositeIOException all = new CompositeIOException(first);
        all.addException(second);
        // The last exception is the one added most recently.
        assertEquals(second, all.getLastException());
        // Each new exception carries the earlier one as a suppressed exception.
        assertEquals(first, second.getSuppressed()[0]);
    }

    @Test
    public void requestLinesUseThePathOrTheFullUrlThroughAProxy() {
        Request plain = new Request.Builder().url("http://localhost/a/b?q=1").build();
        // A direct request uses only the path and query, "/a/b?q=1".
        assertEquals("GET /a/b?q=1 HTTP/1.1", RequestLines.buildRequestLine(plain, Proxy.Type.DIRECT, Protocol.HTTP_1_1));
        // A plain HTTP request through an HTTP proxy uses the full URL, and the version follows
        // the protocol given.
        assertEquals("GET http://localhost/a/b?q=1 HTTP/1.0", RequestLines.buildRequestLine(plain, Proxy.Type.HTTP, Protocol.HTTP_1_0));
        Request secure = new Request.Builder().url("https://localhost").build();
        // An HTTPS request through a proxy still uses the path form, "/" for an empty path, and
        // HTTP_2 is written as HTTP/1.1.
        assertEquals("GET / HTTP/1.1", RequestLines.buildRequestLine(secure, Proxy.Type.HTTP, Protocol.HTTP_2));
    }
}
