// Stand-in for the sealed base class (origin unclear, renamed library code) of app.script.CodeValue and EmptyValue: only what its subclasses need.
package common;

public abstract class FileUtils {
    protected FileUtils() {
    }
}
