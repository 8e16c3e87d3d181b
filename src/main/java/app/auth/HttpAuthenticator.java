package app.auth;

import com.squareup.okhttp.Authenticator;

/**
 * OkHttp's Authenticator, under a name that does not clash with java.net.Authenticator.
 */
public interface HttpAuthenticator extends Authenticator {
}
