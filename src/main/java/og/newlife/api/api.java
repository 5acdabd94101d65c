/*
 * Declares the form-encoded Retrofit endpoints of the app's backend. Each method names a POST path
 * relative to the base URL of the Retrofit instance that builds this interface, and sends its
 * parameters as form fields under the literal keys given in @Field. The reply body is turned into
 * the named model by that instance's converter. Most methods carry akey, and most also carry token
 * and mob. No request runs until the caller executes or enqueues the returned Call, and each Call
 * can run only once, so a retry needs clone().
 */
package og.newlife.api;

import og.newlife.modals.accounts;
import og.newlife.modals.games;
import og.newlife.modals.granks;
import og.newlife.modals.guessmsg;
import og.newlife.modals.help;
import og.newlife.modals.notifications;
import og.newlife.modals.profile;
import og.newlife.modals.rate;
import og.newlife.modals.response;
import og.newlife.modals.starlinechart;
import og.newlife.modals.starmodalgames;
import og.newlife.modals.transaction;
import og.newlife.modals.transactionStatements;
import og.newlife.modals.wrequest;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface api {
    @FormUrlEncoded
    @POST("auth")
    Call<response> login(
            @Field("akey") String aky,
            @Field("mob") String mob,
            @Field("pass") String pass,
            @Field("did") String did,
            @Field("ldev") String ldev,
            @Field("token") String token
    );

    /**
     * checkTrPntsMob sends mob and cmob as two separate keys to "checkregmob". The argument order
     * is akey, token, mob, cmob, whereas login puts mob before token.
     */
    @FormUrlEncoded
    @POST("checkregmob")
    Call<response> checkTrPntsMob(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("cmob") String cmob
    );
    /**
     * The tpoint amount is sent as a String exactly as given, so any formatting or validation of
     * the amount has to happen before the call.
     */
    @FormUrlEncoded
    @POST("trpoints")
    Call<response> transferPoints(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("tmob") String tmob,
            @Field("tpoint") String tpoint
    );

    /**
     * The parameter names here do not match the keys: the argument named tmob is sent as mob and
     * the one named tpoint is sent as uid. Pass them by position.
     */
    @FormUrlEncoded
    @POST("getchart")
    Call<response> getcharts(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String tmob,
            @Field("uid") String tpoint
    );

    /**
     * getNotifications and get_newnots both deserialize into notifications; this one sends no cnt
     * field.
     */
    @FormUrlEncoded
    @POST("alerts")
    Call<notifications> getNotifications(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * verify_details sends div, not the did key that login and register_user use, and it carries
     * no token.
     */
    @FormUrlEncoded
    @POST("verify_md")
    Call<response> verify_details(
            @Field("akey") String aky,
            @Field("div") String div,
            @Field("mob") String mob
    );

    /**
     * verify_mobile sends only akey and mob and takes no token argument.
     */
    @FormUrlEncoded
    @POST("verify_m")
    Call<response> verify_mobile(
            @Field("akey") String aky,
            @Field("mob") String mob
    );

    @FormUrlEncoded
    @POST("authpin")
    Call<response> authPIN(
            @Field("akey") String aky,
            @Field("mob") String mob,
            @Field("token") String token,
            @Field("pin") String pin
    );

    /**
     * All six arguments are Strings taken by position (akey, mob, pass, did, name, email), so
     * swapping two of them still compiles.
     */
    @FormUrlEncoded
    @POST("register")
    Call<response> register_user(
            @Field("akey") String aky,
            @Field("mob") String mob,
            @Field("pass") String pass,
            @Field("did") String did,
            @Field("name") String name,
            @Field("email") String email
    );


    /**
     * change_pass posts the value under key rather than pass, together with akey and mob and no
     * token.
     */
    @FormUrlEncoded
    @POST("changep")
    Call<response> change_pass(
            @Field("akey") String aky,
            @Field("key") String key,
            @Field("mob") String mob
    );

    /**
     * logout sends the same three fields as getWallet and pay_address; only the path differs.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<response> logout(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * fetchaccount and get_accounts both yield accounts. This one adds a uid field and posts to
     * getaccount rather than accounts.
     */
    @FormUrlEncoded
    @POST("getaccount")
    Call<accounts> fetchaccount(
        @Field("akey") String aky,
        @Field("token") String token,
        @Field("mob") String mob,
        @Field("uid") String uid
    );

    /**
     * removedetail sends the same four fields as fetchaccount, but its reply is read as response.
     */
    @FormUrlEncoded
    @POST("removedetail")
    Call<response> removedetail(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("uid") String uid
    );

    /**
     * The reply is converted straight into a java.util.List of wrequest rather than into a wrapper
     * model like the other calls.
     */
    @FormUrlEncoded
    @POST("wreq")
    Call<java.util.List<wrequest>> getPendingWrequest(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * addwrequest sends amt and uid after mob, both as text.
     */
    @FormUrlEncoded
    @POST("addwr")
    Call<response> addwrequest(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("amt") String amt,
            @Field("uid") String uid
    );

    /**
     * cancelWrequest places id and amt ahead of akey, token and mob, unlike addwrequest, so check
     * the argument order against this signature.
     */
    @FormUrlEncoded
    @POST("cwreq")
    Call<response> cancelWrequest(
            @Field("id") String id,
            @Field("amt") String amt,
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );


    /**
     * savedetail takes seven Strings in a row (akey, token, mob, bname, acno, ifsc, achn), so a
     * positional slip between them is not caught by the compiler.
     */
    @FormUrlEncoded
    @POST("savedetails")
    Call<response> savedetail(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("bname") String bname,
            @Field("acno") String acno,
            @Field("ifsc") String ifsc,
            @Field("achn") String achn
    );

    @FormUrlEncoded
    @POST("accounts")
    Call<accounts> get_accounts(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );


    /**
     * getHistory and getStarHistory both map to transaction and take identical fields; only the
     * path, hs or starhis, differs.
     */
    @FormUrlEncoded
    @POST("hs")
    Call<transaction> getHistory(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

   /**
    * checkGuessorReg reads guessmsg, the same model returned by getnewMsg and search_guess.
    */
   @FormUrlEncoded
    @POST("cguess")
    Call<guessmsg> checkGuessorReg(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * guessorReg adds a uname field to the usual akey, token and mob.
     */
    @FormUrlEncoded
    @POST("rguess")
    Call<response> guessorReg(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("uname") String uname
    );


    /**
     * getnewMsg differs from search_guess only in its path and its last key, frommsg versus stext.
     */
    @FormUrlEncoded
    @POST("newguess")
    Call<guessmsg> getnewMsg(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("frommsg") String frommsg
    );

    @FormUrlEncoded
    @POST("searchguess")
    Call<guessmsg> search_guess(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("stext") String stext
    );
    /**
     * The msg field is form-encoded by Retrofit, which percent-encodes spaces and symbols, so
     * callers pass the raw text.
     */
    @FormUrlEncoded
    @POST("postg")
    Call<response> postguess(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("msg") String msg
    );

    /**
     * getGames, subNameList and getGames2 share the games model and the same three fields; only
     * the path differs.
     */
    @FormUrlEncoded
    @POST("games")
    Call<games> getGames(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    @FormUrlEncoded
    @POST("subnmlist")
    Call<games> subNameList(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * up_insight returns Call<Void>, so Retrofit discards the body and only the HTTP outcome
     * reaches the caller. It sends mob alone.
     */
    @FormUrlEncoded
    @POST("insight")
    Call<Void> up_insight(
            @Field("mob") String mob
    );

    /**
     * game_names sends akey alone and also reads into games.
     */
    @FormUrlEncoded
    @POST("gnames")
    Call<games> game_names(
            @Field("akey") String aky
    );

    /**
     * insight and insightm post to the same path, insightfull, and send ukey and col instead of
     * akey and token. insightm only adds mob.
     */
    @FormUrlEncoded
    @POST("insightfull")
    Call<response> insight(
            @Field("ukey") String ukey,
            @Field("col") String col
    );

    @FormUrlEncoded
    @POST("insightfull")
    Call<response> insightm(
            @Field("ukey") String ukey,
            @Field("col") String col,
            @Field("mob") String mob
    );

    /**
     * submitGames and submitstarGames take an already built JSON string as their first argument
     * and send it form-encoded under the key json, so the caller serializes the data itself.
     */
    @FormUrlEncoded
    @POST("addgames")
    Call<response> submitGames(
            @Field("json") String json,
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * getWallet reads its result as the generic response rather than a dedicated model.
     */
    @FormUrlEncoded
    @POST("points")
    Call<response> getWallet(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * get_newnots adds cnt, passed as a string.
     */
    @FormUrlEncoded
    @POST("nalerts")
    Call<notifications> get_newnots(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("cnt") String cnt
    );

    /**
     * howToPlay posts to rawkey with an extra key field.
     */
    @FormUrlEncoded
    @POST("rawkey")
    Call<response> howToPlay(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("key") String key
    );

    /**
     * getstarGames reads starmodalgames, a model separate from games.
     */
    @FormUrlEncoded
    @POST("stargms")
    Call<starmodalgames> getstarGames(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    @FormUrlEncoded
    @POST("addstargames")
    Call<response> submitstarGames(
            @Field("json") String json,
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * getStarRates and getRates both read rate with identical fields; their paths are rate and
     * rts.
     */
    @FormUrlEncoded
    @POST("rate")
    Call<rate> getStarRates(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob")  String mob
    );

    @FormUrlEncoded
    @POST("rts")
    Call<rate> getRates(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * pay_address and get_wptimedetails take the same three fields and both read response.
     */
    @FormUrlEncoded
    @POST("paddress")
    Call<response> pay_address(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    @FormUrlEncoded
    @POST("wptimedetails")
    Call<response> get_wptimedetails(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * addmoney sends amt, tid and wh after mob, all as text.
     */
    @FormUrlEncoded
    @POST("addm")
    Call<response> addmoney(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("amt") String amt,
            @Field("tid") String tid,
            @Field("wh") String wh
    );

    /**
     * getranklist reads granks.
     */
    @FormUrlEncoded
    @POST("ranklist")
    Call<granks> getranklist(
        @Field("akey") String aky,
        @Field("token") String token,
        @Field("mob") String mob
    );


    @FormUrlEncoded
    @POST("games2")
    Call<games> getGames2(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );
    /**
     * getTxns is the only history-style call that sends a type field, and it reads
     * transactionStatements rather than transaction.
     */
    @FormUrlEncoded
    @POST("txn2")
    Call<transactionStatements> getTxns(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob,
            @Field("type") String type
    );

    /**
     * callApi posts a single field, data, carrying the whole already built encRequest string.
     * Because its path contains a slash, it resolves two segments below the base URL.
     */
    @FormUrlEncoded
    @POST("clientx/request")
    Call<response> callApi(@Field("data") String encRequest);

    @FormUrlEncoded
    @POST("starhis")
    Call<transaction> getStarHistory(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );
    /**
     * getStarChart reads starlinechart.
     */
    @FormUrlEncoded
    @POST("starchart")
    Call<starlinechart> getStarChart(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );

    /**
     * getProfile reads profile.
     */
    @FormUrlEncoded
    @POST("pf")
    Call<profile> getProfile(
        @Field("akey") String aky,
        @Field("token") String token,
        @Field("mob") String mob
    );
    /**
     * getFAQs reads help.
     */
    @FormUrlEncoded
    @POST("faq")
    Call<help> getFAQs(
            @Field("akey") String aky,
            @Field("token") String token,
            @Field("mob") String mob
    );
}
