package c.e.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import c.e.b.a.g.a.Eaa;

/** Stand-in for AdMob's banner view: a solid green bar that says "AdMob". */
public class g_2 extends TextView {

    public final Eaa a = new Eaa();

    public g_2(Context context) {
        super(context);
        setText("AdMob");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFF2E7D32);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(e_2 size) {
        setMinHeight((int) (size.height * getResources().getDisplayMetrics().density));
    }

    /** A load here never fails, so the listener is never told of a failure. */
    public void setAdListener(b_2 listener) {
    }

}
