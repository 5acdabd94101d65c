package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common superclass: an AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
