package app.velmetro;

import c.e.b.a.a.g.c_2;
import c.e.b.a.g.a.eg;
import c.e.b.a.g.a.mg;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdEventBridge implements c_2 {

    public final AbstractAdViewAdapter adapter;

    public AdEventBridge(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void A() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).c(adapter);
    }

    @Override
    public final void a(eg ad) {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).a(adapter, ad);
    }

    @Override
    public final void b(int error) {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).a(adapter, error);
    }

    @Override
    public final void e() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).g(adapter);
    }

    @Override
    public final void f() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).f(adapter);
    }

    @Override
    public final void r() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).b(adapter);
    }

    @Override
    public final void w() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).a(adapter);
        this.adapter.e = null;
    }

    @Override
    public final void x() {
        AbstractAdViewAdapter adapter = this.adapter;
        ((mg) adapter.f_3).d(adapter);
    }

}
