/*
 * Image view that, when tapped, asks the system to view the address read from its civ_link layout
 * attribute; the constructor stores that address and registers the view as its own click listener.
 */
package com.bradavex.libpref;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickImageView  extends AppCompatImageView implements  View.OnClickListener  {

    Context _context;
    String  link;

    private static final String NAMESPACE =  "http://schemas.android.com/apk/res/com.bradavex";


    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this._context = context;

        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            System.out.print(name+":"+value);
            // Names match ignoring case and prefix; with repeated matches the last one wins, and
            // with none link stays null.
            if (name.equalsIgnoreCase("civ_link"))  link = value;
        }

        setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        _context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }


}
