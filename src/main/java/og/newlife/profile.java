/*
 * Runs the profile screen. onCreate checks the inflated layout for its required views, builds a
 * GameItemBinding, places a LoadingOverlay over the root and turns it on, then sends request 0 and
 * a signed "profile" request with id 1. onResponse acts only on id 1: it hides the overlay,
 * reveals the detail buttons and fills them from the first parsed profile. onError hides the
 * overlay and shows the message.
 */
package og.newlife;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import loading.LoadingOverlay;

import app.binding.GameItemBinding;

import app.listeners.ActionClickListener;

import app.listeners.BackPressHandler;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.List;

import requests.RequestSigner;

import network.ApiRequest;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;

/**
 * Acts as the ResponseCallback for both requests it sends.
 */
public class profile extends BaseActivity  implements ResponseCallback {
  public static final int DEFAULT_STATE=0;
  public GameItemBinding binding;
  /**
   * Created in onCreate over the root layout, turned on before request 1 is sent, and turned off
   * by onResponse for id 1 and by onError.
   */
  public LoadingOverlay overlay;
  public final profile self=this;
  /**
   * Copies the configuration and sets fontScale from AppState.scale before
   * super.attachBaseContext, so the app's text scale applies to this screen.
   */
  @Override public final void attachBaseContext(Context base) {Resources res=base.getResources();
 Configuration configuration=new Configuration(res.getConfiguration());
 configuration.fontScale=AppState.scale;
 applyOverrideConfiguration(configuration);
 super.attachBaseContext(base);

  }

