package c.e.b.a.a;

import android.content.Context;

/** Stand-in for AdMob's AdView, the banner view that the app creates. */
public class f_2 extends g_2 {

    public f_2(Context context) {
        super(context);
    }

}
