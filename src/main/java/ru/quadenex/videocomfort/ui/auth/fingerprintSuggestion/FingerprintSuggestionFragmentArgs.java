/*
 * Typed holder for the two navigation arguments, login and password, of the fingerprint suggestion
 * screen. fromBundle is the only way to build one: it checks both keys in a Bundle and copies them
 * into a private map. The getters read that map back with a cast. equals, hashCode and toString
 * are derived from the same two values.
 */
package ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FingerprintSuggestionFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only fromBundle fills it, and it holds Strings under "login"
     * and "password".
     */
    private final HashMap arguments = new HashMap();

    private FingerprintSuggestionFragmentArgs() {
    }

    @NonNull
    public static FingerprintSuggestionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FingerprintSuggestionFragmentArgs fingerprintSuggestionFragmentArgs = new FingerprintSuggestionFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(FingerprintSuggestionFragmentArgs.class.getClassLoader());
        // Login is checked first, and a missing key or a key mapped to null each raise
        // IllegalArgumentException. Password is examined only once login has passed.
        if (!bundle.containsKey("login")) {
            throw new IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue");
        } else {
            String loginValue = bundle.getString("login");
            if (loginValue == null) {
                throw new IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.");
            } else {
                fingerprintSuggestionFragmentArgs.arguments.put("login", loginValue);
                if (!bundle.containsKey("password")) {
                    throw new IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue");
                } else {
                    String passwordValue = bundle.getString("password");
                    if (passwordValue == null) {
                        throw new IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.");
                    } else {
                        fingerprintSuggestionFragmentArgs.arguments.put("password", passwordValue);
                        return fingerprintSuggestionFragmentArgs;
                    }
                }
            }
        }
    }

    @NonNull
    public String getLogin() {
        return (String) this.arguments.get("login");
    }

    @NonNull
    public String getPassword() {
        return (String) this.arguments.get("password");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            FingerprintSuggestionFragmentArgs that = (FingerprintSuggestionFragmentArgs) object;
            // The presence of each key is compared before its value. Two objects therefore differ
            // if only one of them holds a key, even when both getters return null.
            if (this.arguments.containsKey("login") != that.arguments.containsKey("login")) {
                return false;
            } else if (this.getLogin() != null ? !this.getLogin().equals(that.getLogin()) : that.getLogin() != null) {
                return false;
            } else if (this.arguments.containsKey("password") != that.arguments.containsKey("password")) {
                return false;
            } else {
                return this.getPassword() != null ? this.getPassword().equals(that.getPassword()) : that.getPassword() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int passwordHash = 0;
        // Worked case: a login hash of 1 and a password hash of 2 give (1 + 31) * 31 + 2 = 994. A
        // null value contributes 0.
        int result = ((this.getLogin() != null ? this.getLogin().hashCode() : 0) + 31) * 31;
        if (this.getPassword() != null) {
            passwordHash = this.getPassword().hashCode();
        }

        return result + passwordHash;
    }

    @Override
    public String toString() {
        return "FingerprintSuggestionFragmentArgs{login=" + this.getLogin() + ", password=" + this.getPassword() + "}";
    }
}
