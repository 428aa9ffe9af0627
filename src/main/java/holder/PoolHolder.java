/*
 * Holds one shared IdActionCallback, built with the argument 22, as a static constant.
 */
package holder;

import app.actions.IdActionCallback;

public abstract class PoolHolder {
    public static final IdActionCallback pool = new IdActionCallback(22);
}
