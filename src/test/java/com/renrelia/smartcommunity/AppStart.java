package com.renrelia.smartcommunity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renrelia.smartcommunity.mobile.SceneQidongActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): the stand-in server and the launcher activity under Robolectric, the
 * app's host. Prints the screen it shows (activity and visible texts); with native graphics it also writes it
 * to target/screen.png. Run: mvn -B test -Dtest=AppStart (any machine), or add
 * -Drobolectric.graphicsMode=NATIVE for the picture (x86 only: the native runtime has no Arm library).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StubServer.url());
        start(SceneQidongActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        Intent first = nextStarted("the first screen");
        @SuppressWarnings("unchecked")
        Activity shown = start((Class<Activity>) Class.forName(first.getComponent().getClassName()), first);
        waitUntil("the screen to settle", () -> true);
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getSimpleName());
        System.out.println("texts: " + texts(root));
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("picture: none (add -Drobolectric.graphicsMode=NATIVE for target/screen.png, x86 only)");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
