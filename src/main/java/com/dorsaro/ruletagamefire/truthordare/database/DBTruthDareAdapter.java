/*
 * Each static method opens its own helper on the truthordare.db file and runs one query, insert or
 * delete on the questions table. It closes the helper before returning, so callers never hold a
 * connection. Rows keep the question text, the QuestionType name and an integer display flag.
 */
package com.dorsaro.ruletagamefire.truthordare.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsaro.ruletagamefire.truthordare.model.TruthOrDare;
import com.dorsaro.ruletagamefire.truthordare.types.QuestionType;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the user's own truths and dares.
 */
public class DBTruthDareAdapter extends SQLiteOpenHelper {

    private DBTruthDareAdapter(Context context) {
        super(context, "truthordare.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; ids come from AUTOINCREMENT.
        db.execSQL("CREATE TABLE questions (id INTEGER PRIMARY KEY AUTOINCREMENT, question TEXT NOT NULL,"
                + " type TEXT NOT NULL, display INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<TruthOrDare> Get_Display_Questions(Context context, QuestionType type, int display) {
        List<TruthOrDare> list = new ArrayList<>();
        DBTruthDareAdapter helper = new DBTruthDareAdapter(context);
        // Both arguments are bound as text; SQLite applies the display column's integer affinity
        // to the compared value, so "1" matches rows stored with 1. Rows come back in ascending id
        // order.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, question FROM questions WHERE type = ? AND display = ? ORDER BY id",
                new String[]{type.name(), String.valueOf(display)});
        while (cursor.moveToNext()) {
            // Column 0 is id and column 1 is question, following the SELECT list.
            list.add(new TruthOrDare(cursor.getString(1), type, display, cursor.getInt(0)));
        }
        cursor.close();
        helper.close();
        return list;
    }

    public static void Add_Question(Context context, TruthOrDare question) {
        ContentValues values = new ContentValues();
        values.put("question", question.question);
        values.put("type", question.questionType.name());
        values.put("display", question.display);
        DBTruthDareAdapter helper = new DBTruthDareAdapter(context);
        // The row id that insert returns is not kept, so question.id stays as it was passed.
        helper.getWritableDatabase().insert("questions", null, values);
        helper.close();
    }

    public static void Delete_Question(Context context, Integer id) {
        DBTruthDareAdapter helper = new DBTruthDareAdapter(context);
        // An id with no matching row deletes nothing.
        helper.getWritableDatabase().delete("questions", "id = ?", new String[]{String.valueOf(id)});
        helper.close();
    }
}
