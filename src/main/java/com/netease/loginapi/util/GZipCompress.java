/*
 * Streams bytes through gzip in 1024-byte chunks: gzip compresses an input stream into an output
 * stream, degzip decompresses, and compress wraps gzip for the Compress interface, logging
 * failures through Trace instead of throwing.
 */
package com.netease.loginapi.util;

import android.os.Build;

import com.netease.urs.android.http.Compress;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipCompress implements Compress {

	private static final int BUFFER = 1024;

	public static void gzip(InputStream in, OutputStream out) throws Exception {
		GZIPOutputStream gs = null;
		gs = new GZIPOutputStream(out);

		byte[] data = new byte[BUFFER];
		int count = -1;
		while ((count = in.read(data, 0, BUFFER)) != -1) {
			gs.write(data, 0, count);
		}
		// On KitKat, finish and flush are skipped here, and close below still finishes the gzip
		// stream.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
			gs.finish();
			gs.flush();
		}

		gs.close();

	}

	public static void degzip(InputStream in, OutputStream out) throws Exception {
		GZIPInputStream gi = null;
		gi = new GZIPInputStream(in);
		try {
			int count;
			byte data[] = new byte[BUFFER];
			while ((count = gi.read(data, 0, BUFFER)) != -1) {
				out.write(data, 0, count);
			}
		} finally {
			gi.close();
		}
	}

	@Override
	public void compress(InputStream in, OutputStream out) {
		try {
			gzip(in, out);
		}catch (Exception e) {
			// The exception is swallowed, so the caller gets no failure signal and out may hold
			// partial data.
			Trace.p(getClass(), "GZip failed.. %s", Trace.strackTrace(e));
		}
	}

}
