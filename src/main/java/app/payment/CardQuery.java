package app.payment;

import android.database.Cursor;

import app.database.DatabaseConnection;

import kotlin.jvm.functions.Function0;

import support.IdsSelection;

/**
 * Reads the stored cards whose layout ids are selected; the ids are bound as parameters.
 */
public final class CardQuery implements Function0<Cursor> {
    public final DatabaseConnection connection;
    public final IdsSelection selection;

    public CardQuery(DatabaseConnection connection, IdsSelection selection) {
        this.connection = connection;
        this.selection = selection;
    }

    @Override
    public Cursor invoke() {
        String[] ids = selection.ids.toArray(new String[0]);
        StringBuilder marks = new StringBuilder();
        // Three ids give "?, ?, ?". With no ids the SQL ends in IN (), which SQLite accepts and
        // which matches no rows.
        for (int i = 0; i < ids.length; i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        return connection.writableDatabase.rawQuery("SELECT * FROM cards WHERE layout_id IN (" + marks + ")", ids);
    }
}
