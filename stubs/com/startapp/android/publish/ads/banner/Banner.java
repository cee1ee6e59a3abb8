package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** Stand-in for StartApp's banner view: a solid orange bar that says "StartApp". */
public class Banner extends TextView {

    public Banner(Context context) {
        super(context);
        setText("StartApp");
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFA000);
        setGravity(Gravity.CENTER);
    }

}
