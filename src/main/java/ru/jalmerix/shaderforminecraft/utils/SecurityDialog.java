/*
 * Builds the view for a security dialog whose privacy-policy label is underlined along its whole
 * length and, when tapped, opens WebActivity with the extra "type" set to "private". The caller
 * supplies a Context able to start activities and decides where to show the returned view.
 */
package ru.jalmerix.shaderforminecraft.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import ru.jalmerix.shaderforminecraft.R;
import ru.jalmerix.shaderforminecraft.activities.WebActivity;

public class SecurityDialog {
    public static View getView(final Context context) {
        View view = View.inflate(context, R.layout.security_dialog, null);
        TextView privacyPolicyText = (TextView) view.findViewById(R.id.privacy_policy_text);
        SpannableString contentPrivacyPolicy = new SpannableString(view.getResources().getString(R.string.settings_privacy_policy_name));
        contentPrivacyPolicy.setSpan(new UnderlineSpan(), 0, contentPrivacyPolicy.length(), 0);
        privacyPolicyText.setText(contentPrivacyPolicy);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(context, WebActivity.class);
                browserIntent.putExtra("type", "private");
                context.startActivity(browserIntent);
            }
        });
        return view;
    }
}
