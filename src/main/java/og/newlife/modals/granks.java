/*
 * Wraps a status string, a response string and a list of guessor entries, each entry holding eight
 * strings. There are no setters at either level, so outside these classes values enter only
 * through the constructors. The getters return the stored values as they are.
 */
package og.newlife.modals;

import java.util.List;

public class granks {

    private String status;

    private String response;

    /**
     * data starts as null, not as an empty list, so getData returns null after no-argument
     * construction and callers must check before iterating.
     */
    private List<guessor> data=null;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list show up in
     * this object.
     */
    public List<guessor> getData() {
        return data;
    }

    public granks(){

    }

    public granks(String status, String response, List<guessor> data) {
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
     * Static, so entries can be built without an enclosing granks.
     */
    public static class guessor{

        String id;
        String name;
        String mob;
        String vote;
        String devote;
        String tg;
        String diff;
        String vrfy;

        public guessor(){

        }

        /**
         * Eight positional strings stored in declaration order; vote, devote and diff stay text,
         * and nothing here relates them to each other.
         */
        public guessor(String id, String name, String mob, String vote, String devote, String tg, String diff, String vrfy) {
            this.id = id;
            this.name = name;
            this.mob = mob;
            this.vote = vote;
            this.devote = devote;
            this.tg = tg;
            this.diff = diff;
            this.vrfy = vrfy;
        }

        public String getDevote() {
            return devote;
        }

        public String getDiff() {
            return diff;
        }

        public String getId() {
            return id;
        }

        public String getMob() {
            return mob;
        }

        public String getName() {
            return name;
        }

        public String getTg() {
            return tg;
        }

        public String getVote() {
            return vote;
        }

        public String getVrfy() {
            return vrfy;
        }
    }


}
