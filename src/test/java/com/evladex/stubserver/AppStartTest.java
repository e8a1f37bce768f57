/*
 * Runs AppStart.run with the seeded driver's email and password inside Robolectric, then checks
 * the printed screen dump and the two screenshots it saves.
 */
package com.evladex.stubserver;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startShowsTheLoginScreenThenTheMainScreenOfASeededDriver() throws Exception {
        // Deleting the screenshots first means the length checks below prove that this run wrote
        // them, since a file left by an earlier run would otherwise pass.
        new File("target/start/login.png").delete();
        new File("target/start/main.png").delete();

        String shown = AppStart.run(AppRun.EMAIL, AppRun.PASSWORD);

        assertTrue(shown, shown.contains("== LoginActivity ==\n  AppCompatEditText #email_login (Adresse e-mail)"));
        assertTrue(shown, shown.contains("== MainActivity =="));
        assertTrue(new File("target/start/login.png").length() > 0);
        assertTrue(new File("target/start/main.png").length() > 0);
    }
}
