/*
 * Runs the notifications screen. onCreate checks that every required view is in the inflated
 * layout, builds the binding and sends ApiRequest calls with ids 0 and 1. Replies come back
 * through onResponse, keyed by that id. Reply 1 carries a version string: it updates the shared
 * AppState entries and versionDelta, then sends request 2. Reply 2 appends parsed notices to the
 * list the adapter already holds. onError hides the progress bar and shows the message on the root
 * layout.
 */
package og.newlife;

import network.ApiRequest;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.binding.StatementOrNoticesBinding;

import app.listeners.ActionClickListener;

import app.listeners.BackPressHandler;

import requests.RequestSigner;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiViewAdapter;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.rawx;
import og.newlife.modals.response;

/**
 * Acts as both the screen and the ResponseCallback for its own requests, so every ApiRequest built
 * here passes this as the listener.
 */
public class ntc extends BaseActivity implements ResponseCallback {
  public static final int DEFAULT_STATE=0;
  public MultiViewAdapter adapter;
  /**
   * The adapter is built over this same list, so notices appended in onResponse show up without a
   * new adapter.
   */
  public final ArrayList<Object> notices=new ArrayList<>();
  public StatementOrNoticesBinding binding;
  /**
   * versionDelta is latestVersion minus savedVersion: with a latest of 7 and a saved 5 it is 2,
   * and it goes negative when the saved value is ahead.
   */
  public int latestVersion,versionDelta,savedVersion;
  /**
   * Used as the Context wherever one is needed.
   */
  public final ntc self=this;
  public int lastPosition=-1;
  /**
   * Copies the base configuration rather than editing it, and replaces only fontScale with
   * AppState.scale so text sizes follow the app's setting; the override is applied before
   * super.attachBaseContext so the resources are created with it.
   */
  @Override public final void attachBaseContext(Context base) {
    Resources res=base.getResources();
    Configuration configuration=new Configuration(res.getConfiguration());
    configuration.fontScale=AppState.scale;
    applyOverrideConfiguration(configuration);
    super.attachBaseContext(base);

  }

