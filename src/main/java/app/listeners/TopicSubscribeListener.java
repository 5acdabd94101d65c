package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.evlenix.settings;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Handles topic subscription toggle for a notification game type.
 * Subscribes/unsubscribes the device to an FCM topic and reports the result
 * through NotificationToggleListener.
 */
public final class TopicSubscribeListener implements CompoundButton.OnCheckedChangeListener {
    public final settings settingsScreen;
    public final View progressView;
    public final SwitchMaterial switchView;
    public final String topic;
    public final String message;

    public TopicSubscribeListener(settings activity, View progressView, SwitchMaterial switchView, String topic, String message) {
        this.settingsScreen = activity;
        this.progressView = progressView;
        this.switchView = switchView;
        this.topic = topic;
        this.message = message;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int NONE = settings.NONE;

        // The switch is hidden with INVISIBLE, which keeps its space, and the progress view is
        // shown. Nothing in this method restores them.
        progressView.setVisibility(View.VISIBLE);
        switchView.setVisibility(View.INVISIBLE);

        final String topicName = topic;
        final String message = this.message;
        final View progress = progressView;
        final SwitchMaterial switchM = switchView;

        // The two branches differ only in subscribe (checked) or unsubscribe (not) and the last
        // argument to NotificationToggleListener. The listener runs on the main thread.
        if (isChecked) {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.subscribeToTopic(topicName).addOnSuccessListener(new NotificationToggleListener(settingsScreen, progress, switchM, message, 0));
        } else {
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            messaging.unsubscribeFromTopic(topicName).addOnSuccessListener(new NotificationToggleListener(settingsScreen, progress, switchM, message, 1));
        }
    }
}
