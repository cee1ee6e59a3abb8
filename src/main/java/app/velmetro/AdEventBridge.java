/*
 * Forwards each callback of the c_2 interface it implements to the object in the adapter's f_3
 * field, passing the adapter and any reward or error code along. Only w() changes state: after
 * forwarding, it clears the adapter's e field.
 */
package app.velmetro;

import c.e.b.a.a.g.c_2;
import c.e.b.a.g.a.eg;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdEventBridge implements c_2 {

    public final AbstractAdViewAdapter adapter;

    public AdEventBridge(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void A() {
        adapter.f_3.c(adapter);
    }

    @Override
    public final void a(eg reward) {
        adapter.f_3.a(adapter, reward);
    }

    @Override
    public final void b(int error) {
        adapter.f_3.a(adapter, error);
    }

    @Override
    public final void e() {
        adapter.f_3.g(adapter);
    }

    @Override
    public final void f() {
        adapter.f_3.f(adapter);
    }

    @Override
    public final void r() {
        adapter.f_3.b(adapter);
    }

    @Override
    public final void w() {
        adapter.f_3.a(adapter);
        // Once e is cleared, AdOpenBridge.a() finds it null and forwards nothing.
        adapter.e = null;
    }

    @Override
    public final void x() {
        adapter.f_3.d(adapter);
    }

}
