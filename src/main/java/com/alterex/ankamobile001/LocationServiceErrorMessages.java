/*
 * Turns an integer connection error code into a user-facing message from the string resources.
 * Codes 1 to 11 each map to their own resource. Any other value, including 0 and negatives, falls
 * back to the unknown-error string. The lookup uses the given Context's resources, so the text
 * follows that context's locale.
 */
package com.alterex.ankamobile001;

import android.content.Context;
import android.content.res.Resources;

public class LocationServiceErrorMessages {

    /**
     * The private constructor keeps the class from being instantiated, leaving only the static
     * lookup.
     */
    private LocationServiceErrorMessages() { }

    public static String getErrorString(Context context, int errorCode) {
        Resources mResources = context.getResources();
        String errormessage;

        // Example: 7 returns the connection_error_network string, while 12 returns
        // connection_error_unknown.
        switch (errorCode) {
            case 1:
                errormessage = mResources.getString(R.string.connection_error_missing);
                break;
            case 2:
                errormessage = mResources.getString(R.string.connection_error_outdated);
                break;
            case 3:
                errormessage = mResources.getString(R.string.connection_error_disabled);
                break;
            case 4:
                errormessage = mResources.getString(R.string.connection_error_sign_in_required);
                break;
            case 5:
                errormessage = mResources.getString(R.string.connection_error_invalid_account);
                break;
            case 6:
                errormessage = mResources.getString(R.string.connection_error_needs_resolution);
                break;
            case 7:
                errormessage = mResources.getString(R.string.connection_error_network);
                break;
            case 8:
                errormessage = mResources.getString(R.string.connection_error_internal);
                break;
            case 9:
                errormessage = mResources.getString(R.string.connection_error_invalid);
                break;
            case 10:
                errormessage = mResources.getString(R.string.connection_error_misconfigured);
                break;
            case 11:
                errormessage = mResources.getString(R.string.connection_error_license_check_failed);
                break;
            default:
                errormessage = mResources.getString(R.string.connection_error_unknown);
        }
        return errormessage;
    }

}
