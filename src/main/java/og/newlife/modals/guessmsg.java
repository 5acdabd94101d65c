/*
 * Wraps a status string, a response string and a list of msg entries. Each entry holds fourteen
 * strings plus a list of extra strings. Values enter only through the constructors, since neither
 * class has setters. Every getter hands back the stored reference unchanged.
 */
package og.newlife.modals;

import java.util.List;

public class guessmsg {

    private String status;

    private String response;

    /**
     * data is null until the three-argument constructor supplies a list, so getData returns null
     * rather than an empty list after no-argument construction.
     */
    private List<msg> data=null;

    public List<msg> getData() {
        return data;
    }

    public guessmsg(){

    }

    public guessmsg(String status, String response, List<msg> data) {
        this.status = status;
        this.response = response;
        this.data = data;
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static nested type; its fields are package-private, so code in this package can also assign
     * them directly.
     */
    public static class msg{

        String id;
        String guessor;
        String mobile;
        String gamename;
        String gametype;
        String guesstype;
        String datetime;
        String tstamp;
        String votes;
        String devotes;
        String totguess;
        String verified;
        String stronggame;
        String supportgame;
        /**
         * extra is the only field that is not a string, and the constructor stores the caller's
         * list reference, so later changes through either holder show in both.
         */
        List<String> extra;

        public msg(){

        }

        /**
         * Fifteen positional arguments in declaration order. votes, devotes and totguess are kept
         * as text, and nothing here checks that they are numeric or that they agree.
         */
        public msg(String id, String guessor, String mobile, String gamename, String gametype, String guesstype, String datetime, String tstamp, String votes, String devotes, String totguess, String verified, String stronggame, String supportgame, List<String> extra) {
            this.id = id;
            this.guessor = guessor;
            this.mobile = mobile;
            this.gamename = gamename;
            this.gametype = gametype;
            this.guesstype = guesstype;
            this.datetime = datetime;
            this.tstamp = tstamp;
            this.votes = votes;
            this.devotes = devotes;
            this.totguess = totguess;
            this.verified = verified;
            this.stronggame = stronggame;
            this.supportgame = supportgame;
            this.extra = extra;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getDevotes() {
            return devotes;
        }

        /**
         * Returns the shared list, which is null after no-argument construction.
         */
        public List<String> getExtra() {
            return extra;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGuessor() {
            return guessor;
        }

        public String getGuesstype() {
            return guesstype;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStronggame() {
            return stronggame;
        }

        public String getSupportgame() {
            return supportgame;
        }

        public String getTotguess() {
            return totguess;
        }

        public String getTstamp() {
            return tstamp;
        }

        public String getVerified() {
            return verified;
        }

        public String getVotes() {
            return votes;
        }
    }

}
