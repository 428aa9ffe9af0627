// Stand-in for DivKit's parsing configuration (renamed into package "config"): a type only (app.json.JsonContext).
package config;

public interface Config {
}
