// Stand-in for the Smaato SDK (not served by any registry): only the members this project calls.
package com.smaato.sdk.core.remoteconfig.publisher;

import android.database.sqlite.SQLiteDatabase;
import app.database.DatabaseConnection;
import expr.ExpressionResolver;
import items.SortableItem;

// Compiler-made name, sharing the package with the app's own DownloadStore.kt.
public class b {
    public Object b;

    public DatabaseConnection i(SQLiteDatabase database) { return null; }

    public static Integer g(int index, SortableItem item, ExpressionResolver resolver) { return null; }
}
