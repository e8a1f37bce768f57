/*
 * Loads the native-lib JNI library, serializing callers on a static lock. It goes through ReLinker
 * when a Context is given and through System.loadLibrary otherwise. Loading is skipped entirely
 * when the binding class declares no native methods.
 */
package com.gallevo.sdk.utilities;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.gallevo.sdk.swig.cdetectorlibJNI;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class NativeLibLoader {

  private static final Object lock = new Object();

  public static void loadNativeLibrary(Context context) {
    synchronized (lock) {
      // native-lib holds the code of the JNI binding's native methods; a binding without any has
      // nothing to load.
      if (!hasNativeMethods(cdetectorlibJNI.class)) {
        return;
      }
      try {
        if (context != null) {
          ReLinker.Logger relinkerLogger = new ReLinker.Logger() {
            @Override
            public void log(String message) {
              Logger.debug(message);
            }
          };
          ReLinker.log(relinkerLogger).loadLibrary(context, "native-lib", "android-5.1.0");
        } else {
          System.loadLibrary("native-lib");
        }
      } catch (UnsatisfiedLinkError error) {
        Logger.error("Native code library failed to load.\n" + error);
        // A link failure exits the process with status 1 rather than returning, so callers never
        // continue without the library.
        System.exit(1);
      }
    }
  }

  /**
   * Scans only methods the class itself declares, so inherited native methods are not counted.
   */
  private static boolean hasNativeMethods(Class<?> binding) {
    for (Method method : binding.getDeclaredMethods()) {
      if (Modifier.isNative(method.getModifiers())) {
        return true;
      }
    }
    return false;
  }
}
