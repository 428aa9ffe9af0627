/*
 * Stores string key/value pairs for one user in SQLite, in a table data_<userid> inside
 * store/<gameId>/jsb.sqlite under the app's files directory. DBOpenHelper opens the file through
 * CustomPathDatabaseContext, which points SQLiteOpenHelper at that path instead of the default
 * database folder. init must run, or setItem must trigger it, before the read and delete methods.
 * Without it they fail on the null database and fall back to their defaults. Every query catches
 * its exception and returns null, 0 or nothing rather than throwing.
 */
package fun.jalnezo.qzuk.clche.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * LocalStorage DB
 *
 */
public class LocalStorage {
    private static final int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "jsb.sqlite";
    private static String TABLE_NAME = "data";
    private static final String TAG = "LittleLocalStorage";
    /**
     * Held weakly so the storage does not keep a Context alive; getDBPath and init need it to
     * still be reachable.
     */
    private WeakReference<Context> mContextReference = null;
    private DBOpenHelper mDatabaseOpenHelper = null;
    private SQLiteDatabase mDatabase = null;
    private String userid;
    private String gameId;

    //构造函数
    public LocalStorage(final Context context, final String gameId, final String userId) {
        mContextReference = new WeakReference<Context>(context);
        userid = userId;
        this.gameId = gameId;
    }
    private String getDBPath() {
        // Example: gameId 100000 gives <filesDir>/store/100000, the folder holding jsb.sqlite.
        return mContextReference.get().getFilesDir().getPath() + "/store/" + gameId;
    }


    private String getTableName() {
        // Example: userid 100000 gives data_100000, so users sharing a gameId share the file but
        // not the table.
        return TABLE_NAME + "_" + userid;
    }


    // 构造数据库的超类 用于创建数据库的表
    public class DBOpenHelper extends SQLiteOpenHelper {
        public DBOpenHelper(Context context) {
            // The wrapper context makes SQLiteOpenHelper place the file in this game's folder
            // instead of the app's default database directory.
            super(new CustomPathDatabaseContext(context, LocalStorage.dbPathFor(LocalStorage.this)),
                    LocalStorage.getDatabaseName(),
                    null,
                    DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs when the database file is first created, and init runs it again on
            // every open, so each userid gets its table in a file that already exists.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableNameFor(LocalStorage.this) + "(key TEXT PRIMARY KEY,value TEXT);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG,"Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        }
    }

    public class CustomPathDatabaseContext extends ContextWrapper {
        private String mDirPath;
        public CustomPathDatabaseContext(Context base, String dirPath) {
            super(base);
            this.mDirPath = dirPath;
        }

        @Override
        public File getDatabasePath(String name) {
            // Creates missing parent folders such as store/<gameId>, so the first open for a new
            // game id has a directory to write into.
            String dbFile =  mDirPath + File.separator + name;
            File result=new File(dbFile);
            if(!result.getParentFile().exists()){
                result.getParentFile().mkdirs();
            }
            return result;
        }

        /**
         * The mode argument is ignored; both overloads open the file at the redirected path.
         */
        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),factory);
        }

        @Override
        public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
            return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(),factory,errorHandler);
        }
    }

    // 清空数据表中的数据
    public void clear() {
        try {
            // Deletes only this user's rows; other users' tables in the same file are kept.
            String sql = "delete from " + getTableName();
            mDatabase.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭数据库
    public void destroy() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    // 通过key获取到数据库的值
    public String getItem(String key) {
        String value = null;

        try {
            String sql = "select value from " + getTableName() + " where key=?";
            Cursor cursor = mDatabase.rawQuery(sql, new String[]{key});

            // key is the primary key, so a second row is not expected; if one appears, the first
            // value is kept and an error is logged.
            while (cursor.moveToNext()) {
                if(null != value) {
                    Log.e(TAG,"The key contains more than one value.");
                    break;
                }
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    // 根据数据表的行序号取到对应的key
    public String getKey(int index) {
        String key = null;
        try {
            String sql = "select key from " + getTableName() + " order by rowid asc";
            Cursor cursor = mDatabase.rawQuery(sql, null);
            // index 大于等于0且小于数据表的行数时
            if(index >= 0 && index < cursor.getCount()) {
                // Reached only for an index in 0..rowCount-1, which is checked above. For example,
                // with 3 rows index 2 yields the third key in rowid order, while index 3 skips the
                // loop and returns null.
                int idx = 0;
                while (cursor.moveToNext()) {
                    if (idx == index) {
                        key = cursor.getString(cursor.getColumnIndex("key"));
                        break;
                    }
                    idx++;
                }
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    // 获取到数据的长度
    public int getLength() {
        int nums = 0;
        try {
            String sql = "select count(*) as nums from " + getTableName();
            Cursor cursor = mDatabase.rawQuery(sql, null);
            // count(*) yields a single row, so the loop reads it once; on error the result stays
            // 0.
            while (cursor.moveToNext()) {
                nums = cursor.getInt(cursor.getColumnIndex("nums"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nums;
    }

    // 创建一个可读写的db
    public boolean init() {
        // Returns false if the context is gone or opening fails. Opening runs onCreate on a new
        // file; this userid's table is then made if it is missing.
        if (mContextReference.get() != null) {
            try {
                mDatabaseOpenHelper = new DBOpenHelper(mContextReference.get().getApplicationContext());
                mDatabase = mDatabaseOpenHelper.getWritableDatabase();
                mDatabaseOpenHelper.onCreate(mDatabase);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }

    // 根据key值去除对应的数据表的数值
    public void removeItem(String key) {
        try {
            String sql = "delete from " + getTableName() + " where key=?";
            mDatabase.execSQL(sql, new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 替换全局添加的弱引用
    public void setContext(Context context) {
        // Drops the old weak reference before replacing it. The open database is unaffected, as
        // the Context is only read by getDBPath and init.
        if (mContextReference != null) {
            mContextReference.clear();
            mContextReference = null;
        }
        mContextReference = new WeakReference<>(context);
    }

    // 设置值到数据库中 如果数据库未打开则先进行init过程，然后写入db当中
    public void setItem(String key, String value) {
        try {
            // replace into overwrites an existing row with the same key, since key is the primary
            // key.
            String sql = "replace into " + getTableName() + "(key,value)values(?,?)";
            // Lazy open: if init fails, mDatabase stays null and the write's exception is caught
            // below.
            if (mDatabase == null) {
                init();
            }
            mDatabase.execSQL(sql, new Object[]{key, value});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors used by DBOpenHelper to reach the outer instance's path and table name and
     * the shared file name.
     */
    public static String dbPathFor(LocalStorage dbManager) {
        return dbManager.getDBPath();
    }

    public static String tableNameFor(LocalStorage dbManager) {
        return dbManager.getTableName();
    }

    public static String getDatabaseName() {
        return DATABASE_NAME;
    }
}
