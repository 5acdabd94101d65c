package base;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * The screens' common superclass: an AppCompatActivity. The screens reach the back dispatcher and
 * the activity-result registry under several names; each is the AppCompatActivity member.
 */
public class BaseActivity extends AppCompatActivity {

    /** The back dispatcher, as l().a(owner, callback). */
    public BackDispatcher l() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    /** The back dispatcher, as getEvents().observe(owner, callback). */
    public BackDispatcher getEvents() {
        return l();
    }

    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public OnBackPressedDispatcher backDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public OnBackPressedDispatcher getBackPressedDispatcher() {
        return getOnBackPressedDispatcher();
    }

    public <I, O> ActivityResultLauncher<I> registerForResult(ActivityResultContract<I, O> contract,
                                                             ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }

    /** OnBackPressedDispatcher under the names the screens call it by. */
    public static final class BackDispatcher {
        public final OnBackPressedDispatcher dispatcher;

        BackDispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
            dispatcher.addCallback(owner, callback);
        }

        public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
            addCallback(owner, callback);
        }

        public void observe(LifecycleOwner owner, OnBackPressedCallback callback) {
            addCallback(owner, callback);
        }
    }
}
