/*
 * Holds one integer code that is fixed at construction.
 */
package app.script;

import common.FileUtils;

public final class CodeValue extends FileUtils {
    public final int code;

    public CodeValue(int code) {
        this.code = code;
    }
}
