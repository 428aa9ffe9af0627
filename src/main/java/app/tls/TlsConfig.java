/*
 * Bundles the trust manager, SSL context and trust manager factory of one TLS setup in final
 * fields, so the three can be passed around together.
 */
package app.tls;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsConfig
{
  public final X509TrustManager trustManager;
  public final SSLContext sslContext;
  public final TrustManagerFactory trustManagerFactory;
  
  public TlsConfig(X509TrustManager trustManager, SSLContext sslContext, TrustManagerFactory trustManagerFactory)
  {
    this.trustManager = trustManager;
    this.sslContext = sslContext;
    this.trustManagerFactory = trustManagerFactory;
  }
}
