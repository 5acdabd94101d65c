/*
 * Handles a click in one of two modes fixed at construction. Mode 0 closes the owning htp screen
 * with the enter/exit transition. Any other mode opens a bottom-aligned info dialog showing the
 * owner's faqText while the content layout is hidden and faded out. The dialog is stored in the
 * owner's infoDialog field and gets a ScreenDialogDismissListener built with the owner and mode 1.
 */
package app.listeners2;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.ScreenDialogDismissListener;
import dialogs.CustomDialog;
import og.newlife.R;
import og.newlife.htp;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final htp owner;

    public ActionClickListener(
            htp htp1,
            int index
    ) {
        this.mode = index;

        this.owner = htp1;
    }

    @Override
    public final void onClick(View view) {

        htp faqVal = this.owner;

        // mode 0 closes the screen, any other mode opens the info sheet
        switch (this.mode) {
            case 0 -> {
                faqVal.finish();

                // Must follow finish() so the enter/exit animations replace the default activity
                // transition.
                faqVal.overridePendingTransition(R.anim.enter, R.anim.exit);
            }
            default -> {
                ObjectAnimator anim;
                ConstraintLayout header;

                String text = faqVal.faqText;

                faqVal.infoDialog = new CustomDialog(faqVal.self);
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                // setContentView.
                faqVal.infoDialog.requestWindowFeature(1);

                faqVal.infoDialog.setContentView(R.layout.selling_info);
                // The dialog is shown before its views and window are adjusted below. The null
                // check skips the text if the inflated layout has no info_text_view.
                faqVal.infoDialog.show();
                faqVal.infoDialog.setOnDismissListener(new ScreenDialogDismissListener(faqVal, 1));

                TextView dialogV = (TextView) faqVal.infoDialog.findViewById(R.id.info_text_view);

                if (dialogV != null) {

                    dialogV.setText(text);
                }

                faqVal.infoDialog.getWindow().findViewById(R.id.guess_a_view).setBackgroundResource(android.R.color.transparent);

                faqVal.infoDialog.getWindow().getAttributes().windowAnimations = R.style.AppAnimation_SimpleFadeWithImage;

                faqVal.infoDialog.getWindow().setGravity(Gravity.BOTTOM);

                ((ConstraintLayout) faqVal.binding.contentLayout).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

                header = (ConstraintLayout) faqVal.binding.contentLayout;
                header.setVisibility(View.GONE);

                AnimatorSet nameAnimatorSet = new AnimatorSet();

                anim = ObjectAnimator.ofFloat(header, View.TRANSLATION_Y, 0.0f, -100.0f);
                // Both animators are added with separate play() calls and no ordering between
                // them, so they start together. With animDuration 300, each lasts 240 ms.
                nameAnimatorSet.play(anim.setDuration(faqVal.animDuration - 60));

                anim = ObjectAnimator.ofFloat(header, View.ALPHA, 1.0f, 0.0f);
                nameAnimatorSet.play(anim.setDuration(faqVal.animDuration - 60));

                nameAnimatorSet.start();
            }
        }

    }

}
