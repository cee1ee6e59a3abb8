package b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for the app's compat alert dialog and its Builder: hands on to the framework's
 * android.app.AlertDialog, which shows the message, the view and the buttons.
 */
public class n extends AlertDialog {

    public final AlertController c = new AlertController();

    n(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setMessage(c.f);
        super.onCreate(savedInstanceState);
        c.F = findViewById(android.R.id.message);
    }

    public static class Builder {

        public final Params a;

        public Builder(Context context) {
            a = new Params(context);
        }

        public n a() {
            n dialog = new n(a.context);
            dialog.c.f = a.f;
            if (a.z != null) dialog.setView(a.z);
            if (a.i != null) dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            if (a.l != null) dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            if (a.o != null) dialog.setButton(BUTTON_NEUTRAL, a.o, a.q);
            return dialog;
        }
    }

    /** What the Builder is given: message f, view z (y, E), and the positive, negative and neutral buttons. */
    public static class Params {

        final Context context;
        public CharSequence f, i, l, o;
        public View z;
        public int y;
        public boolean E;
        public DialogInterface.OnClickListener k, n, q;

        Params(Context context) {
            this.context = context;
        }
    }

}
