/*
 * Gson TypeToken that keeps List<profile> for deserializing JSON arrays into it.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.profile;

class ProfileListTypeToken extends TypeToken<List<profile>> {
    public ProfileListTypeToken() {}
}
