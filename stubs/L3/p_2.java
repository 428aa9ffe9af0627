// Stand-in for the Chartboost SDK's obfuscated function type L3.p_2 (not served by any registry): type only, nothing calls a member.
package L3;

public interface p_2 {
}