  /**
   * Either finishes setting up the screen and returns early, or falls through to the throw at the
   * end when any required view is missing.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflates with no parent; the returned view itself is the root that is later cast to
    // ConstraintLayout.
    View view=getLayoutInflater().inflate(2131492898,null,false);
    // look up the layout's views; the first missing one is reported below
    int missingId=2131296608;
    // Each step sets missingId to the ID it is about to test, so the first lookup that returns
    // null leaves its own ID for the exception; this RelativeLayout and the LinearLayout below are
    // only checked for presence and are not kept.
    if((RelativeLayout)ViewFinder.findChild(view,2131296608)!=null){
      missingId=2131296884;
      if((LinearLayout)ViewFinder.findChild(view,2131296884)!=null){
        ConstraintLayout root=(ConstraintLayout)view;
        missingId=2131296898;
        TextView headerFirst=(TextView)ViewFinder.findChild(view,2131296898);
        if(headerFirst!=null){
          missingId=2131296997;
          RecyclerView recyclerView=(RecyclerView)ViewFinder.findChild(view,2131296997);
          if(recyclerView!=null){
            missingId=2131297117;
            ProgressBar bar=(ProgressBar)ViewFinder.findChild(view,2131297117);
            if(bar!=null){
              missingId=2131297489;
              TextView title=(TextView)ViewFinder.findChild(view,2131297489);
              if(title!=null){
                missingId=2131297498;
                ConstraintLayout content=(ConstraintLayout)ViewFinder.findChild(view,2131297498);
                if(content!=null){
                  missingId=2131297553;
                  TextView headerSecond=(TextView)ViewFinder.findChild(view,2131297553);
                  if(headerSecond!=null){
                    missingId=2131297554;
                    TextView headerThird=(TextView)ViewFinder.findChild(view,2131297554);
                    if(headerThird!=null){
      Context c=self;
      // The root view goes in twice, as both the binding's root and its main layout.
      binding=new StatementOrNoticesBinding(root,root,headerFirst,recyclerView,bar,title,content,headerSecond,headerThird);
      setContentView(root);
      getOnBackPressedDispatcher().addCallback(this,new BackPressHandler(this,15));
      // Request 0 sends encrypted "notices" parameters; onResponse has no case for id 0, so its
      // reply changes nothing on screen.
      String s=AppUtils.encryptPayload(AppUtils.buildRequestArray(AppUtils.buildRequestParams(c,"notices")));
      ApiRequest r=new ApiRequest(c,this);
      r.send(0,s);

      ((TextView)binding.titleText).setOnClickListener(new ActionClickListener(3,this));
      // Dark status-bar icons are requested only in light mode, where they stay readable.
      if(!AppUtils.isDarkMode(c))
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    // Integer.parseInt throws NumberFormatException if the stored "notVersion" value is null or
    // not a whole number.
    latestVersion=Integer.parseInt(AppUtils.getDataValue("notVersion"));
    // savedVersion is 0 when "nver" was never saved, so versionDelta then equals latestVersion.
    savedVersion=ViewFinder.getPreferences(c).getInt("nver",0);
    versionDelta=latestVersion-savedVersion;
     ((RecyclerView)binding.recyclerView).setNestedScrollingEnabled(false);
    ((RecyclerView)binding.recyclerView).setLayoutManager(new LinearLayoutManager(c));
      adapter=new MultiViewAdapter(this,notices,1);
      ((RecyclerView)binding.recyclerView).setAdapter(adapter);
    AppUtils.styleHeaderViews((TextView)binding.headerFirst,(TextView)binding.headerSecond,(TextView)binding.headerThird);
    ((ConstraintLayout)binding.mainLayout).setVisibility(View.VISIBLE);
    Typeface t= ResourcesCompat.getFont(c,2131230726);
    ((TextView)binding.titleText).setTypeface(t);
    ((RelativeLayout)  findViewById(R.id.headerLay)).setBackground(c.getDrawable(2131165350));
    ((ConstraintLayout)binding.contentLayout).setBackground(c.getDrawable(2131165939));
    ((TextView)binding.titleText).setCompoundDrawablesWithIntrinsicBounds(2131165512,0,0,0);
    ((TextView)binding.titleText).setText("Notifications");
    ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
          // Request 1 is signed from the seed list plus "nVersion" and the mobile number; its
          // reply drives the rest of the loading in onResponse.
          List<String>  ListSeed=AppUtils.getSeedList();
          ListSeed.add("nVersion");
          ListSeed.add(AppUtils.getMobileNumber(c));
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
    String resourceName=view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Handles replies to ids 1 and 2. Request 1 chains into request 2, so the notices load only
   * after the version reply succeeds.
   */
  @Override public final void onResponse(response resp, int id) {
    switch(id){
      case 1:

        if("success".equals(resp.getStatus())){
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
          String msg= resp.getResponse();
          // Writes the fresh version string into every pending AppState item keyed "notVersion",
          // so the shared copy matches what this screen now holds.
          for(rawx r:AppState.pendingItems){
            if(r.getDkey().equals("notVersion")){
              r.setData(msg);
            }
          }
          // With a reply of "9" and a saved 6, latestVersion becomes 9 and versionDelta becomes 3.
          latestVersion=Integer.parseInt(msg);
          versionDelta=latestVersion-savedVersion;
          ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
          List<String>  ListSeed=AppUtils.getSeedList();
          ListSeed.add("notifications");
          ListSeed.add(AppUtils.getMobileNumber(self));
          String json=RequestSigner.sign(ListSeed, AppState.token,"ssionKey",ListSeed);
          ApiRequest r1=new ApiRequest(self,this);
          r1.send(2,json);

        }
        else{
          // On failure the chain stops here: request 2 is never sent, so the list stays empty.
          RequestSigner.showFailure(resp,(ConstraintLayout)binding.root);
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
        }
        break;
      case 2:
        if("success".equals(resp.getStatus())){
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
          // Appends to whatever the list already holds; nothing is cleared first.
          notices.addAll(AppUtils.parseNotificationList(resp.getResponse()));
          ((RecyclerView)binding.recyclerView).setAdapter(adapter);
          // The entry animation runs only when there is at least one notice.
          if(notices.size()>0){
            AppUtils.runLayoutAnimation((RecyclerView)binding.recyclerView);
          }
        }
        else{
          RequestSigner.showFailure(resp,(ConstraintLayout)binding.root);
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
        }

        break;
    }
  }

  /**
   * Called for transport errors on any request; it hides the progress bar even if a later request
   * in the chain was never sent.
   */
  @Override public final void onError(String e) {
    RequestSigner.showError("err: ",e,(ConstraintLayout)binding.root);
    ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
  }
}
