/*
 * Settings row that inflates the icons layout and turns its blog, facebook, twitter and share
 * buttons into links. Each time the row is bound, every button the layout contains gets this
 * preference as its click listener, and any button that is missing is skipped. On a click, share
 * sends this app's store address as plain text through a chooser, and any other button opens the
 * address held in its tag.
 */
package com.bradavex.libpref;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class ContactPreference extends Preference implements View.OnClickListener {

    public ContactPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.icons);
    }


    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        ImageButton bblog = view.findViewById(R.id.blogButton);
        if (bblog != null) {
            bblog.setOnClickListener(this);
        }
        ImageButton bfacebook = view.findViewById(R.id.facebookButton);
        if (bfacebook != null) {
            bfacebook.setOnClickListener(this);
        }
        ImageButton btwitter = view.findViewById(R.id.twitterButton);
        if (btwitter != null) {
            btwitter.setOnClickListener(this);
        }
        ImageButton bshare = view.findViewById(R.id.shareButton);
        if (bshare != null) {
            bshare.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the share button is told apart by id; every other button that reaches this listener
        // is treated as a link.
        if (v.getId() == R.id.shareButton) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
            getContext().startActivity(Intent.createChooser(share, null));
        } else {
            // The blog, facebook and twitter buttons carry their address in android:tag.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) v.getTag())));
        }
    }
}
