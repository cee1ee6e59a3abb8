/*
 * Starts MainActivity under Robolectric and prints its title, the page it loaded, each
 * options-menu title and what the banner holds, to show the main screen without a device. It
 * asserts nothing, so it passes whatever the screen shows.
 */
package com.daemon.webview;

import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.masterprediksitogelhongkong.orientalinsurance.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** Starts the app under Robolectric and prints what its main screen shows (mvn -q test -Dtest=StartApp). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Page: " + shadowOf(activity.webView).getLastLoadedUrl());
        Menu menu = new RoboMenu(activity);
        // The options menu is filled into a RoboMenu, as no real menu is inflated outside a
        // device.
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        ViewGroup banner = activity.findViewById(R.id.banner);
        // An empty banner container is printed as having no ad; otherwise its first child is taken
        // as a TextView and its text printed.
        System.out.println("Banner: " + (banner.getChildCount() == 0 ? "none (ads are not active yet)"
                : ((TextView) banner.getChildAt(0)).getText()));
    }

}
