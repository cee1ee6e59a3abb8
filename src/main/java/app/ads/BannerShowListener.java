/*
 * Passes the a(int) callback of a banner view back to AdManager.showBanner, along with the
 * container that loadBanner gave it.
 */
package app.ads;

import android.view.ViewGroup;

import c.e.b.a.a.b_2;

public class BannerShowListener extends b_2 {

    public final AdManager manager;
    public final ViewGroup container;

    public BannerShowListener(AdManager manager, ViewGroup container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void a(int errorCode) {
        // The error code is ignored; any call replaces the container's contents, as long as the
        // date gate is open.
        manager.showBanner(container);
    }

}
