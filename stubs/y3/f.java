// Stand-in for the Vungle SDK's obfuscated type y3.f (not served by any registry): type only.
package y3;

public class f {
}
