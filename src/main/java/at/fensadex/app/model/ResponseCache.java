/*
 * Caches platform responses in the requestreponsecache SQLite table under the MD5 hex of the
 * request's JSON. saveResponse writes the response JSON together with the request class and a
 * timestamp. loadResponse looks up the same hash and parses the stored JSON into the caller's
 * class, so requests with equal JSON share an entry.
 */
package at.fensadex.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import at.fensadex.app.cache.ResponseCacheHelper;
import at.fensadex.app.util.AppUtils;

import com.peldelio.lotterysupportlibrary.platformservice.entities.request.RestRequest;
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse;

import org.joda.time.DateTime;

public class ResponseCache {
	private static final String TAG = ResponseCache.class.getSimpleName();

	private ResponseCacheHelper databaseHelper;

	public ResponseCache(ResponseCacheHelper helper) {
		databaseHelper = helper;
	}

	public <T> T loadResponse(RestRequest request, Class<T> clazz) {
		SQLiteDatabase database = databaseHelper.getWritableDatabase();
		Cursor cursor = database.rawQuery("SELECT * FROM requestreponsecache WHERE request_hash = ?", new String[] {
												  AppUtils.md5Hex(AppUtils.toJson(request))
										  }
		);

		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Uses only the first matching row and reads its fourth column (index 3) as the
				// JSON, which ties this to the table's column order under SELECT *.
				String responseJson = cursor.getString(3);
				T response = AppUtils.parseJson(clazz, responseJson);
				cursor.close();
				return response;
			} else
				cursor.close();
		}

		return null;
	}

	public boolean saveResponse(RestRequest request, RestResponse response) {
		try {
			SQLiteDatabase database = databaseHelper.getWritableDatabase();

			ContentValues cValues = new ContentValues();
			cValues.put("request_type", request.getClass().toString());
			cValues.put("request_hash", AppUtils.md5Hex(AppUtils.toJson(request)));
			cValues.put("serialized_response", AppUtils.toJson(response));
			cValues.put("added_millis", DateTime.now().getMillis());

			// With CONFLICT_REPLACE, a row that clashes on a unique constraint is replaced rather
			// than failing the insert; a result of -1 signals a failed insert.
			long newRowId = database.insertWithOnConflict(
					"requestreponsecache", null, cValues, SQLiteDatabase.CONFLICT_REPLACE);
			if (newRowId == -1)
				return false;
		} catch (SQLiteException e) {
			Log.e(TAG, "ERROR: Failed inserting entry to cache: " + e.getMessage());
			return false;
		}
		return true;
	}
}
