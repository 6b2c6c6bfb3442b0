/*
 * Builds a display name from a profile, and TextUtils.isEmpty makes null and empty names count the
 * same.
 */
package ru.quadenex.videocomfort.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.swagger.server.network.models.UserProfileGetResponseType;

public final class UserNameFormatter {

    public static String formatFullName(@NonNull UserProfileGetResponseType profile) {
        boolean firstNameEmpty = TextUtils.isEmpty(profile.getFirstName());
        boolean lastNameEmpty = TextUtils.isEmpty(profile.getLastName());
        if (firstNameEmpty && lastNameEmpty) {
            return "";
        } else if (firstNameEmpty) {
            return profile.getLastName();
        } else if (lastNameEmpty) {
            return profile.getFirstName();
        } else {
            // When both names are present the last name comes first: first name "F" and last name
            // "L" yield "L F".
            return String.format("%s %s", profile.getLastName(), profile.getFirstName());
        }
    }

}
