package com.dalbenia.valleyoak.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyClassBoardDB extends SQLiteOpenHelper {
	

	// Context
	Context mContext;
	// Database Version
	private static final int DATABASE_VERSION = 2;

	// Database Name
	private static final String DATABASE_NAME = "MCB_ValleyOakJuniorCollege";
	
	// Table names
	private static final String TABLE_MESSAGES = "Messages", TABLE_LUNCHMENU = "LunchMenu";

	// Table column names
	// Message Table Cols
	public static final String 
	KEY_MESSAGE_ID = "Message_id", 
	KEY_MESSAGE_HEADING = "Message_Heading",
	KEY_MESSAGE_DESCRIPTION = "Message_Description",
	KEY_MESSAGE_DURATION = "Message_Duration",
	KEY_MESSAGE_STATUS = "Message_Status",
	KEY_USER_ID = "User_id",
	KEY_STUDENT_ENROLMENT_ID = "Student_enrolment_id",
	
	
	// Lunch Menu Cols
	KEY_MENU_ID = "Menu_id", 
	KEY_MENU_HEADING = "Menu_Heading",
	KEY_MENU_DESCRIPTION = "Menu_Description",
	KEY_MENU_DURATION = "Menu_Duration",
	KEY_MENU_MONTH = "Menu_Month",
	KEY_MENU_YEAR = "Menu_Year";

	/**
	 * * Database Constructor *
	 */
	public MyClassBoardDB(Context context) {
		// A null factory gives the default Cursor; the version number decides when onUpgrade runs.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		mContext = context;
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Message_id and Menu_id are plain TEXT columns with no key or unique rule, so the same id
		// can be stored more than once.
		String CREATE_Message_TABLE = "CREATE TABLE " + TABLE_MESSAGES + "("
				+ KEY_MESSAGE_ID + " TEXT," + 
				KEY_MESSAGE_HEADING + " TEXT not null," + 
				KEY_MESSAGE_DESCRIPTION + " TEXT not null"+", "+ 
				KEY_MESSAGE_DURATION + " TEXT not null"+", "+ 
				KEY_MESSAGE_STATUS + " INTEGER"+", "+ 
				KEY_USER_ID + " TEXT not null"+", "+ 
				KEY_STUDENT_ENROLMENT_ID + " TEXT not null"
				+ ")";
		db.execSQL(CREATE_Message_TABLE);

		String CREATE_LUNCHMENU_TABLE = "CREATE TABLE " + TABLE_LUNCHMENU+ "("
				+ KEY_MENU_ID + " TEXT," + 
				KEY_MENU_HEADING + " TEXT not null," + 
				KEY_MENU_DESCRIPTION + " TEXT not null"+", "+ 
				KEY_MENU_DURATION + " TEXT not null"+", "+ 
				KEY_MENU_MONTH + " TEXT"+","+
				KEY_MENU_YEAR + " TEXT"+","+
				KEY_USER_ID + " TEXT not null"+", "+ 
				KEY_STUDENT_ENROLMENT_ID + " TEXT not null"
				+ " )";
		db.execSQL(CREATE_LUNCHMENU_TABLE);
		
	
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The upgrade keeps no data: both tables are dropped and rebuilt from scratch, so raising
		// DATABASE_VERSION clears every saved message and menu row on the device.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LUNCHMENU);
		
		// Create tables again
		onCreate(db);
	}

	// Adding a lunch menu row
	public void addMenuData(String Menu_id, String Menu_Heading,
			String Menu_Description, String Menu_Duration, String User_id,
			String Student_enrolment_id, String Menu_Month, String Menu_Year) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		
		values.put(KEY_MENU_ID, Menu_id);
		values.put(KEY_MENU_HEADING, Menu_Heading);
		values.put(KEY_MENU_DESCRIPTION, Menu_Description);
		values.put(KEY_MENU_DURATION, Menu_Duration);
		values.put(KEY_USER_ID, User_id);
		values.put(KEY_STUDENT_ENROLMENT_ID, Student_enrolment_id);
		values.put(KEY_MENU_MONTH, Menu_Month);
		values.put(KEY_MENU_YEAR, Menu_Year);

		// Inserting Row
		db.insert(TABLE_LUNCHMENU, null , values);
		// Closing here ends this insert's connection, so every call opens the database again.
		db.close(); // Closing database connection
	}

	// Lunch menu - Getting the menu for a student, month and year
	public Cursor getMenuDataBasedOnId(String User_id, String Student_enrolment_id,String Month, String Year) throws SQLException {
		
		// All four filters are bound as ? arguments, so a month or year only matches rows stored
		// with exactly the same text.
		String selectQuery = "SELECT * from "+ TABLE_LUNCHMENU + " where "+ KEY_USER_ID + "=?"+" and "+KEY_STUDENT_ENROLMENT_ID + "=?"+" and "+KEY_MENU_MONTH + "=?"+" and "+KEY_MENU_YEAR + "=?"
				+" GROUP BY "+KEY_MENU_ID+"";		
		SQLiteDatabase db = this.getReadableDatabase();
		// The Cursor stays tied to the open database; the caller must close it when done.
		return db.rawQuery(selectQuery, new String[]{String.valueOf(User_id), String.valueOf(Student_enrolment_id), String.valueOf(Month), String.valueOf(Year)});
	}
	
	
	// Lunch menu - Deleting the menu for a student, month and year
	public Cursor deleteMenuTable(String User_id, String Student_enrolment_id,String Month, String Year) throws SQLException {
		
		String deleteQuery = "DELETE FROM "+ TABLE_LUNCHMENU + " WHERE "+ KEY_USER_ID + "=?"+" and "+KEY_STUDENT_ENROLMENT_ID + "=?"+" and "+KEY_MENU_MONTH +"=?"+" and "+KEY_MENU_YEAR + "=?"+"";		
		SQLiteDatabase db = this.getReadableDatabase();
		// rawQuery only prepares the DELETE; stepping the Cursor here runs it, so the rows are
		// gone when this returns.
		Cursor mCursor = db.rawQuery(deleteQuery, new String[]{String.valueOf(User_id), String.valueOf(Student_enrolment_id), String.valueOf(Month), String.valueOf(Year)});
		mCursor.moveToFirst();
		return mCursor;
	}
}
