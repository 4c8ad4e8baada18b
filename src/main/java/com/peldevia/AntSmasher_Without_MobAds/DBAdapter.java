/*
 * Stores player names and scores in table users of the private database Score.db. createDatabase
 * reads the schema asset, opens the database, runs the schema and closes it again. Any other
 * caller must call openDatabase before addScoreLog or getScoreLog and close afterwards, because
 * those methods use the mdb field that openDatabase sets. getScoreLog turns each row into a map
 * holding name and score as strings, highest score first.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

/**
 * The score log: table users of Score.db, made from the schema in assets/schema.sql.
 */
public class DBAdapter {

	private static String dbName = "Score.db";
	private static String Table_Name = "users";

	private Context mcontext;
	private SQLiteDatabase mdb;

	public DBAdapter(Context context) {
		mcontext = context;
	}

	public void createDatabase() throws IOException {
		InputStream in = mcontext.getAssets().open("schema.sql");
		// The \A delimiter matches only the start of input, so next() returns the whole file as
		// one string.
		String schema = new Scanner(in).useDelimiter("\\A").next();
		in.close();
		openDatabase();
		mdb.execSQL(schema);
		close();
	}

	public void openDatabase() {
		mdb = mcontext.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	public void addScoreLog(String name, int score) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("score", score);
		mdb.insert(Table_Name, null, values);
	}

	/**
	 * Every row, highest score first.
	 */
	public ArrayList<HashMap<String, String>> getScoreLog() {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		Cursor c = mdb.query(Table_Name, new String[] { "name", "score" }, null,
				null, null, null, "score DESC");
		while (c.moveToNext()) {
			HashMap<String, String> hm = new HashMap<String, String>();
			hm.put("name", c.getString(0));
			// The score column is read as text, so a stored 40 comes back as "40".
			hm.put("score", c.getString(1));
			list.add(hm);
		}
		c.close();
		return list;
	}

	public void close() {
		mdb.close();
	}
}
