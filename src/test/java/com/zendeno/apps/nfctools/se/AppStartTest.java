package com.zendeno.apps.nfctools.se;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.viewpager.widget.ViewPager;

import com.zendeno.nfctools.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app from its launcher Intent, the way Android does, and checks the main screen. Run
 * alone (see README) it also prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    public static Activity startFromLauncher() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Intent start = new Intent(launcher).setClassName(context, found.get(0).activityInfo.name);
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, start).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void startShowsTheFourTabs() throws Exception {
        Activity activity = startFromLauncher();
        assertTrue(activity instanceof MainActivitySE);
        // First use shows the help pager over the tabs; Skip closes it
        View help = activity.findViewById(R.id.help_first_use);
        assertEquals(View.VISIBLE, help.getVisibility());
        ((MainActivitySE) activity).onHelpSkipClick(help);
        ViewGroup tabRow = activity.findViewById(R.id.sliding_tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            titles.add(((TextView) tabRow.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("Read", "Write", "Other", "Tasks"), titles);
        tabRow.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        tabRow.getChildAt(0).performClick();

        // What the screen shows
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen image: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
