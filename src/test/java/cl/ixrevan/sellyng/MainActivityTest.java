/*
 * Robolectric test that registers a fake WebView package, launches MainActivity, and checks the
 * bridge's WebView URL and the app name.
 */
package cl.ixrevan.sellyng;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {
    @Test
    public void launchLoadsTheStartPage() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // Makes the current WebView package lookup return this package info instead of none.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setupActivity runs create, start and resume, so the bridge exists before the assertions.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        assertEquals("Program", activity.getString(R.string.app_name));
    }
}
