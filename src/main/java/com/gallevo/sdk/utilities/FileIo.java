/*
 * Reads and writes whole files in the app's private storage through the Context, holding the
 * entire contents in one byte array; writeFile replaces any existing file of that name.
 */
package com.gallevo.sdk.utilities;

import android.content.Context;

import com.amazonaws.util.IOUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileIo {

  public static byte[] readFile(Context context, String name) throws IOException {
    FileInputStream fis = context.openFileInput(name);
    try {
      BufferedInputStream source = new BufferedInputStream(fis);
      return IOUtils.toByteArray(source);
    } finally {
      // A close failure is swallowed so it never replaces the returned bytes or an exception
      // already thrown.
      try {
        fis.close();
      } catch (IOException ignored) {
      }
    }
  }

  public static void writeFile(Context context, String name, byte[] data) throws IOException {
    FileOutputStream fos = context.openFileOutput(name, Context.MODE_PRIVATE);
    try {
      fos.write(data);
      fos.flush();
    } finally {
      try {
        fos.close();
      } catch (IOException ignored) {
      }
    }
  }
}
