/*
 * Runs the game-history screen. onCreate checks the inflated layout for its required views, fills
 * a HistoryBinding, resets the saved filter positions, wires the list, scroll and click listeners,
 * and then calls reloadHistory. reloadHistory reads the "gmload" preference, clears ordersList,
 * and requests either starline history (id 11) or regular history (id 1). onResponse appends
 * parsed statements for ids 1 and 11, and fills the filter spinner for id 2. The adapter, the
 * scroll listener and the click listeners all get this activity and share ordersList through
 * historyList.
 */
package og.newlife;

import network.ApiRequest;

import views.ViewFinder;

import androidx.core.content.res.ResourcesCompat;

import app.binding.HistoryBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.PlayHistoryClickListener;
import app.listeners2.MultiViewAdapter;
import app.listeners2.ScrollListener;

import app.listeners.BackPressHandler;

import app.ui.ChoiceAdapter;

import callbacks.ResponseCallback;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import requests.RequestSigner;

import app.newlife.helpers.AppState;
import app.newlife.helpers.AppUtils;
import og.newlife.modals.response;
import og.newlife.modals.transactionStatements;

public class phis extends BaseActivity implements ResponseCallback {
  public static final int DEFAULT_STATE=0;
  public TextView titleText;
  public HistoryBinding binding;
  public MultiViewAdapter adapter;
  public final phis self=this;
  /**
   * The adapter built in onCreate holds this list, so reloadHistory clears it and onResponse
   * appends to it in place.
   */
  public final ArrayList<Object> ordersList=new ArrayList<>();
  /** The same list, as the scroll and filter listeners read it. */
  public final ArrayList<Object> historyList=ordersList;
  /**
   * Starts at -1.
   */
  public int selectedPosition=-1;
  /**
   * May be null; onError dismisses it only when it is set.
   */
  public Dialog progressDialog;
  /**
   * Refilled on each successful id 2 reply and turned into the spinner's game-type entries.
   */
  public final ArrayList<Object> filterItems=new ArrayList<>();
  public Spinner dateSpinner;
  /**
   * Case 2 of onResponse uses these fields directly rather than going through the binding.
   */
  public TextView summaryText,datesText;public ProgressBar progressBar;public Button filterButton;
  public ConstraintLayout  summaryLayout,headerLayout,contentLayout;

  @Override public final void attachBaseContext(Context base) {
    Resources res=base.getResources();
    Configuration configuration=new Configuration(res.getConfiguration());
    configuration.fontScale=AppState.scale;
    applyOverrideConfiguration(configuration);
    super.attachBaseContext(base);

  }

