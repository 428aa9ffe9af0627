// Stand-in for OkHttp 4 internals, R8-renamed (not served under these names): only what the dead
// OkHttp half of app.banner.SlideBanner (its Exchange role) reaches.
// RealConnection (its renamed name does not appear in the callers): the failure counters.
package y4;

public class Connection {
    /** route of this connection */
    public Object b_3;
    /** HTTP/2 connection, null for HTTP/1 */
    public Object g;
    /** no new exchanges */
    public boolean j_3;
    /** route failure count */
    public int l_3;
    /** success count */
    public int m_3;
    /** refused stream count */
    public int n_3;
}
