/*
 * Gson TypeToken that keeps List<notifications> for deserializing JSON arrays into that list.
 */
package app.newlife.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import og.newlife.modals.notifications;

class NotificationsListTypeToken extends TypeToken<List<notifications>> {
    public NotificationsListTypeToken() {}
}