  /**
   * Either finishes the setup and returns, or falls through to the throw when a required view is
   * missing.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view=getLayoutInflater().inflate(2131492910,null,false);
    // look up the layout's views; the first missing one is reported below
    int missingId=2131296574;
    // The first ConstraintLayout is only checked for presence and is not stored.
    if((ConstraintLayout)ViewFinder.findChild(view,2131296574)!=null){
      missingId=2131296597;
      TextView listLabel=(TextView)ViewFinder.findChild(view,2131296597);
      if(listLabel!=null){
        // Unlike the other lookups, this one and the title and content lookups set missingId in
        // their else branches after the test rather than before it.
        ConstraintLayout headerLay=(ConstraintLayout)ViewFinder.findChild(view,2131296608);
        if(headerLay!=null){
          missingId=2131296617;
          TextView firstDateText=(TextView)ViewFinder.findChild(view,2131296617);
          if(firstDateText!=null){
            missingId=2131296714;
            TextView switchText=(TextView)ViewFinder.findChild(view,2131296714);
            if(switchText!=null){
              missingId=2131296778;
              RecyclerView recyclerView=(RecyclerView)ViewFinder.findChild(view,2131296778);
              if(recyclerView!=null){
                ConstraintLayout root=(ConstraintLayout)view;
                missingId=2131297114;
                ProgressBar bar=(ProgressBar)ViewFinder.findChild(view,2131297114);
                if(bar!=null){
                  missingId=2131297356;
                  TextView columnOne=(TextView)ViewFinder.findChild(view,2131297356);
                  if(columnOne!=null){
                    missingId=2131297357;
                    TextView columnTwo=(TextView)ViewFinder.findChild(view,2131297357);
                    if(columnTwo!=null){
                      missingId=2131297359;
                      TextView columnThree=(TextView)ViewFinder.findChild(view,2131297359);
                      if(columnThree!=null){
                        TextView title=(TextView)ViewFinder.findChild(view,2131297489);
                        if(title!=null){
                          ConstraintLayout content=(ConstraintLayout)ViewFinder.findChild(view,2131297498);
                          if(content!=null){
    // The binding is filled field by field, and several views are stored under more than one name.
    HistoryBinding historyBinding=new HistoryBinding(0);
    historyBinding.root=root;
    historyBinding.listLabel=listLabel;
    historyBinding.headerLayout=headerLay;
    historyBinding.firstDateText=firstDateText;
    historyBinding.switchText=switchText;
    historyBinding.recyclerView=recyclerView;
    historyBinding.progressBar=bar;
    historyBinding.columnOne=columnOne;
    historyBinding.columnTwo=columnTwo;
    historyBinding.columnThree=columnThree;
    historyBinding.titleText=title;
    historyBinding.contentLayout=content;
    // the same views under the names the listeners read
    historyBinding.rootLayout=root;
    // For example, firstDateText serves as the no-data message, the date header and the first-date
    // text, and columnOne is both the game-name tag and the game filter label.
    historyBinding.noDataTitle=listLabel;
    historyBinding.noDataMessage=firstDateText;
    historyBinding.dateHeader=firstDateText;
    historyBinding.gameNameTag=columnOne;
    historyBinding.sessionTag=columnTwo;
    historyBinding.gameTypeTag=columnThree;
    historyBinding.gameFilterLabel=columnOne;
    historyBinding.sessionFilterLabel=columnTwo;
    historyBinding.typeFilterLabel=columnThree;
    binding=historyBinding;
    Context c=self;
    setContentView(root);
    getOnBackPressedDispatcher().addCallback(this,new BackPressHandler(this,17));
    // Request 0 sends encrypted "history" parameters; onResponse has no case for id 0, so its
    // reply is ignored.
    String s=AppUtils.encryptPayload(AppUtils.buildRequestArray(AppUtils.buildRequestParams(c,"history")));
    ApiRequest r=new ApiRequest(c,this);
    r.send(0,s);
    // Finds the view with id tver through the activity rather than through the binding.
    titleText=(findViewById(R.id.tver));
    String nu = AppUtils.getMobileNumber(c);
    // Resets the saved game, session and type positions on every launch. Case 2 reads "gmPos" back
    // to choose the spinner selection.
    AppUtils.savePref(c, 0,  "gmPos", "0");
    AppUtils.savePref(c, 1,  "sionPos", String.valueOf(R.id.session));
    AppUtils.savePref(c, 0,  "typPos", "0");
    ((RecyclerView)binding.recyclerView).setLayoutManager(new LinearLayoutManager(c));
    // The adapter is created over ordersList before any request fills it.
    adapter=new  MultiViewAdapter(this,ordersList,2);

    ((RecyclerView)binding.recyclerView).setAdapter(adapter);
    ((TextView)binding.titleText).setOnClickListener(new PlayHistoryClickListener(this,0x000));
    // Dark status-bar icons are requested only outside dark mode.
    if(!AppUtils.isDarkMode(c))
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    ((ConstraintLayout)  findViewById(R.id.clsChat)).setVisibility(View.VISIBLE);

    Typeface t= ResourcesCompat.getFont(c,2131230726);
    ((TextView)binding.titleText).setTypeface(t);
    ((TextView)binding.firstDateText).setTypeface(t);
    ((ConstraintLayout)binding.contentLayout).setBackground(c.getDrawable(2131165939));
    ((TextView)binding.titleText).setCompoundDrawablesWithIntrinsicBounds(2131165512,0,0,0);

    ((TextView)binding.titleText).setText("Game History");
    ((ConstraintLayout) findViewById(R.id.headerLay)).setBackground(c.getDrawable(2131165350));
    ((RecyclerView)binding.recyclerView).addOnScrollListener(new ScrollListener(0,this));
    ((TextView)binding.switchText).setOnClickListener(new PlayHistoryClickListener(this,1));
    // Runs last, after the adapter and listeners are in place, so the list is ready when the first
    // reply arrives.
    reloadHistory();
    return;
                          }
                          // The title and content checks set missingId only here, once the lookup
                          // has failed.
                          missingId=2131297498;
                        }
                        else{
                          missingId=2131297489;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        else{
          missingId=2131296608;
        }
      }
    }
    // Reached only when a lookup failed; missingId then names the first view that was not found.
    String resourceName=view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

 /**
  * Both branches hide the label and date, show the progress bar, and empty the list before
  * sending. Only the starline branch changes the title, so the regular branch keeps whatever title
  * is already showing.
  */
 public final void reloadHistory(){
   Context c=self;
   // The exact value "star" selects starline history; any other stored value selects regular
   // history.
   if(AppUtils.getStringPref(c,"gmload").equals("star")){
     ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
     ((TextView)binding.listLabel).setVisibility(View.GONE);
     ((TextView)binding.firstDateText).setVisibility(View.GONE);
     // The list is cleared and the adapter notified before the request, so the old rows vanish at
     // once instead of mixing with the new reply.
     ordersList.clear();
     adapter.notifyDataSetChanged();
     List<String>  ListSeed=AppUtils.getSeedList();
     ListSeed.add("starLinePlayHistory");
     ListSeed.add(AppUtils.getMobileNumber(c));
     String json=RequestSigner.sign(ListSeed, AppState.token,"ssionKey",ListSeed);
     ApiRequest r=new ApiRequest(this,this);
     // Starline history goes out as id 11, so onResponse can tell it apart from regular history.
     r.send(11,json);
     ((TextView)binding.titleText).setText("Starline History");
   }
   else{
     ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
     ((TextView)binding.listLabel).setVisibility(View.GONE);
     ((TextView)binding.firstDateText).setVisibility(View.GONE);
     ordersList.clear();
     adapter.notifyDataSetChanged();
     List<String>  ListSeed=AppUtils.getSeedList();
     ListSeed.add("history");
     ListSeed.add(AppUtils.getMobileNumber(c));
     String json=RequestSigner.sign(ListSeed, AppState.token,"ssionKey",ListSeed);
     ApiRequest r=new ApiRequest(this,this);
     // Regular history goes out as id 1; only this id makes the switch text visible in onResponse.
     r.send(1,json);


   }

 }

