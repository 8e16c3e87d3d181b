package app.net;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;

import java.net.Proxy;
import java.net.URL;

/** Builds HTTP request lines. */
public final class RequestLines
{
    /** Returns the request line for {@code request}, like "GET / HTTP/1.1". */
    static String buildRequestLine(Request request, Proxy.Type proxyType, Protocol protocolVersion) {
        StringBuilder result = new StringBuilder();
        result.append(request.method()).append(' ');

        if (usesHttpProxy(request, proxyType)) {
            result.append(request.url());
        }
        else {
            result.append(requestPath(request.url()));
        }

        return result.append(' ').append(protocolName(protocolVersion)).toString();
    }

    /**
     * Returns the path of {@code url}, always starting with "/"; "/" when it has none.
     */
    public static String requestPath(URL url)
    {
        String file = url.getFile();
        if (file == null)
            return "/";
        else if (!file.startsWith("/"))
            return "/" + file;
        return file;
    }

    public static String protocolName(Protocol protocol)
    {
        // Any protocol other than HTTP_1_0 is written as HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * Returns true if the request line should contain the full URL (like "GET http://android.com/foo HTTP/1.1") instead of just the
     * path (GET /foo HTTP/1.1): plain HTTP through an HTTP proxy.
     */
    private static boolean usesHttpProxy(Request request, Proxy.Type proxyType) {
        // HTTPS requests keep the path form even behind an HTTP proxy.
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }
}
