/*
 * A stateless value that is meant to be used through its one shared static instance.
 */
package app.script;

import common.FileUtils;

public final class EmptyValue extends FileUtils {
    public static final EmptyValue instance = new EmptyValue();
}
