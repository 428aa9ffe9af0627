package app.payment;

import android.database.sqlite.SQLiteDatabase;

import app.database.DatabaseConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Releases a storage connection when the reading that used it is done: closes its database.
 */
public final class ConnectionSupplier implements Function0<Unit> {
    public final DatabaseConnection connection;
    public final int kind;

    public ConnectionSupplier(DatabaseConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SQLiteDatabase database = connection.writableDatabase;
        if (database != null) {
            database.close();
        }
        return Unit.INSTANCE;
    }
}