  /**
   * Ids 1 and 11 share one path, and id 2 fills the filter spinner. Replies with any other id do
   * nothing.
   */
  @Override public final void onResponse(response resp, int id) {
    List<transactionStatements> h;
    switch(id){
    case 2:
          // The progress bar is hidden before the status check, but a failed id 2 reply shows no
          // message.
          progressBar.setVisibility(View.GONE);
          if(resp.getStatus().equals("success")){
            headerLayout.setVisibility(View.VISIBLE);
            summaryLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);
            summaryText.setVisibility(View.VISIBLE);
            filterItems.clear();
            filterItems.addAll(AppUtils.parseStringList(resp.getResponse()));
            var items= AppUtils.buildGameTypes(filterItems);
          Context c=self;
            ChoiceAdapter a=new ChoiceAdapter(c,items,1);
            dateSpinner.setAdapter(a);
            // The spinner selection comes from the saved "gmPos" value. A value of 3, for example,
            // selects index 3 and reveals the dates text, while 0 leaves it hidden.
            int selpos=AppUtils.getIntPref(c,"gmPos");
            if(selpos!=0){
              datesText.setVisibility(View.VISIBLE);
            }
            dateSpinner.setSelection(selpos);



          }
          break;
      case 1:
      case 11:
        if(resp.getStatus().equals("success")){
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
          h=AppUtils.parseStatementList(resp.getResponse());
          // Appends after the clear done in reloadHistory. If the reply holds no rows, the label
          // and date stay hidden as reloadHistory left them.
          ordersList.addAll(h);
          if(ordersList.size()>0){
            ((TextView)binding.listLabel).setVisibility(View.VISIBLE);
            ((TextView)binding.firstDateText).setVisibility(View.VISIBLE);
            ((TextView)binding.firstDateText).setText(((transactionStatements) ordersList.get(0)).getDates());
            ((ConstraintLayout)binding.headerLayout).setVisibility(View.VISIBLE);
            // The switch text appears only for regular history (id 1), never for starline (id 11).
            if(id==1){
              ((TextView)binding.switchText).setVisibility(View.VISIBLE);
            }

            ((RecyclerView)binding.recyclerView).setAdapter(adapter);
            AppUtils.runLayoutAnimation((RecyclerView)binding.recyclerView);
          }

        }
        else{
          ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
          RequestSigner.showFailure(resp,(ConstraintLayout)binding.root);
        }

    }


  }

  /**
   * Covers errors on every request, so it hides the progress bar and also closes the progress
   * dialog when there is one.
   */
  @Override public final void onError(String e) {
    ((ProgressBar)binding.progressBar).setVisibility(View.GONE);
    if (progressDialog!=null)progressDialog.dismiss();
    RequestSigner.showError("err: ",e,(ConstraintLayout)binding.root);
  }
}
