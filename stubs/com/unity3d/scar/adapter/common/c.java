// Stand-in for the Unity Ads SCAR adapter (com.unity3d; not served by Maven Central): only the members this
// project calls.
package com.unity3d.scar.adapter.common;

public interface c {
}
