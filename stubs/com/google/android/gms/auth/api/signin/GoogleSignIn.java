// Stand-in for Google Sign-In (a sign-in service, not rebuilt). The account comes from the result
// intent that the caller hands back, whose extras name its fields: displayName, givenName,
// familyName, email, id, photoUrl. A missing result, or one without an email, fails the task.
// The last signed-in account is kept in the app's own preferences file "google_sign_in".
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    private static final String[] FIELDS = {"displayName", "givenName", "familyName", "email", "id", "photoUrl"};
    private static Context appContext;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("email")) {
            return null;
        }
        return new GoogleSignInAccount(prefs.getString("displayName", null), prefs.getString("givenName", null),
                prefs.getString("familyName", null), prefs.getString("email", null), prefs.getString("id", null),
                prefs.getString("photoUrl", null));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        SharedPreferences.Editor editor = prefs(appContext).edit();
        for (String field : FIELDS) {
            editor.putString(field, data.getStringExtra(field));
        }
        editor.commit();
        return Tasks.forResult(getLastSignedInAccount(appContext));
    }

    static void forget(Context context) {
        prefs(context).edit().clear().commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
