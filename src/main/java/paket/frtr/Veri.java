/*
 * Stores words and their descriptions in the SQLite table tarih (id, word, desc). The constructor
 * opens the database through DBHelper and makes sure tarih exists. getDsc matches a word exactly
 * and getWords matches it as a prefix. AddWord refuses a word that already has a description, and
 * delWord and delAll remove rows. These methods share the connection in database, so close must
 * come after them.
 */
package paket.frtr;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Veri  {


	private Context context;
	
	String IsNull(String s){
		if (s==null) return "";
		return s;
	}
	
	public boolean AddWord(int id, String word, String desc)
	{

		 
		// A stored non-null desc blocks the insert and gives false. A missing word, or one stored
		// with a null desc, gets a new row, so the same word can appear twice.
		detay d = getDsc(word);
		
		if (d != null && d.desc != null) return false;
		
		
	   SQLiteStatement insertStmt;
	   
		// desc must not be null, because bindString rejects null.
		final String INSERT = "INSERT INTO tarih (id,word,'desc') VALUES(?,?,?)";
	
		insertStmt = database.compileStatement(INSERT);
		insertStmt.clearBindings();
		
		insertStmt.bindLong(1, id);
		
	   insertStmt.bindString(2, word);
	   insertStmt.bindString(3, desc);

		   
	   insertStmt.executeInsert();
	   insertStmt.close();
	   return true;
	   
	}
	
	public void deleteDb()
	{
		String dbPath = "/data/data/paket.frtr/databases/zenfrtr.db";
		context.deleteDatabase(dbPath);
	}

	/**
	 * onUpgrade is empty, so a version change runs no migration.
	 */
	private static final int DATABASE_VERSION = 2;
	private SQLiteStatement insertSQLiteStatement;
	private SQLiteDatabase database;

	/**
	 * Errors are caught and dropped, so the caller cannot tell whether the statement ran.
	 */
	public void ExecSql(String sql){
		try {
			database.execSQL(sql);
		} catch (Exception e) {}
	}

	private static final String DATABASE_NAME = "zenfrtr.db";


	private static final String TABLE1 = "CREATE TABLE tarih (  \"id\" INTEGER , \"word\" TEXT, \"desc\" TEXT)";

	private static final String DB_PATH ="/data/data/paket.frtr/databases/";


	public Veri(Context context)
	{
		
		this.context = context;
	
		DBHelper openHelper = new DBHelper(this.context, DATABASE_NAME, null, DATABASE_VERSION);
		// On first open the DBHelper override creates the file and the tarih table.
		this.database = openHelper.getWritableDatabase();
		
		// Covers an existing file that has no tarih table.
		if (!Tbexist("tarih"))  this.database.execSQL(TABLE1);

	}

	public  detay getDsc(String word) {

		detay bb =null;

		// Doubling single quotes keeps the word inside the quoted literal: l'eau becomes l''eau.
		word = word.replace("'","''");
		Cursor cursor = this.database.rawQuery("select id,desc from tarih where word = '" + word + "'  ", null);
		
		// Only the first matching row is read. No match gives null, and desc may itself be null.
		if (cursor.moveToFirst()) {
			bb = new detay();
			bb.id =  cursor.getInt(0);
			bb.desc = cursor.getString(1);
			
		} 
		
		if(cursor != null && !cursor.isClosed()){
			cursor.close();
					}


		return bb;
	}

	public ArrayList<String> getWords(String word) {
		ArrayList<String> Result = new ArrayList<String>();
		 
		// The word is used as a LIKE prefix: ch matches chat and cheval, returned in word order.
		Cursor cursor = this.database.rawQuery("select word from tarih where word like ? order by word ", new String[]{word + "%"});
		if (cursor.moveToFirst()) {
			do {
				Result.add(cursor.getString(0));
			} while (cursor.moveToNext());
		} else {
			// No match gives null, not an empty list.
			Result = null;
		}
		if(cursor != null && !cursor.isClosed()){
			cursor.close();
		}
		return Result;
	}
	
	public void delAll()
	{
		String sql ="DELETE FROM tarih" ;
		insertSQLiteStatement = this.database.compileStatement(sql);
		insertSQLiteStatement.executeInsert();
		insertSQLiteStatement.close();

	}

	public void delWord(String word)
	{
		// Errors, including the one bindString throws for a null word, are swallowed.
		try {

		String sql ="DELETE FROM tarih Where word = ?" ;

		this.insertSQLiteStatement = this.database.compileStatement(sql);
		this.insertSQLiteStatement.bindString(1, word);
		this.insertSQLiteStatement.executeInsert();
		this.insertSQLiteStatement.close();
		
		
		}catch (Exception ex)  { 
			
		}

	}

	public void close()
	{
		this.database.close();
	}

	public class DBHelper extends SQLiteOpenHelper
	{

		Context context;
		File dbFile;
		String dbName;

		public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
		{
			super(context, name, factory, version);
		
			this.context = context;
			this.dbName = name;   
			dbFile = context.getDatabasePath(name);


		}

		@Override
		public synchronized SQLiteDatabase getWritableDatabase(){
			// The first super call creates the file, so the table is made and that handle is
			// closed before a second super call returns a fresh one.
			if(!dbFile.exists()){
				SQLiteDatabase db = super.getWritableDatabase();
				db.execSQL(TABLE1);
				db.close();

			}

			return super.getWritableDatabase();
		}

		@Override
		public void onCreate(SQLiteDatabase arg0)
		{
			
		}


		@Override 
		public synchronized SQLiteDatabase getReadableDatabase(){
			
			// On first open, fill the new database file from the bundled asset
			if(!dbFile.exists()){
				SQLiteDatabase db = super.getReadableDatabase();
				copyDataBase(db.getPath());
			}

			return super.getReadableDatabase();
		}

		public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2)
		{
			 
		}
		
		/**
		 * Overwrites outFileName with the asset databases/<dbName> in 1 KB chunks. An IOException
		 * is only printed.
		 */
		private void copyDataBase(String outFileName)
		{

			try
			{
				InputStream dataBaseInputStream = context.getAssets().open("databases/"+dbName );
				OutputStream dataBaseOutputStream = new FileOutputStream( outFileName , false );

				byte[] buffer = new byte[1024];
				int length;

				while ( (length = dataBaseInputStream.read(buffer) ) > 0) {
					dataBaseOutputStream.write(buffer, 0, length);
				}

				dataBaseOutputStream.flush();
				dataBaseOutputStream.close();
				dataBaseInputStream.close(); 

			}catch (IOException e)  {
				e.printStackTrace(); 
			}
		} 


	} 

	// "table.column" also checks that the table definition contains the column
	boolean Tbexist(String content) {

		int c = 0;

		Cursor cursor = null;
		try {
			String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='" + content + "'";


			if (content.contains(".")) {
				String[] sp = content.split("\\.");
				// For tarih.desc, the stored CREATE sql must contain "desc" or desc followed by a
				// space, as TABLE1 does.
				sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='" + sp[0] + "' and  ( sql like '%\"" + sp[1] + "\" %'  or sql like '%" + sp[1] + " %' ) ";
			}

			cursor = database.rawQuery(sql, null);

			if (cursor.moveToFirst()) {
				c = cursor.getInt(0);
			}
			if(cursor != null && !cursor.isClosed()){
				cursor.close();
			}

		} catch (Exception ex) {
			// Any query failure counts as absent.
			return false;
		}



		return c != 0;

	}
}
