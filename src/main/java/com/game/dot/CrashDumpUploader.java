package com.game.dot;

import android.content.Context;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class CrashDumpUploader {

	private static final CrashDumpUploader sInstance = new CrashDumpUploader();

	public static CrashDumpUploader getInstance() {
		return sInstance;
	}

	// Off the main thread, posts each dump the native crash handler left; deletes it once taken.
	public void checkAndUpload(Context context) {
		new Thread(() -> {
			for (File dump : context.getFilesDir().listFiles((dir, name) -> name.endsWith(".dmp"))) {
				try {
					URL url = new URL(System.getProperty("crash.upload.url", "https://YOUR_CRASH_UPLOAD_HOST/upload"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					connection.setDoOutput(true);
					try (OutputStream out = connection.getOutputStream()) {
						Files.copy(dump.toPath(), out);
					}
					if (connection.getResponseCode() == 200) {
						dump.delete();
					}
				} catch (Exception e) {
					// kept for the next start
				}
			}
		}, "CrashDumpUploader").start();
	}
}
