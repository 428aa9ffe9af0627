// Stand-in for DivKit's value converter (renamed into package "convert"): only the no-arg constructor app.json.JsonDefaults calls.
package convert;

public class Converter {
    public Converter() {
    }
}