  /**
   * Either finishes setting up the screen and returns, or falls through to the throw naming the
   * first view that was not found.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view=getLayoutInflater().inflate(2131492911,null,false);
    // look up the layout's views; the first missing one is reported below
    int missingId=2131296380;
    // Each lookup sets missingId before testing, so the first null leaves its own ID for the
    // exception; lookups whose result is not stored only check that the view exists.
    LinearLayout cardLayout=(LinearLayout)ViewFinder.findChild(view,2131296380);
    if(cardLayout!=null){
      missingId=2131296484;
      if((TextView)ViewFinder.findChild(view,2131296484)!=null){
        missingId=2131296558;
        ConstraintLayout innerLayout=(ConstraintLayout)ViewFinder.findChild(view,2131296558);
        if(innerLayout!=null){
          missingId=2131296608;
          if((ConstraintLayout)ViewFinder.findChild(view,2131296608)!=null){
            missingId=2131296614;
            TextView firstText=(TextView)ViewFinder.findChild(view,2131296614);
            if(firstText!=null){
              missingId=2131296695;
              Button firstButton=(Button)ViewFinder.findChild(view,2131296695);
              if(firstButton!=null){
                missingId=2131296884;
                if((LinearLayout)ViewFinder.findChild(view,2131296884)!=null){
                  ConstraintLayout root=(ConstraintLayout)view;
                  missingId=2131296898;
                  TextView headerText=(TextView)ViewFinder.findChild(view,2131296898);
                  if(headerText!=null){
                    missingId=2131297086;
                    Button secondButton=(Button)ViewFinder.findChild(view,2131297086);
                    if(secondButton!=null){
                      missingId=2131297110;
                      Button thirdButton=(Button)ViewFinder.findChild(view,2131297110);
                      if(thirdButton!=null){
                        missingId=2131297489;
                        TextView title=(TextView)ViewFinder.findChild(view,2131297489);
                        if(title!=null){
                          missingId=2131297490;
                          if((TextView)ViewFinder.findChild(view,2131297490)!=null){
                            missingId=2131297492;
                            TextView secondText=(TextView)ViewFinder.findChild(view,2131297492);
                            if(secondText!=null){
                              missingId=2131297498;
                              ConstraintLayout contentLayout=(ConstraintLayout)ViewFinder.findChild(view,2131297498);
                              if(contentLayout!=null){
                                missingId=2131297553;
                                TextView lowerText=(TextView)ViewFinder.findChild(view,2131297553);
                                if(lowerText!=null){
                                  missingId=2131297554;
                                  TextView lastText=(TextView)ViewFinder.findChild(view,2131297554);
                                  if(lastText!=null){
    // The root view goes into the binding twice.
    binding= new GameItemBinding(root,cardLayout,innerLayout,firstText,firstButton,root,headerText,secondButton,
        thirdButton,title,secondText,contentLayout,lowerText,lastText);
    Context c=self;
    setContentView(root);
    getOnBackPressedDispatcher().addCallback(this,new BackPressHandler(this,18));
    // Request 0 sends encrypted "profile" parameters; onResponse ignores it because only id 1 is
    // handled.
    String s=AppUtils.encryptPayload(AppUtils.buildRequestArray(AppUtils.buildRequestParams(c,"profile")));
    ApiRequest r=new ApiRequest(c,this);
    r.send(0,s);
    (binding.titleText).setOnClickListener(new ActionClickListener(5,this));
      // The overlay has to exist before any reply, because both onResponse and onError call it
      // without a null check.
      overlay= new LoadingOverlay((ConstraintLayout)binding.root);

      if(!AppUtils.isDarkMode(c))
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      // The header text views are styled through the same helper the notifications screen uses.
      AppUtils.styleHeaderViews(binding.headerFirst,binding.headerSecond,(TextView)binding.headerThird);
      ((ConstraintLayout)binding.mainLayout).setVisibility(View.VISIBLE);

      ((ConstraintLayout)binding.contentLayout).setBackground(c.getDrawable(2131165939));
      ((LinearLayout)binding.cardLayout).setBackground(c.getDrawable(2131165600));
      (binding.titleText).setText("My Profile");
      binding.titleText.setCompoundDrawablesWithIntrinsicBounds(2131165512,0,0,0);
      Typeface t= ResourcesCompat.getFont(c,2131230726);
      binding.titleText.setTypeface(t);

    String phone= AppUtils.getMobileNumber(c);
      // The overlay is shown just before request 1 and stays up until its reply or an error.
      overlay.setLoading(true);
      List<String>  ListSeed=AppUtils.getSeedList();
          ListSeed.add("profile");
          ListSeed.add(phone);
          // The seed list now ends with "profile" and the phone number, and it is signed with
          // AppState.token.
          String json=RequestSigner.sign(ListSeed, AppState.token,"ssionKey",ListSeed);
          ApiRequest r1=new ApiRequest(c,this);
          r1.send(1,json);
          return;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName=view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Acts only on id 1; any other reply id leaves the screen as it is.
   */
  @Override public final void onResponse(response resp, int id) {
   if(id==1){
      if("success".equals(resp.getStatus())){
        overlay.setLoading(false);
        ((Button)binding.nameButton).setVisibility(View.VISIBLE);
        ((Button)binding.mobileButton).setVisibility(View.VISIBLE);
        ((Button)binding.emailButton).setVisibility(View.VISIBLE);
        ((ConstraintLayout)binding.detailsLayout).setVisibility(View.VISIBLE);
        binding.createdText.setVisibility(View.VISIBLE);
        // Expects at least one profile: every field comes from pro.get(0), which throws
        // IndexOutOfBoundsException on an empty list.
        List<og.newlife.modals.profile> pro= AppUtils.parseProfileList(resp.getResponse());
        ((Button)binding.nameButton).setText("Name   :  "+pro.get(0).getName());
        ((Button)binding.mobileButton).setText("Mobile :  +91 "+pro.get(0).getMobile());

        // The wallet value is shown with a rupee sign in front.
        binding.walletText.setText("₹"+pro.get(0).getWallet());
        var funds= AppUtils.parseStringList(resp.getExtra());
        String emailacc=pro.get(0).getEmail();
        if(emailacc==null){
         ((Button)binding.emailButton).setText("Email   :  NA");
        }else if(!emailacc.contains("@") ){
          ((Button)binding.emailButton).setText("Email   :  NA");
        }else{
          ((Button)binding.emailButton).setText("Email   :  "+pro.get(0).getEmail());
        }
        binding.createdText.setText("Account created : "+pro.get(0).getCdate());

      }
      else{
        // On failure the overlay is hidden and the message is shown, but the detail buttons stay
        // hidden.
        overlay.setLoading(false);
        RequestSigner.showFailure(resp,(ConstraintLayout)binding.root);
      }
    }

  }

  /**
   * Hides the overlay so the screen does not stay blocked after a transport error.
   */
  @Override public final void onError(String e) {
    overlay.setLoading(false);
    RequestSigner.showError("err: ",e,(ConstraintLayout)binding.root);
  }
}
