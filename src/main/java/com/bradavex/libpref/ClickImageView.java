package com.bradavex.libpref;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickImageView  extends AppCompatImageView implements  View.OnClickListener  {

    Context _context;
    String  link1;

    private static final String max =  "http://schemas.android.com/apk/res/com.bradavex";


    public ClickImageView(Context context, AttributeSet atrs) {
        super(context, atrs);

        this._context = context;

        // Attributes are read by name, not via R.styleable, so civ_link matches in any namespace;
        // the last match wins. A null AttributeSet would throw here.
        for (int i = 0; i < atrs.getAttributeCount(); i++) {
            String name = atrs.getAttributeName(i);
            String value = atrs.getAttributeValue(i);
            System.out.print(name+":"+value);
            if (name.equalsIgnoreCase("civ_link"))  link1 = value;
        }

        // Every instance registers itself, so onClick below receives all taps.
        setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        _context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link1)));
    }


}
