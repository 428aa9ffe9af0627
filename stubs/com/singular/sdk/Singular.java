// Stand-in for the Singular SDK (com.singular.sdk; vendor repository only): only the members this project calls.
// Nothing is sent: there is no Singular backend here.
package com.singular.sdk;

public class Singular {
    public static void adRevenue(SingularAdData data) {
    }
}
