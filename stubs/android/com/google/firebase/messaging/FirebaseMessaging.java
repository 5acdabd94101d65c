// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging is not on the
// build class path): only the members the app calls. There is no messaging service behind it:
// the token is a random one kept for the install, and topic (un)subscriptions succeed at once
// (the subscribed topics are kept in topics).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private String token;

    public final Set<String> topics = new HashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            // This works before any initializeApp call, unlike Firebase, whose getInstance throws
            // then; here only getToken needs the FirebaseApp.
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            SharedPreferences store = context.getSharedPreferences("messaging_standin", Context.MODE_PRIVATE);
            token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("token", token).apply();
            }
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
