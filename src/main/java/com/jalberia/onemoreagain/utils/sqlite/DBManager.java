/*
 * Local SQLite store that creates its two tables on first open, then runs SQL text from callers on
 * one writable connection opened in the constructor. Statements run one at a time through execSQL,
 * as a query through sqlQuery, or as a batch in a single transaction through execSQLByTran.
 */
package com.jalberia.onemoreagain.utils.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * 本地数据库：购物车tShoppingCart和搜索历史tKeyHistory
 */
public class DBManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "onemoreagain.db";
    private static final int DB_VERSION = 1;

    private SQLiteDatabase db;

    public DBManager(Context context) {
        // Only the application context goes to the helper, so holding a DBManager does not keep an
        // activity alive.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
        // Opening here runs onCreate on a new database file, so both tables exist before any other
        // method is called; SQLiteException propagates if the file cannot be opened.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns with defaults (activityId, limitQuantity, specialPriceType, specialPriceValue)
        // get 0 when an insert leaves them out.
        db.execSQL("create table if not exists tShoppingCart(merchantId integer, commodityId integer,"
                + " quantity integer, price real, name text, goodsCutleryCost real, commoditySpecId integer,"
                + " specName text, priceSpec real, cutleryCost real, activityId integer default 0,"
                + " limitQuantity integer default 0, specialPriceType integer default 0,"
                + " specialPriceValue real default 0)");
        db.execSQL("create table if not exists tKeyHistory(findex int, fSearchKey text)");
    }

    /**
     * DB_VERSION is 1 and this body is empty, so raising the version would leave the existing
     * tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Cursor sqlQuery(String sql) {
        // The caller must close the returned Cursor. No selection arguments are passed, so any
        // values have to be part of the SQL text.
        return db.rawQuery(sql, null);
    }

    /**
     * 在一个事务中执行全部语句
     */
    public void execSQLByTran(List<String> sqls) {
        // If any statement throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the whole batch back, while the exception still reaches the caller.
        // An empty list commits an empty transaction.
        db.beginTransaction();
        try {
            for (String sql : sqls) {
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
