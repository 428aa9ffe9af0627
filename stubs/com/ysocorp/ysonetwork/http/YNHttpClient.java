// Stand-in for the YSO Network SDK (com.ysocorp; not served by any registry): only the members this project calls.
package com.ysocorp.ysonetwork.http;

public class YNHttpClient {
    public static void a(YNHttpClient client, String value) {
    }
}
