package com.albetix.phone;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from its LAUNCHER activity against the stand-in server,
 * then the optional steps file (-DappStart.steps=FILE), one step a line:
 *   tap ID_OR_TEXT | type ID_OR_TEXT TEXT | back | wait MILLIS | shot NAME | tree
 * (TEXT "@code" is the verification code the stand-in server last sent, as the user reads it from the message.)
 * At the end it prints the view tree and writes target/app-start/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        File outDir = new File(System.getProperty("appStart.dir", "target/app-start"));
        AppDriver app = new AppDriver().launch();
        String steps = System.getProperty("appStart.steps", "");
        if (!steps.isEmpty()) {
            List<String> lines = Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
            for (String line : lines) {
                String[] p = line.trim().split("\\s+", 3);
                if (p[0].isEmpty() || p[0].startsWith("#")) continue;
                System.out.println("== step: " + line.trim());
                switch (p[0]) {
                    case "tap": app.tap(line.trim().substring(4).trim()); break;
                    case "type": app.type(p[1], p.length > 2 ? app.expand(p[2]) : ""); break;
                    case "back": app.back(); break;
                    case "wait": app.settle(Long.parseLong(p[1])); break;
                    case "shot": System.out.println("== screenshot: " + app.screenshot(new File(outDir, p[1] + ".png"))); break;
                    case "tree": System.out.print(app.tree()); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
            }
        }
        String tree = app.tree();
        outDir.mkdirs();
        Files.writeString(new File(outDir, "view-tree.txt").toPath(), tree, StandardCharsets.UTF_8);
        System.out.println("== " + app.current().getClass().getName());
        System.out.print(tree);
        System.out.println("== screenshot: " + app.screenshot(new File(outDir, "screenshot.png")));
    }
}
